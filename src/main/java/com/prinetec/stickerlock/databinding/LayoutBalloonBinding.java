/*
 * Holds typed references to the balloon layout's three guidelines, its image and its three text
 * views. The concrete binding sets these once, from the slots it maps.
 */
package com.prinetec.stickerlock.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for R.layout.layout_balloon, reached as the balloon of ActivitySettingLockBinding.
 */
public abstract class LayoutBalloonBinding extends ViewDataBinding {

    @NonNull
    public final Guideline glBalloonLeft;

    @NonNull
    public final Guideline glBalloonRight;

    @NonNull
    public final Guideline glBalloonTop;

    @NonNull
    public final ImageView ivBalloon;

    @NonNull
    public final TextView tvBalloonText;

    @NonNull
    public final TextView tvBalloonTextBottom;

    @NonNull
    public final TextView tvBalloonTextTop;

    /**
     * localFieldCount is the number of observable fields the concrete binding watches; it is
     * passed straight to ViewDataBinding.
     */
    protected LayoutBalloonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Guideline glBalloonLeft
        , Guideline glBalloonRight
        , Guideline glBalloonTop
        , ImageView ivBalloon
        , TextView tvBalloonText
        , TextView tvBalloonTextBottom
        , TextView tvBalloonTextTop
    ) {
        // Java requires super(...) to come first, so the final view fields are assigned after the
        // base binding is set up.
        super(bindingComponent, root, localFieldCount);
        this.glBalloonLeft = glBalloonLeft;
        this.glBalloonRight = glBalloonRight;
        this.glBalloonTop = glBalloonTop;
        this.ivBalloon = ivBalloon;
        this.tvBalloonText = tvBalloonText;
        this.tvBalloonTextBottom = tvBalloonTextBottom;
        this.tvBalloonTextTop = tvBalloonTextTop;
    }
}
