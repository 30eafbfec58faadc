/*
 * Each test first sets up the device as a user would have left it: values in LockDataManager, and
 * optionally remote config values from a properties file named by the remoteconfig.values system
 * property. Shadowed overlay permission, runtime permissions and network, and a fake billing
 * service bound through the shadow application complete the setup. Then GalleryActivity is started
 * and driven with clicks and hand-delivered activity results. launch allows the overlay and both
 * start-up permissions before calling start, so only the permission-flow tests call start
 * directly. Permission requests are followed into the TedPermissionActivity the gallery opens and
 * answered there. Assertions read stored values, started intents, dialogs, toasts and the
 * recycler's cells.
 */
package com.prinetec.stickerlock.activity;

import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.CharacterData;
import com.prinetec.stickerlock.data.LockDataManager;
import com.prinetec.stickerlock.gallery.GalleryAdapter;
import com.prinetec.stickerlock.other.CustomDialog;
import com.prinetec.stickerlock.system.ScreenService;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The gallery's jobs (the sample grid, the own photo, removing ads, the forced update, the test
 * mode and dimming, the start permissions), through GalleryActivity started from the launcher
 * intent (intro already done), and the rules they rest on.
 */
public class GalleryActivityTest extends AppTestBase {

    /**
     * This must equal the item the remove-ads button asks billing for, since FakeBilling records
     * and matches item names as exact strings.
     */
    private static final String AD_BLOCKING_ITEM = "com.prinetec.stickerlock.iab.item.adblocing";
    /**
     * The config supplies this URL, and the update test checks that the store intent carries it
     * unchanged.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.prinetec.stickerlock";

    /**
     * Holds the per-test photo files and config files, which are deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private LockDataManager data;
    /**
     * Set by askedPermissions and read by answerPermission, so a test must call askedPermissions
     * before answering.
     */
    private TedPermissionActivity ted;

    @Before
    public void introDone() {
        app = RuntimeEnvironment.getApplication();
        data = LockDataManager.getInstance(app);
        // Marking the intro done before any start means the gallery runs as on a device that is
        // past the intro.
        data.putIntro(true);
    }

    @After
    public void clearConfigValues() {
        // Clearing the property keeps one test's config file from reaching the next. A test that
        // never calls useConfig then gets the failed-fetch defaults.
        System.clearProperty("remoteconfig.values");
    }

