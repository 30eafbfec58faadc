/*
 * Holds typed, final references to the twenty views of the activity_pincode layout: an EditText,
 * ten TextViews named for the digits zero to nine, two delete ImageViews, four circle ImageViews,
 * a title TextView and two container layouts. Static inflate and bind overloads build or wrap that
 * layout through DataBindingUtil. Each overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to its counterpart. The concrete subclass
 * finds the views and passes them to the protected constructor, which only stores them. No
 * listener or text is set here; callers drive all behaviour through the public fields.
 */
package com.prinetec.stickerlock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.prinetec.stickerlock.R;

/**
 * Abstract, so callers use these fields while the id lookup and rebinding live in
 * ActivityPincodeBindingImpl.
 */
public abstract class ActivityPincodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView activityLoginAccessCode;

    /**
     * A TableLayout holding, by its name, the key views. This class does not depend on how they
     * are arranged inside it.
     */
    @NonNull
    public final TableLayout activityLoginPadTableLayout;

    @NonNull
    public final ImageView deleteAllButton;

    @NonNull
    public final ImageView deleteButton;

    /**
     * The only editable view in the layout. Its contents are neither read nor written by this
     * class.
     */
    @NonNull
    public final EditText editTextPincode;

    /**
     * The digit keys are plain TextViews, not Buttons, while deleteButton and deleteAllButton are
     * ImageViews. This class sets no click listeners on any of them.
     */
    @NonNull
    public final TextView eightButton;

    @NonNull
    public final TextView fiveButton;

    @NonNull
    public final TextView fourButton;

    /**
     * The four circle images are separate fields, not an array. Code that picks one by position
     * must map the position to a field itself.
     */
    @NonNull
    public final ImageView imageviewCircle1;

    @NonNull
    public final ImageView imageviewCircle2;

    @NonNull
    public final ImageView imageviewCircle3;

    @NonNull
    public final ImageView imageviewCircle4;

    @NonNull
    public final RelativeLayout loginTextButtonLayout;

    @NonNull
    public final TextView nineButton;

    @NonNull
    public final TextView oneButton;

    @NonNull
    public final TextView sevenButton;

    @NonNull
    public final TextView sixButton;

    @NonNull
    public final TextView threeButton;

    @NonNull
    public final TextView twoButton;

    @NonNull
    public final TextView zeroButton;

    /**
     * Views arrive in alphabetical order of field name, which is unrelated to slot order in the
     * Impl. localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected ActivityPincodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView activityLoginAccessCode
        , TableLayout activityLoginPadTableLayout
        , ImageView deleteAllButton
        , ImageView deleteButton
        , EditText editTextPincode
        , TextView eightButton
        , TextView fiveButton
        , TextView fourButton
        , ImageView imageviewCircle1
        , ImageView imageviewCircle2
        , ImageView imageviewCircle3
        , ImageView imageviewCircle4
        , RelativeLayout loginTextButtonLayout
        , TextView nineButton
        , TextView oneButton
        , TextView sevenButton
        , TextView sixButton
        , TextView threeButton
        , TextView twoButton
        , TextView zeroButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityLoginAccessCode = activityLoginAccessCode;
        this.activityLoginPadTableLayout = activityLoginPadTableLayout;
        this.deleteAllButton = deleteAllButton;
        this.deleteButton = deleteButton;
        this.editTextPincode = editTextPincode;
        this.eightButton = eightButton;
        this.fiveButton = fiveButton;
        this.fourButton = fourButton;
        this.imageviewCircle1 = imageviewCircle1;
        this.imageviewCircle2 = imageviewCircle2;
        this.imageviewCircle3 = imageviewCircle3;
        this.imageviewCircle4 = imageviewCircle4;
        this.loginTextButtonLayout = loginTextButtonLayout;
        this.nineButton = nineButton;
        this.oneButton = oneButton;
        this.sevenButton = sevenButton;
        this.sixButton = sixButton;
        this.threeButton = threeButton;
        this.twoButton = twoButton;
        this.zeroButton = zeroButton;
    }

    @NonNull
    public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null. With a non-null root and attachToRoot true, the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The explicit type argument lets the DataBindingUtil result be returned without a cast.
        return android.databinding.DataBindingUtil.<ActivityPincodeBinding>inflate(inflater, R.layout.activity_pincode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Used for standalone inflation: it adds the default component and reaches the overload
        // that passes a null parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view unattached, and the XML root's
        // layout params are not applied against a container.
        return android.databinding.DataBindingUtil.<ActivityPincodeBinding>inflate(inflater, com.prinetec.stickerlock.R.layout.activity_pincode, null, false, bindingComponent);
    }

    public static ActivityPincodeBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPincodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from activity_pincode, whose id is passed for the lookup.
        return (ActivityPincodeBinding)bind(bindingComponent, view, R.layout.activity_pincode);
    }

    
}
