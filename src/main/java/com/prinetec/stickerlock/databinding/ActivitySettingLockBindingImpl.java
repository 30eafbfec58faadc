/*
 * Binds the views of the pattern-setting screen into the fields of ActivitySettingLockBinding and
 * ties the included balloon binding to its own life cycle. Invalidation, pending-binding checks,
 * the lifecycle owner and execution are all passed on to balloon. No variables or expressions are
 * bound here, so executing only resets the dirty flags and runs the balloon's bindings.
 */
package com.prinetec.stickerlock.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetec.stickerlock.R;

/**
 * Concrete binding for activity_setting_lock. The balloon is an included layout with a binding of
 * its own, so its pending bindings run with this one.
 */
public class ActivitySettingLockBindingImpl extends ActivitySettingLockBinding  {

    /**
     * The include is a direct child of the root (slot 0) and takes slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The root, cl_lock, takes slot 0 and the other ids slots 2 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots in all: the root, the include and nine views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_balloon"}, new int[] {1}, new int[] {R.layout.layout_balloon});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSubmit, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.ivCharacter, 5);
        sViewsWithIds.put(R.id.lockView, 6);
        sViewsWithIds.put(R.id.photo_accessories, 7);
        sViewsWithIds.put(R.id.photo_accessories2, 8);
        sViewsWithIds.put(R.id.tvText, 9);
        sViewsWithIds.put(R.id.tvTextSub, 10);
    }

    public ActivitySettingLockBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-entry array by slot; the private
        // constructor then casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingLockBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field watches the included binding.
        super(bindingComponent, root, 1
            , (com.prinetec.stickerlock.databinding.LayoutBalloonBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.prinetec.stickerlock.custom.LockSettingView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root's layout tag is only needed while mapBindings runs, so it is cleared
        // afterwards.
        this.clLock.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so this replaces its all-ones
        // value with 0x2 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The balloon is invalidated along with this binding so the two rebind together.
        balloon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included balloon counts as pending for this screen too.
        return balloon.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding follows the same lifecycle.
        balloon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset inside one lock, so an invalidate from another thread
            // cannot fall between the two steps.
            mDirtyFlags = 0;
        }
        // Runs the balloon's pending bindings as part of this binding's own execution.
        executeBindingsOn(balloon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