    @Test
    public void galleryShowsNineSlotsStoresTheFetchedAdSettingsAndStartsScreenService() throws Exception {
        // Each value differs from the defaults (10, true and 3), so the assertions below prove the
        // fetched values were the ones stored.
        useConfig("Ad_blocking_Time=25\nis_ad_count=false\nad_blocking_count=7\n");
        GalleryActivity gallery = launch();

        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        // The adapter always reports nine slots, but only the cells laid out on screen have views,
        // so the drawable check covers just those children.
        assertEquals(9, recycler.getAdapter().getItemCount());
        assertTrue(recycler.getChildCount() > 0);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ImageView picture = recycler.getChildAt(i).findViewById(R.id.ivGalleryItem);
            assertNotNull("cell " + i, picture.getDrawable());
        }
        assertEquals(25, data.getAdBlockingTime());
        assertFalse(data.getIsAdCount());
        assertEquals(7, data.getAdBlockingCount());
        List<ComponentName> services = new ArrayList<>();
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            services.add(started.getComponent());
        }
        // Only the component is compared, so any extras on the service intent do not matter.
        assertTrue(services.contains(new ComponentName(app, ScreenService.class)));
    }

    @Test
    public void failedFetchStoresTheDefaultAdSettingsSeedsTheCountAndAsksNoUpdate() throws Exception {
        // The values 99 and false are stored first so that the defaults are shown to overwrite
        // earlier values rather than just fill empty ones.
        data.setAdBlockingTime(99);
        data.setIsAdCount(false);
        data.setAdBlockingCount(99);
        launch();
        assertEquals(10, data.getAdBlockingTime());
        assertTrue(data.getIsAdCount());
        assertEquals(3, data.getAdBlockingCount());
        // The current count is seeded equal to the limit, 3.
        assertEquals(3, data.getCurrentAdBlockingCount());
        // A failed fetch asks for no update, so no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void slotsMapToTheirPositionsAndOnlyTheOwnPhotoSlotKeepsItsFlag() throws Exception {
        // Slot 5 gets both a flag and a saved path, while slot 7 gets a flag with no data. After
        // the launch only slot 5 keeps its flag.
        data.putMyPhoto5(true);
        data.putMyPhotoData5(tmp.newFile("mine.jpg").getPath());
        data.putMyPhoto7(true);
        GalleryActivity gallery = launch();
        assertTrue(data.getMyPhoto5());
        assertFalse(data.getMyPhoto7());
        // Slot 5 is shown at position 7 (an own photo has no name); slot 7 at position 5 is a sample.
        assertEquals("", cellText(gallery, 7));
        assertEquals(gallery.getString(R.string.gallery_free_myitem), cellText(gallery, 5));
        assertEquals("Sample 1", cellText(gallery, 0));

        // Tapping sample slot 0 opens the lock setting for a result and makes char1 the current
        // character.
        tapSlot(gallery, 0);
        assertEquals(LockSettingActivity.class.getName(), shadowOf(gallery).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("char1", data.getCharacterData().getFileName());
        // tapSlot clears earlier started intents, so a null result means the tap on slot 8 started
        // nothing.
        tapSlot(gallery, 8);
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void ownPhotoSlotAsksForStorageThenPicksCropsSavesAndOpensTheLockSetting() throws Exception {
        GalleryActivity gallery = launch();
        // Position 7 is own-photo slot 5 (see the mapping above). With no saved photo, the tap
        // first asks for storage.
        tapSlot(gallery, 7);
        ShadowActivity.PermissionsRequest request = askedPermissions(gallery);
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        answerPermission(request, true);

        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        // The gallery starts the cropper for a result with request code 203. The same intent is
        // used later to deliver the crop back.
        assertEquals(203, crop.requestCode);
        // The real cropper activity is run, and it starts its own content picker.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = tmp.newFile("picked.png");
        // A 90x160 red PNG stands in for the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI is given to the cropper as the picker's result; the cropper then finishes
        // with RESULT_OK and the cropped image in its result intent.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // The result is passed back with the original crop intent so that the shadow matches it to
        // request 203.
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        File saved = new File(app.getDir("imageDir", Context.MODE_PRIVATE), "myphoto7.jpg");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decoding only the bounds reads just the header. An image/jpeg type shows the gallery
        // re-encoded the picked PNG as JPEG.
        bounds.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // The saved path is stored as slot 5's photo data, and the current character is an own
        // photo with id 5 pointing at that file.
        assertEquals(saved.getPath(), data.getMyPhotoData5());
        CharacterData current = data.getCharacterData();
        assertEquals(CharacterData.TYPE_MY_PHOTO, current.getType());
        assertEquals(5, current.getId());
        assertEquals(saved.getPath(), current.getDefaultImagePath());
        assertEquals(LockSettingActivity.class.getName(), shadowOf(gallery).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void deniedStoragePermissionOpensNothing() throws Exception {
        GalleryActivity gallery = launch();
        tapSlot(gallery, 7);
        // The permission screen must already be open, so askedPermissions runs before the denial
        // is answered.
        answerPermission(askedPermissions(gallery), false);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(gallery.getString(R.string.main_permission_m_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPhotoIsReusedWithDimmingOffAndNeedsTheChangeItemWithDimmingOn() throws Exception {
        // The fake is bound before the launch so that the gallery's billing connection reaches it.
        FakeBilling billing = FakeBilling.bind(app);
        // An empty file is enough here, because only its path is compared.
        String path = tmp.newFile("mine.jpg").getPath();
        data.putMyPhoto5(true);
        data.putMyPhotoData5(path);
        GalleryActivity gallery = launch();
        tapSlot(gallery, 7);
        assertEquals(LockSettingActivity.class.getName(), shadowOf(gallery).getNextStartedActivityForResult().intent.getComponent().getClassName());
        CharacterData current = data.getCharacterData();
        assertEquals(CharacterData.TYPE_MY_PHOTO, current.getType());
        assertEquals(5, current.getId());
        assertEquals(path, current.getDefaultImagePath());

        // This turns dimming on, as the test-mode test shows. With dimming on, a tap on the saved
        // slot asks billing for the photo-change item, and the fake cancels, so nothing opens.
        gallery.findViewById(R.id.btnChangePhoto).performClick();
        settle();
        tapSlot(gallery, 7);
        assertTrue(billing.asked.contains("com.prinetec.stickerlock.iab.item.photochange"));
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void removeAdsToastsWithoutNetworkAsksBillingWhenUnpaidAndSetsTheFlagWhenBought() throws Exception {
        FakeBilling billing = FakeBilling.bind(app);
        GalleryActivity gallery = launch();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        View removeAds = gallery.findViewById(R.id.btnAdblocking);

        // With no active network the click only toasts, and billing is never asked.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        removeAds.performClick();
        assertEquals("인터넷 연결이 되지 않았습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(billing.asked.isEmpty());

        // The network captured before the change is restored, so the next click gets past the
        // connection check.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        removeAds.performClick();
        // An unpaid click makes exactly one buy request, and the flag stays false because the fake
        // reports a cancel.
        assertEquals(Collections.singletonList(AD_BLOCKING_ITEM), billing.asked);
        assertFalse(data.getAdBlocking());

        // Once getPurchases reports the item as owned, the click sets the flag and shows the
        // already-bought toast.
        billing.owned.add(AD_BLOCKING_ITEM);
        removeAds.performClick();
        assertTrue(data.getAdBlocking());
        assertEquals("광고 제거를 이미 구매하였습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyNoActiveNetworkOrAnOtherTypeCountsAsNone() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("NONE", GalleryActivity.getWhatKindOfNetwork(app));
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
            assertNotEquals("NONE", GalleryActivity.getWhatKindOfNetwork(app));
        }
        // Ethernet counts as no network even though it is connected, because only Wi-Fi and mobile
        // are accepted.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("NONE", GalleryActivity.getWhatKindOfNetwork(app));
    }

    @Test
    public void requiredUpdateOfAnotherVersionShowsTheDialogThenOpensTheStore() throws Exception {
        // The config's version, 2.0, differs from the app's own, which the next test shows to be
        // 1.0; this is the case that asks for an update.
        useConfig("force_update_required=true\nforce_update_current_version=2.0\nforce_update_store_url=" + STORE_URL + "\n");
        GalleryActivity gallery = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialog);
        assertTrue(dialog.isShowing());
        // Nothing opens until the user answers the dialog.
        assertNull(shadowOf(gallery).getNextStartedActivity());

        dialog.findViewById(R.id.btnDialogOk).performClick();
        settle();
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_URL, store.getDataString());
        // Pressing Ok both opens the store URL and finishes the gallery.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void requiredUpdateOfTheSameVersionShowsNoDialog() throws Exception {
        useConfig("force_update_required=true\nforce_update_current_version=1.0\n");
        GalleryActivity gallery = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void threeTitleTapsTurnTestModeOnTheCentreImageClearsPhotosAndPhotoButtonsToggleDimming() throws Exception {
        GalleryActivity gallery = launch();
        View title = gallery.findViewById(R.id.gallTextTitle);
        // Two taps leave test mode off, and the third turns it on.
        title.performClick();
        title.performClick();
        assertFalse(data.getTestMode());
        title.performClick();
        assertTrue(data.getTestMode());

        data.putRemoveAds(true);
        // In test mode the centre image clears remove-ads and all seven photo flags.
        setPhotoFlags(true);
        gallery.findViewById(R.id.ivCenter11).performClick();
        assertFalse(data.getRemoveAds());
        assertArrayEquals(new boolean[7], photoFlags());

        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        GalleryAdapter adapter = (GalleryAdapter) recycler.getAdapter();
        gallery.findViewById(R.id.btnChangePhoto).performClick();
        settle();
        assertTrue(adapter.getDimming());
        // With dimming on, the own-photo cell at position 7 is drawn at alpha 0.4 while the sample
        // cell at position 0 stays fully opaque.
        assertEquals(0.4f, cellImage(gallery, 7).getAlpha(), 0.01f);
        assertEquals(1f, cellImage(gallery, 0).getAlpha(), 0.01f);
        // The second photo button turns dimming off again and restores full alpha.
        gallery.findViewById(R.id.btnPhotoChange).performClick();
        settle();
        assertFalse(adapter.getDimming());
        assertEquals(1f, cellImage(gallery, 7).getAlpha(), 0.01f);
    }

    @Test
    public void centreImageClearsNothingOutsideTestModeAndThreeMoreTapsEndTestMode() throws Exception {
        GalleryActivity gallery = launch();
        data.putRemoveAds(true);
        setPhotoFlags(true);
        gallery.findViewById(R.id.ivCenter11).performClick();
        assertTrue(data.getRemoveAds());
        assertTrue(photoFlags()[5]);

        View title = gallery.findViewById(R.id.gallTextTitle);
        // Taps three to five keep test mode on and the sixth turns it off, so it takes three taps
        // to turn on and three more to turn off.
        for (int tap = 1; tap <= 5; tap++) {
            title.performClick();
            assertEquals("tap " + tap, tap >= 3, data.getTestMode());
        }
        title.performClick();
        assertFalse(data.getTestMode());
    }

    @Test
    public void withoutOverlayPermissionTheDialogLeadsToSettingsAndBackToTheRuntimePermissions() throws Exception {
        // start is called without launch, so the overlay is not allowed and no runtime permission
        // is granted; the overlay dialog comes before anything is started.
        GalleryActivity gallery = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.main_permission_overlay_title), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(gallery.getString(R.string.main_permission_overlay_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // The positive button opens the system overlay settings for this package and waits for
        // their result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentForResult settings = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());

        // Even a cancelled return from settings moves on to the runtime permissions, asked
        // together in this order.
        shadowOf(gallery).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertArrayEquals(new String[] {GET_ACCOUNTS, READ_PHONE_STATE}, askedPermissions(gallery).requestedPermissions);
    }

    @Test
    public void withOverlayAllowedAccountsAndPhoneStateAreAskedWithTheRationaleFirstAfterADenial() throws Exception {
        // With the overlay already allowed, no dialog is shown and the permission screen opens
        // straight away.
        ShadowSettings.setCanDrawOverlays(true);
        GalleryActivity gallery = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertArrayEquals(new String[] {GET_ACCOUNTS, READ_PHONE_STATE}, askedPermissions(gallery).requestedPermissions);
        // The first gallery is finished so that the second start begins a new one.
        gallery.finish();

        // Once a rationale is due for READ_PHONE_STATE, the gallery first shows its own message
        // dialog and opens the permission screen only after the positive button.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        gallery = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.main_permission_m_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(gallery).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertArrayEquals(new String[] {GET_ACCOUNTS, READ_PHONE_STATE}, askedPermissions(gallery).requestedPermissions);
    }

    /** Starts the gallery with the overlay and the start-up permissions already allowed. */
    private GalleryActivity launch() throws Exception {
        // Granting everything up front means no permission screen interrupts the test's later
        // started-activity checks.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(GET_ACCOUNTS, READ_PHONE_STATE);
        return start();
    }

    private GalleryActivity start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // GalleryActivity is built directly with the launcher intent, so no launcher handoff is
        // followed here.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, launch).setup().get();
        settle();
        return gallery;
    }

    private static void tapSlot(GalleryActivity gallery, int position) throws Exception {
        // Clearing first means the next started-activity checks see only what this tap started.
        shadowOf(gallery).clearNextStartedActivities();
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        // The holder is null for a position that is not laid out, so only cells on the first
        // screen can be tapped.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static String cellText(GalleryActivity gallery, int position) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        View cell = recycler.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) cell.findViewById(R.id.tvGalleryItem)).getText().toString();
    }

    /** Opens the permission screen the gallery started and returns what it asks the system. */
    private ShadowActivity.PermissionsRequest askedPermissions(GalleryActivity gallery) {
        // The gallery starts the library's permission activity. The test then runs that activity
        // itself with the same intent.
        Intent ask = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        ted = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        shadowOf(ted).clearNextStartedActivities(); // the system's permission dialog
        return shadowOf(ted).getLastRequestedPermission();
    }

    /** Answers the system permission dialog as the user would. */
    private void answerPermission(ShadowActivity.PermissionsRequest request, boolean grant) throws Exception {
        // There is one result per requested permission, and all of them get the same answer.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // The shadow grants the permissions before the callback so that later permission
            // checks agree with the answer.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        ted.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The permission activity finishes after any answer, granted or denied.
        assertTrue(ted.isFinishing());
        settle();
    }

    private void useConfig(String properties) throws Exception {
        File values = tmp.newFile();
        // The config values are read from the file at the path in this property.
        Files.write(values.toPath(), properties.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.values", values.getPath());
    }

    private static ImageView cellImage(GalleryActivity gallery, int position) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivGalleryItem);
    }

    private void setPhotoFlags(boolean on) {
        data.putMyPhoto0(on);
        data.putMyPhoto1(on);
        data.putMyPhoto2(on);
        data.putMyPhoto3(on);
        data.putMyPhoto4(on);
        data.putMyPhoto5(on);
        data.putMyPhoto6(on);
    }

    private boolean[] photoFlags() {
        return new boolean[] {data.getMyPhoto0(), data.getMyPhoto1(), data.getMyPhoto2(), data.getMyPhoto3(), data.getMyPhoto4(), data.getMyPhoto5(), data.getMyPhoto6()};
    }

    /** A Play billing service that reports the owned items and records the items asked to buy. */
    private static class FakeBilling extends IInAppBillingService.Stub {
        /**
         * owned lists the items getPurchases reports as bought. asked lists, in order, every item
         * passed to getBuyIntent.
         */
        final List<String> owned = new CopyOnWriteArrayList<>();
        final List<String> asked = new CopyOnWriteArrayList<>();

        /**
         * Any bindService call to this component name gets the stub, so it works only if the
         * gallery binds by this same name.
         */
        static FakeBilling bind(Application app) {
            FakeBilling billing = new FakeBilling();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppBillingService"), billing);
            return billing;
        }

        @Override
        public Bundle getPurchases(int version, String packageName, String type, String token) {
            ArrayList<String> purchases = new ArrayList<>();
            // Only the inapp type reports owned items; any other type gets an empty list.
            for (String sku : "inapp".equals(type) ? owned : Collections.<String>emptyList()) {
                // Each purchase record carries just the product id and a purchase token.
                purchases.add("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token\"}");
            }
            Bundle result = new Bundle();
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
            return result;
        }

        @Override
        public Bundle getBuyIntent(int version, String packageName, String sku, String type, String payload) {
            asked.add(sku);
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 1); // the user cancels
            return result;
        }

        /**
         * isBillingSupported returns 0, billing's success code, so billing reads as supported for
         * every type.
         */
        @Override public int isBillingSupported(int v, String p, String t) { return 0; }
        @Override public Bundle getSkuDetails(int v, String p, String t, Bundle b) { return null; }
        @Override public int consumePurchase(int v, String p, String t) { return 0; }
        @Override public int stub(int v, String p, String t) { return 0; }
        @Override public Bundle getBuyIntentToReplaceSkus(int v, String p, List<String> o, String s, String t, String d) { return null; }
        @Override public Bundle getBuyIntentExtraParams(int v, String p, String s, String t, String d, Bundle b) { return null; }
        @Override public Bundle getPurchaseHistory(int v, String p, String t, String c, Bundle b) { return null; }
        @Override public int isBillingSupportedExtraParams(int v, String p, String t, Bundle b) { return 0; }
    }
}
