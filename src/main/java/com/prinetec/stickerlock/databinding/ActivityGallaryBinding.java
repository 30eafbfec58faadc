/*
 * Holds typed, final references to the ten views of the activity_gallary layout and offers static
 * factories that inflate or bind that layout through DataBindingUtil. Each overload without a
 * component argument forwards to its counterpart with DataBindingUtil.getDefaultComponent(), so
 * every path ends in one DataBindingUtil call keyed on R.layout.activity_gallary. The concrete
 * subclass finds the views and passes them into the protected constructor, which only stores them.
 * Nothing here reads or changes the views afterward.
 */
package com.prinetec.stickerlock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.stickerlock.R;

/**
 * Abstract, so callers depend only on these view fields while view lookup and rebinding live in
 * ActivityGallaryBindingImpl.
 */
public abstract class ActivityGallaryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAdblocking;

    @NonNull
    public final Button btnChangePhoto;

    @NonNull
    public final Button btnPhotoChange;

    @NonNull
    public final LinearLayout gallTextContents;

    @NonNull
    public final TextView gallTextTitle;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView ivCenter11;

    @NonNull
    public final TextView myPhotoText;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Views arrive in alphabetical order of field name, not layout order. localFieldCount goes
     * straight to ViewDataBinding; the Impl passes 0, which matches its onFieldChange never
     * reacting to a change.
     */
    protected ActivityGallaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAdblocking
        , Button btnChangePhoto
        , Button btnPhotoChange
        , LinearLayout gallTextContents
        , TextView gallTextTitle
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , ImageView ivCenter11
        , TextView myPhotoText
        , RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdblocking = btnAdblocking;
        this.btnChangePhoto = btnChangePhoto;
        this.btnPhotoChange = btnPhotoChange;
        this.gallTextContents = gallTextContents;
        this.gallTextTitle = gallTextTitle;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivCenter11 = ivCenter11;
        this.myPhotoText = myPhotoText;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with DataBindingUtil and may be null.
        // With a non-null root and attachToRoot true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The explicit type argument lets the DataBindingUtil result be returned without a cast.
        return android.databinding.DataBindingUtil.<ActivityGallaryBinding>inflate(inflater, R.layout.activity_gallary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Used for standalone inflation: it adds the default component and reaches the overload
        // that uses a null parent and attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater does not apply the XML root's layout params against a
        // container. The view is left unattached, and the caller places binding.getRoot() itself.
        return android.databinding.DataBindingUtil.<ActivityGallaryBinding>inflate(inflater, com.prinetec.stickerlock.R.layout.activity_gallary, null, false, bindingComponent);
    }

    public static ActivityGallaryBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, again using the
        // default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGallaryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from activity_gallary; the layout id is passed so the
        // lookup is made against that layout.
        return (ActivityGallaryBinding)bind(bindingComponent, view, R.layout.activity_gallary);
    }

    
}
