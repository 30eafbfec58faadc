/*
 * Concrete binding for activity_pincode. It finds the twenty id-bearing views in one tree walk and
 * passes them to the abstract parent. The sViewsWithIds table gives each view its slot in the
 * array that mapBindings fills, and the private constructor casts each slot into the argument the
 * parent expects. The layout has no variables, so the rebind cycle only sets and clears
 * mDirtyFlags under this object's lock.
 */
package com.prinetec.stickerlock.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetec.stickerlock.R;

public class ActivityPincodeBindingImpl extends ActivityPincodeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot from 1 to 20, leaving slot 0 for the root RelativeLayout. A new
     * id must get a fresh slot, and the array size in the public constructor must grow with it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_login_access_code, 1);
        sViewsWithIds.put(R.id.editText_pincode, 2);
        sViewsWithIds.put(R.id.login_text_button_layout, 3);
        sViewsWithIds.put(R.id.imageview_circle1, 4);
        sViewsWithIds.put(R.id.imageview_circle2, 5);
        sViewsWithIds.put(R.id.imageview_circle3, 6);
        sViewsWithIds.put(R.id.imageview_circle4, 7);
        sViewsWithIds.put(R.id.activity_login_pad_table_layout, 8);
        sViewsWithIds.put(R.id.one_button, 9);
        sViewsWithIds.put(R.id.two_button, 10);
        sViewsWithIds.put(R.id.three_button, 11);
        sViewsWithIds.put(R.id.four_button, 12);
        sViewsWithIds.put(R.id.five_button, 13);
        sViewsWithIds.put(R.id.six_button, 14);
        sViewsWithIds.put(R.id.seven_button, 15);
        sViewsWithIds.put(R.id.eight_button, 16);
        sViewsWithIds.put(R.id.nine_button, 17);
        sViewsWithIds.put(R.id.delete_button, 18);
        sViewsWithIds.put(R.id.zero_button, 19);
        sViewsWithIds.put(R.id.delete_all_button, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPincodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 21 is the root plus the twenty mapped views. Because sIncludes is null, no nested
        // bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPincodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, arguments follow the parent's alphabetical order. For
        // example, delete_all_button is slot 20 and becomes the third argument, deleteAllButton;
        // zero_button is slot 19 and becomes the last argument, zeroButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        // The root is a RelativeLayout here, so the cast would fail if the layout root changed
        // type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so the binding can
        // be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, with a rebind requested, as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero word means pending. Bit 0 is enough because nothing distinguishes
                // individual flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so it sees the latest value written by invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so any id is accepted and true is returned without anything
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock ends the pending state. No view is touched, since nothing in this
        // layout is bound to an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
