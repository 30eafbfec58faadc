/*
 * Maps the balloon layout's views into the fields of LayoutBalloonBinding and keeps the root
 * separately. It has no variables, includes or observed fields, so its dirty flag only drives
 * hasPendingBindings, and executeBindings just clears it. Within the lock-setting screen, that
 * screen's binding invalidates and executes it.
 */
package com.prinetec.stickerlock.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetec.stickerlock.R;

/**
 * Concrete binding for layout_balloon. No expressions are bound.
 */
public class LayoutBalloonBindingImpl extends LayoutBalloonBinding  {

    /**
     * The balloon layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0 and the seven ids slots 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.glBalloonLeft, 1);
        sViewsWithIds.put(R.id.glBalloonRight, 2);
        sViewsWithIds.put(R.id.glBalloonTop, 3);
        sViewsWithIds.put(R.id.ivBalloon, 4);
        sViewsWithIds.put(R.id.tvBalloonText, 5);
        sViewsWithIds.put(R.id.tvBalloonTextBottom, 6);
        sViewsWithIds.put(R.id.tvBalloonTextTop, 7);
    }
    /**
     * The superclass has no field for the root, so the root is held here from slot 0.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutBalloonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBalloonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so clearing the flags is all the work there is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
