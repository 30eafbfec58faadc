/*
 * Holds typed, final references to the eleven id-bearing parts of the activity_setting_lock
 * layout. Ten of them are views: a Button, a ConstraintLayout, two Guidelines, three ImageViews,
 * two TextViews and a LockSettingView. The eleventh is a nested LayoutBalloonBinding. Static
 * overloads inflate or bind the layout through DataBindingUtil, and those without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). The protected constructor stores
 * the references and registers the nested binding with this one.
 */
package com.prinetec.stickerlock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.custom.LockSettingView;

/**
 * Abstract; the subclass that finds these views and builds the nested binding is not part of this
 * class.
 */
public abstract class ActivitySettingLockBinding extends ViewDataBinding {

    /**
     * A binding object, not a View; views of the nested layout are reached through its own fields.
     */
    @NonNull
    public final LayoutBalloonBinding balloon;

    @NonNull
    public final Button btnSubmit;

    /**
     * A ConstraintLayout exposed as a field, separate from the layout root.
     */
    @NonNull
    public final ConstraintLayout clLock;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivCharacter;

    /**
     * A custom view from the app's custom package. This class only holds the reference.
     */
    @NonNull
    public final LockSettingView lockView;

    @NonNull
    public final ImageView photoAccessories;

    @NonNull
    public final ImageView photoAccessories2;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTextSub;

    /**
     * Apart from the root and component, parameters are alphabetical by field name. balloon comes
     * first and is a binding, not a view.
     */
    protected ActivitySettingLockBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutBalloonBinding balloon
        , Button btnSubmit
        , ConstraintLayout clLock
        , Guideline guideline1
        , Guideline guideline2
        , ImageView ivCharacter
        , LockSettingView lockView
        , ImageView photoAccessories
        , ImageView photoAccessories2
        , TextView tvText
        , TextView tvTextSub
    ) {
        super(bindingComponent, root, localFieldCount);
        this.balloon = balloon;
        // setContainedBinding links the nested balloon binding to this one as its container, so
        // pending bindings of this binding also drive the nested one.
        setContainedBinding(this.balloon);;
        this.btnSubmit = btnSubmit;
        this.clLock = clLock;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivCharacter = ivCharacter;
        this.lockView = lockView;
        this.photoAccessories = photoAccessories;
        this.photoAccessories2 = photoAccessories2;
        this.tvText = tvText;
        this.tvTextSub = tvTextSub;
    }

    @NonNull
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null. With a non-null root and attachToRoot true, the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument makes the DataBindingUtil result this binding type without a cast.
        return android.databinding.DataBindingUtil.<ActivitySettingLockBinding>inflate(inflater, R.layout.activity_setting_lock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component and reaches the parentless overload.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and attachToRoot false leave the view detached, with the XML root's
        // layout params not applied against a container.
        return android.databinding.DataBindingUtil.<ActivitySettingLockBinding>inflate(inflater, com.prinetec.stickerlock.R.layout.activity_setting_lock, null, false, bindingComponent);
    }

    public static ActivitySettingLockBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingLockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from activity_setting_lock, whose id is passed for the
        // lookup.
        return (ActivitySettingLockBinding)bind(bindingComponent, view, R.layout.activity_setting_lock);
    }

    
}
