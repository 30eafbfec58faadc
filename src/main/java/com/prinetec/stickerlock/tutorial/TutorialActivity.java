/*
 * Shows a ten-page, full-screen tutorial and, from its last page, opens GalleryActivity.
 * TutorialActivity reads the display density, gives a FragmentStatePagerAdapter to a ViewPager and
 * re-applies full-screen flags on every resume. The adapter creates one FragPager per position and
 * keeps only the page index in the fragment's arguments. onCreateView switches on that index to
 * inflate a layout, then adjusts gravity before API 17 and sets text sizes and color spans picked
 * by the device language code. The last page's OK button calls a listener held only in a fragment
 * field, which the adapter sets when it builds that page and again when it gets back a restored
 * one.
 */
package com.prinetec.stickerlock.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.activity.GalleryActivity;
import com.prinetec.stickerlock.data.LockDataManager;

/**
 * Activity that owns the pager. The adapter is a non-static inner class, so it reads mDpi and
 * mDensity straight from this instance when it builds each page, and it can reach this activity to
 * finish it.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * Used only inside onCreate to attach the adapter and pick the first page.
     */
    private ViewPager viewPager;
    /**
     * Set in onCreate before the adapter exists, from the default display. densityDpi is the
     * dots-per-inch bucket and density is that value divided by 160, so 320 dpi gives 2.0. Both
     * are public, read by the inner adapter and handed to every FragPager.newInstance call.
     */
    public int mDpi;
    public float mDensity;

    /**
     * Builds the screen in a fixed order: content view, display metrics, then pager and adapter.
     * The metrics must come first because the adapter's getItem reads mDpi and mDensity as soon as
     * the pager asks for pages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById below; otherwise the lookup of R.id.vpIntro
        // finds nothing and setAdapter fails on a null reference.
        setContentView(R.layout.activity_tutorial);

        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place. The values are captured once per onCreate,
        // and a configuration change that recreates the activity captures them again.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mDpi = metrics.densityDpi;
        mDensity = metrics.density;

        // The cast expects R.id.vpIntro in activity_tutorial to be a support ViewPager; any other
        // view type throws ClassCastException here.
        viewPager = (ViewPager) findViewById(R.id.vpIntro);
        // The activity itself is passed as the context, because the last page's listener casts it
        // back to Activity to finish it; a context that is not an Activity would throw
        // ClassCastException on that click. The support fragment manager is needed because
        // FragPager extends the support Fragment.
        PagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        // Once the adapter is set, the pager starts asking it for pages; getItem is only called
        // for positions that have no fragment yet.
        viewPager.setAdapter(pagerAdapter);
        // Opens on index 0, which onCreateView maps to the activity_intro01 layout.
        viewPager.setCurrentItem(0);
        // Runs on every onCreate, including re-creation after rotation, and before the user has
        // seen more than the first page, so putIntro(true) does not wait for the last page or the
        // OK button.
        LockDataManager.getInstance(this).putIntro(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases up to API 16 get the window-level full-screen flag; later ones use system UI
        // visibility flags on the decor view. Doing this in onResume re-applies the flags each
        // time the activity returns to the foreground, not only on first launch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // The flags are combined with bitwise OR. Full screen and hide navigation hide the
            // status and navigation bars, the two layout flags lay content out as if the bars were
            // already hidden, low profile dims remaining system UI, and immersive keeps the bars
            // hidden while the user touches the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * FragmentStatePagerAdapter removes the fragments of pages that leave the pager's kept range
     * and saves their state, then rebuilds them later. A page fragment may therefore be created
     * many times and must rebuild its whole view from its arguments. Positions run from 0 to 9, as
     * getCount sets.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The TutorialActivity passed in from onCreate. It is kept as a plain Context but is used
         * both to build the Intent and, cast to Activity, to finish the tutorial.
         */
        private Context mContext;

        public ViewPagerAdapter(FragmentManager manager, Context context) {
            // The base class adds page fragments to this manager and removes them from it, so it
            // must be the activity's own support fragment manager.
            super(manager);
            this.mContext = context;
        }

        /**
         * Called by the base adapter only when it holds no fragment for the position. Every page
         * gets the activity's current mDpi and mDensity; only position 9 also gets a click
         * listener, through the four-argument newInstance, and pages 0 to 8 go through the
         * three-argument one.
         */
        @Override
        public Fragment getItem(int position) {
            // 9 must match the index at which onCreateView adds the OK button and the index
            // checked in instantiateItem; if the page count changes, all three have to move to the
            // new last page together.
            if (position == 9) {
                // The anonymous listener captures this adapter's mContext, not the fragment. After
                // re-creation a new activity builds a new adapter, whose instantiateItem supplies
                // a listener bound to that new activity.
                return FragPager.newInstance(position, mDpi, mDensity, new FragPager.onClickListener() {
                    @Override
                    public void onClick() {
                        // Logs under the tag "zz" on each press of the OK button.
                        Log.d("zz", "touch");
                        // GalleryActivity is started before this activity finishes, so the
                        // tutorial leaves the back stack and Back from the gallery does not come
                        // back here.
                        Intent intent = new Intent(mContext, GalleryActivity.class);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
            } else
                return FragPager.newInstance(position, mDpi, mDensity);
        }

        /**
         * A page the fragment manager restored after a rotation or a process restart comes back
         * without getItem, so the last page takes its listener from a fresh one.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment it already holds for this position, a fragment
            // the manager restored, or a new one from getItem. For position 9 the result is a
            // FragPager in each of these cases, because getItem returns only FragPager instances.
            Object page = super.instantiateItem(container, position);
            // getItem(position) builds a throwaway FragPager only to take its listener; that
            // fragment is never added to the manager. Reading its private onClickListener field
            // works because both classes are nested in TutorialActivity, which lets them see each
            // other's private members.
            if (position == 9) {
                ((FragPager) page).setOnClickListener(((FragPager) getItem(position)).onClickListener);
            }
            // The returned object is what the pager later passes back to destroyItem and
            // setPrimaryItem for this position.
            return page;
        }

        @Override
        public int getCount() {
            // Ten pages, indexes 0 to 9, matching cases 0 to 9 in onCreateView. Changing this
            // count needs new cases there and the index 9 checks in this adapter moved to the new
            // last page.
            return 10;
        }

    }

    /**
     * Public and static with only the implicit no-argument constructor, which the fragment manager
     * needs to recreate it after rotation or process death. That is also why the page index
     * travels in the arguments bundle instead of a constructor parameter.
     */
    public static class FragPager extends Fragment {

        /**
         * Static, so one value is shared by every FragPager in the process. Each call to the
         * three-argument newInstance overwrites it. The four-argument overload used for the last
         * page never writes it. Nothing reads them: dpToPixel takes the density from the
         * context's resources.
         */
        private static int mDpi;
        private static float mDensity;

        /**
         * Builds the page like the three-argument overload, storing the index in the arguments,
         * and also attaches a listener when one is given. The Integer index is unboxed by putInt,
         * so a null index throws NullPointerException.
         */
        public static Fragment newInstance(Integer i, int dpi, float density, onClickListener onclick) {
            Fragment fragment = new FragPager();
            Bundle args = new Bundle();
            // The key "index" is read back in onCreateView; both factory methods must use the same
            // key.
            args.putInt("index", i);
            // Arguments are set right after construction, before the fragment is handed to any
            // manager; the support library refuses setArguments once the fragment's state has been
            // saved.
            fragment.setArguments(args);
            // With a null listener the field keeps its default null, the same as on pages 0 to 8.
            if (onclick != null) {
                ((FragPager) fragment).setOnClickListener(onclick);
            }
            // Returned as the base Fragment type; instantiateItem casts it back to FragPager for
            // position 9.
            return fragment;
        }

        /**
         * Held only in this field and never written to the arguments bundle, so an instance the
         * framework rebuilds from its arguments starts without a listener until the adapter's
         * instantiateItem sets it. The OK-button handler on the last page checks for null.
         */
        private onClickListener onClickListener;

        /**
         * Single no-argument callback fired by the last page's OK button. The adapter's
         * implementation opens GalleryActivity and finishes the tutorial.
         */
        public interface onClickListener {
            void onClick();
        }

        public void setOnClickListener(onClickListener onClickListener) {
            // Replaces any earlier listener. instantiateItem calls this on every instantiation of
            // position 9, so the listener from the most recent call is the one the button reaches.
            this.onClickListener = onClickListener;
        }

        /**
         * Used for pages 0 to 8. Only the index goes into the arguments; no listener is set.
         */
        public static Fragment newInstance(Integer i, int dpi, float density) {
            Fragment fragment = new FragPager();
            Bundle args = new Bundle();
            mDpi = dpi;
            mDensity = density;
            // Same "index" key as the four-argument overload, read by onCreateView to pick the
            // layout.
            args.putInt("index", i);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * applyDimension with COMPLEX_UNIT_DIP multiplies dp by metrics.density, then the cast
         * truncates toward zero: 17 dp at density 1.5 is 25.5, giving 25 px, and at density 2.0 it
         * is 34 px. The metrics come from the context's resources, so they follow the current
         * configuration and not the values given to newInstance.
         */
        private int dpToPixel(Context context, int dp) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Truncation means small sizes can lose up to one pixel on fractional densities; 9 dp
            // at 1.5 is 13.5 and becomes 13.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }

        /**
         * Same conversion for fractional dp values; 10.5 dp at density 2.0 gives 21 px, and the
         * int cast still truncates.
         */
        private int dpToPixel(Context context, float dp) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }

        /**
         * Narrows the double to float before converting, then truncates like the other overloads.
         * Every call in onCreateView passes an int literal, so overload resolution picks the int
         * version.
         */
        private int dpToPixel(Context context, double dp) {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, metrics);
        }

        /**
         * Builds the view for the stored page index. Each case follows one pattern: inflate
         * activity_introNN, where NN is index plus 1, set gravity on some TextViews when running
         * below API 17, then override text sizes for a set of language codes; codes not listed
         * keep whatever the layout declares. Cases 0 and 7 also color parts of a localized string,
         * and case 9 wires the OK button.
         */
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Every case, including default, assigns v, so the method does not return null for any
            // index.
            View v = null;
            // getContext is non-null here because onCreateView runs while the fragment is
            // attached. Only the language part of the locale is used, so regional variants of one
            // language share a branch.
            Configuration config = this.getContext().getResources().getConfiguration();
            // The code is compared below with equals against two-letter codes; the first matching
            // branch in each chain wins.
            String language = config.locale.getLanguage();

            // Both factory methods set the arguments, so getArguments is non-null for fragments
            // built here and for ones the manager recreates from saved arguments. Each case looks
            // views up by id and casts them to TextView; a layout missing one of those ids makes
            // findViewById return null and the next call throw NullPointerException.
            switch (getArguments().getInt("index")) {

                // First page: one highlighted sentence in text01 and a second text view whose size
                // varies by language.
                case 0: {
                    // attachToRoot is false because the fragment manager adds the returned view to
                    // the container itself; attaching it here as well would give the view a parent
                    // twice and fail.
                    v = inflater.inflate(R.layout.activity_intro01, container, false);
                    // Below API 17 text01 is centered in code; from API 17 on the layout's own
                    // alignment is left as it is.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial01_text01)).setGravity(Gravity.CENTER);
                    }
                    SpannableStringBuilder str;
                    TextView textView;
                    // This is the same TextView that the ja and zh branches fetch again by id, so
                    // every branch sets text on one object.
                    textView = (TextView) v.findViewById(R.id.tutorial01_text01);
                    // Sizes are given in dp, converted to pixels and set with COMPLEX_UNIT_PX, so
                    // they scale with screen density but not with the user's font-size setting,
                    // which only sp units would apply. At density 2.0 the vi sizes become 34 px
                    // for text01 and 32 px for text02.
                    if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 17));
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));

                        // Span ranges are start-inclusive and end-exclusive over the localized
                        // string, so 36 to 68 tints the 32 characters at indexes 36 through 67.
                        // The offsets are tied to the exact text of this string in this language:
                        // if the translation changes length the highlight shifts, and an end past
                        // the string's length makes setSpan throw IndexOutOfBoundsException.
                        str = new SpannableStringBuilder(getString(R.string.tutorial01_text01));
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFF1F3")),
                                36, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // setText replaces the layout's text with the styled copy; the characters
                        // are the same resource string.
                        textView.setText(str);
                    } else if (language.equals("ko")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));

                        // ko tints the 15 characters at indexes 19 through 33; text01 keeps its
                        // layout size and only text02 is enlarged, to 18 dp.
                        str = new SpannableStringBuilder(getString(R.string.tutorial01_text01));
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFF1F3")),
                                19, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(str);
                    } else if (language.equals("en")) {
                        // en tints the 27 characters at indexes 24 through 50 and changes no
                        // sizes.
                        str = new SpannableStringBuilder(getString(R.string.tutorial01_text01));
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFF1F3")),
                                24, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(str);
                    } else if (language.equals("ja")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));

                        // ja tints the 11 characters at indexes 18 through 28, after setting
                        // text02 to 16 dp.
                        str = new SpannableStringBuilder(getString(R.string.tutorial01_text01));
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFF1F3")),
                                18, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) v.findViewById(R.id.tutorial01_text01)).setText(str);
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                    } else if (language.equals("es")) {
                        // es tints the 19 characters at indexes 14 through 32 and changes no
                        // sizes.
                        str = new SpannableStringBuilder(getString(R.string.tutorial01_text01));
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFF1F3")),
                                14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(str);
                    } else if (language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                        // zh tints the 10 characters at indexes 14 through 23, after setting
                        // text02 to 20 dp.
                        str = new SpannableStringBuilder(getString(R.string.tutorial01_text01));
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#AFF1F3")),
                                14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) v.findViewById(R.id.tutorial01_text01)).setText(str);
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial01_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                    }
                    // For hi, bn and in only text02 is resized, to 18 dp, and text01 keeps the
                    // plain text from the layout. Any other language code leaves case 0 with
                    // nothing changed beyond the gravity step.
                    break;
                }
                // Second page, with five text views; below API 17 text01 to text04 are centered
                // and text05 is left alone.
                case 1:
                    v = inflater.inflate(R.layout.activity_intro02, container, false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial02_text01)).setGravity(Gravity.CENTER);
                        ((TextView) v.findViewById(R.id.tutorial02_text02)).setGravity(Gravity.CENTER);
                        ((TextView) v.findViewById(R.id.tutorial02_text03)).setGravity(Gravity.CENTER);
                        ((TextView) v.findViewById(R.id.tutorial02_text04)).setGravity(Gravity.CENTER);
                    }
                    // ko and zh resize all five views, setting text02 to text05 to 10 dp; hi, in
                    // and bn only enlarge text01 to 18 dp. en, ja, es and vi keep the layout's
                    // sizes on this page.
                    if (language.equals("ko")) {
                        ((TextView) v.findViewById(R.id.tutorial02_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial02_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial02_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial02_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial02_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial02_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                    } else if (language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial02_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                        ((TextView) v.findViewById(R.id.tutorial02_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial02_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial02_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial02_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial02_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial02_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                    }
                    break;
                // Third page. The braces only group this case; the break after the closing brace
                // still ends it, so control does not fall into case 3.
                case 2: {
                    v = inflater.inflate(R.layout.activity_intro03, container, false);
                    // Below API 17 text01 is right-aligned and text03 and text04 are centered;
                    // text02 keeps the layout's gravity.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setGravity(Gravity.RIGHT);
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setGravity(Gravity.CENTER);
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setGravity(Gravity.CENTER);
                    }
                    // Each language code resizes its own subset of text01 to text04. ko changes
                    // only text03 and text04, to 12 dp, while zh, bn and in set all four, for
                    // example zh uses 31, 26, 14 and 14 dp.
                    if (language.equals("ko")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                    } else if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                    } else if (language.equals("ja")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 33));
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                    } else if (language.equals("en")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 38));
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 26));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 28));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                    } else if (language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 31));
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 26));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 26));
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial03_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 38));
                        ((TextView) v.findViewById(R.id.tutorial03_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial03_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial03_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                    }
                }
                break;
                // Fourth page, using the tutorial04 views; below API 17 text01 is right-aligned
                // and text03 centered.
                case 3:
                    v = inflater.inflate(R.layout.activity_intro04, container, false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setGravity(Gravity.RIGHT);
                        ((TextView) v.findViewById(R.id.tutorial04_text03)).setGravity(Gravity.CENTER);
                    }
                    // ko changes only text02 and text04, to 22 and 17 dp; en sets text01 to 38 dp,
                    // text02 to 21 dp and text04 to 14 dp and leaves text03 at the layout size; es
                    // and the final branch set all four views.
                    if (language.equals("ko")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 17));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 30));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 30));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial04_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.equals("en")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 38));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 21));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("ja")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 33));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                    } else if (language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 31));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.endsWith("in")) {
                        ((TextView) v.findViewById(R.id.tutorial04_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 38));
                        ((TextView) v.findViewById(R.id.tutorial04_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial04_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial04_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    }
                    break;
                // Fifth page, using the tutorial05 views, with the same alignment rule as the
                // fourth: text01 right and text03 centered below API 17.
                case 4:
                    v = inflater.inflate(R.layout.activity_intro05, container, false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setGravity(Gravity.RIGHT);
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setGravity(Gravity.CENTER);
                    }
                    // vi, en, es, zh and the final branch set all four views. ko and bn leave
                    // text01 at its layout size, hi leaves text01 and text02, and ja leaves
                    // text02.
                    if (language.endsWith("ko")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 17));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 30));
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.equals("en")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 38));
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 19));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("ja")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 33));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 28));
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                    } else if (language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 31));
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    } else if (language.endsWith("in")) {
                        ((TextView) v.findViewById(R.id.tutorial05_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 38));
                        ((TextView) v.findViewById(R.id.tutorial05_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial05_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial05_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                    }
                    break;
                // Sixth page, with no pre-API-17 gravity step.
                case 5:
                    v = inflater.inflate(R.layout.activity_intro06, container, false);
                    // es, bn and in set text01 to 24 dp and hi sets it to 22 dp; vi instead
                    // resizes text02 to 15 dp, and any other code keeps the layout sizes.
                    if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial06_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial06_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial06_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial06_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial06_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                    }
                    break;
                // Seventh page, also without a gravity step.
                case 6:
                    v = inflater.inflate(R.layout.activity_intro07, container, false);
                    // es, vi, bn and in set both views; hi changes only text01, to 23 dp; other
                    // codes keep the layout sizes.
                    if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial07_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial07_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial07_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                        ((TextView) v.findViewById(R.id.tutorial07_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial07_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 23));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial07_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                        ((TextView) v.findViewById(R.id.tutorial07_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial07_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 24));
                        ((TextView) v.findViewById(R.id.tutorial07_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    }
                    break;
                // Eighth page: six text views are resized per language, then text05 gets a row of
                // colored spans. Below API 17 text02 and text03 are centered.
                case 7: {
                    v = inflater.inflate(R.layout.activity_intro08, container, false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setGravity(Gravity.CENTER);
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setGravity(Gravity.CENTER);
                    }
                    // es, bn and in leave text01 at its layout size; ko, ja, vi, hi, zh and en set
                    // all six views.
                    if (language.equals("ko")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 22));
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                    } else if (language.equals("ja")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 19));
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                    } else if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                    } else if (language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 21));
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 12));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 11));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("en")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 9));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial08_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 9));
                        ((TextView) v.findViewById(R.id.tutorial08_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 10));
                        ((TextView) v.findViewById(R.id.tutorial08_text04)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text05)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial08_text06)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                    }

                    SpannableStringBuilder str;
                    TextView textView;
                    // ko and ja both take the final else branch and share one set of offsets,
                    // applied to each language's own string; every other listed code has its own
                    // branch. A code matching none of the inner branches gets no spans and keeps
                    // the text from the layout.
                    if (!language.equals("ko") && !language.equals("ja")) {
                        // Every branch sets the same 13 spans in one color order: blue, gray,
                        // blue, gray, red, gray, red, gray, blue, gray, blue, gray, blue. Blue
                        // spans are one character and gray ones two, and one uncolored character
                        // separates each span from the next, so the run covers 29 plus twice the
                        // red width from its start. For en the run starts at 10 with three-wide
                        // reds at indexes 20 to 22 and 27 to 29: 10 + 29 + 6 = 45, the last end
                        // offset.
                        if (language.equals("en")) {
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 15, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 20, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 24, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 27, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 31, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 34, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 36, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 39, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 41, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 44, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        } else if (language.equals("vi")) {
                            // vi starts at index 8 with three-wide reds, so the run ends at 8 + 29
                            // + 6 = 43.
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 10, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 18, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 22, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 25, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 29, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 32, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 37, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 39, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 42, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        } else if (language.equals("hi")) {
                            // hi starts at index 9 with five-wide reds at indexes 19 to 23 and 28
                            // to 32, so the run ends at 9 + 29 + 10 = 48.
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 19, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 25, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 28, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 37, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 39, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 42, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 44, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 47, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        } else if (language.equals("es")) {
                            // es starts at index 14 with four-wide reds, so the run ends at 14 +
                            // 29 + 8 = 51, the furthest end of any branch; the es string must be
                            // at least 51 characters long.
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 21, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 29, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 32, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 37, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 40, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 42, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 45, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 47, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 50, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        } else if (language.equals("zh")) {
                            // zh starts at index 5 with two-wide reds, so the run ends at 5 + 29 +
                            // 4 = 38.
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 10, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 15, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 21, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 24, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 27, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 29, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 32, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 34, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 37, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        } else if (language.equals("bn")) {
                            // bn starts at index 9 with three-wide reds, so the run ends at 9 + 29
                            // + 6 = 44.
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 19, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 23, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 26, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 30, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 33, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 35, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 38, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 40, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 43, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        } else if (language.equals("in")) {
                            // in starts at index 9 with four-wide reds, so the run ends at 9 + 29
                            // + 8 = 46.
                            textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                            str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 19, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 24, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.RED), 27, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 32, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 35, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 37, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 40, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.GRAY), 42, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new ForegroundColorSpan(Color.BLUE), 45, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(str);
                        }
                    } else {
                        // ko and ja start at index 4 with one-character reds, so the run ends at 4
                        // + 29 + 2 = 35; the strings of both languages must fit these same
                        // offsets.
                        textView = (TextView) v.findViewById(R.id.tutorial08_text05);
                        str = new SpannableStringBuilder(getString(R.string.tutorial08_text05));
                        str.setSpan(new ForegroundColorSpan(Color.BLUE), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.BLUE), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.GRAY), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.RED), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.GRAY), 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.RED), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.GRAY), 21, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.BLUE), 24, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.GRAY), 26, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.BLUE), 29, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.GRAY), 31, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(new ForegroundColorSpan(Color.BLUE), 34, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(str);
                    }
                    break;
                } // case 7
                // Ninth page; below API 17 text01 is centered.
                case 8:
                    v = inflater.inflate(R.layout.activity_intro09, container, false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setGravity(Gravity.CENTER);
                    }
                    // ko, ja and zh share one branch that sets only text02 and text03 to 15 dp; es
                    // changes only text01, to 17 dp; en, vi, hi, bn and in set all three views.
                    if (language.equals("ko") || language.equals("ja") || language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                        ((TextView) v.findViewById(R.id.tutorial09_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));

                    } else if (language.equals("en")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 21));
                        ((TextView) v.findViewById(R.id.tutorial09_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial09_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));

                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial09_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial09_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));

                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial09_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                        ((TextView) v.findViewById(R.id.tutorial09_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));

                    } else if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 17));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                        ((TextView) v.findViewById(R.id.tutorial09_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial09_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));

                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial09_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                        ((TextView) v.findViewById(R.id.tutorial09_text02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                        ((TextView) v.findViewById(R.id.tutorial09_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 13));
                    }

                    break;
                // Last page and the only one with an OK button; the adapter gives this index its
                // listener.
                case 9:
                    v = inflater.inflate(R.layout.activity_intro10, container, false);
                    // Below API 17 text02 is centered; text01 and text03 keep the layout's
                    // gravity.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
                        ((TextView) v.findViewById(R.id.tutorial10_text02)).setGravity(Gravity.CENTER);
                    }
                    // ko and zh share a branch setting text01 to 20 dp, and hi changes only
                    // text03, to 15 dp. en, ja, vi, in, es and bn set text01 and also set text03
                    // to 14 dp.
                    if (language.equals("ko") || language.equals("zh")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 20));
                    } else if (language.equals("en")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("ja")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 19));
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("vi")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("in")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 16));
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("es")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 17));
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("bn")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 18));
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 14));
                    } else if (language.equals("hi")) {
                        ((TextView) v.findViewById(R.id.tutorial10_text03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixel(this.getContext(), 15));
                    }
                    // The click handler reads the onClickListener field when the button is
                    // pressed, not when this view is built, so a listener set later, for example
                    // by instantiateItem on a restored fragment, still receives the click.
                    v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a listener the press does nothing and the tutorial stays
                            // open.
                            if (onClickListener != null) {
                                onClickListener.onClick();
                            }
                        }
                    });
                    break;

                // Reached only for an index outside 0 to 9, which the adapter does not create; it
                // shows the first page's layout with no gravity, size or color changes.
                default:
                    v = inflater.inflate(R.layout.activity_intro01, container, false);
            }

            // Returned unattached; the fragment manager places it in the pager's container.
            return v;
        }

    }

}
