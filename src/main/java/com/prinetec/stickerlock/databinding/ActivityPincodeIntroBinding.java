/*
 * Holds typed, final references to the four id-bearing views of the activity_pincode_intro layout:
 * two Buttons, a Guideline and a TextView. Static overloads inflate or bind that layout through
 * DataBindingUtil. Those without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves the views and passes them
 * to the protected constructor, which only stores them.
 */
package com.prinetec.stickerlock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prinetec.stickerlock.R;

/**
 * Abstract; the id lookup and rebinding are in ActivityPincodeIntroBindingImpl.
 */
public abstract class ActivityPincodeIntroBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLockscreen;

    @NonNull
    public final Button btnPasscode;

    /**
     * A Guideline is a layout helper, not drawn content, and has no text or click behaviour of its
     * own.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView tvPasscodeIntro;

    /**
     * The order is alphabetical by field name; the Impl maps its slots into this order.
     * localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected ActivityPincodeIntroBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnLockscreen
        , Button btnPasscode
        , Guideline guideline
        , TextView tvPasscodeIntro
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLockscreen = btnLockscreen;
        this.btnPasscode = btnPasscode;
        this.guideline = guideline;
        this.tvPasscodeIntro = tvPasscodeIntro;
    }

    @NonNull
    public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null. With a non-null root and attachToRoot true, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument makes the DataBindingUtil result this binding type without a cast.
        return android.databinding.DataBindingUtil.<ActivityPincodeIntroBinding>inflate(inflater, R.layout.activity_pincode_intro, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component and reaches the parentless overload.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and attachToRoot false leave the view detached for the caller to place.
        return android.databinding.DataBindingUtil.<ActivityPincodeIntroBinding>inflate(inflater, com.prinetec.stickerlock.R.layout.activity_pincode_intro, null, false, bindingComponent);
    }

    public static ActivityPincodeIntroBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPincodeIntroBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_pincode_intro, whose id is passed
        // for the lookup.
        return (ActivityPincodeIntroBinding)bind(bindingComponent, view, R.layout.activity_pincode_intro);
    }

    
}
