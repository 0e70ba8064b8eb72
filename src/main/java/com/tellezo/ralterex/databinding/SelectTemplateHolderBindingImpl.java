/*
 * Fills the SelectTemplateHolderBinding fields from one pass over the inflated tree. Three view
 * ids get slots 1 to 3, mapBindings collects them with the outer view in slot 0, and the private
 * constructor forwards them to the superclass. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.tellezo.ralterex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tellezo.ralterex.R;

public class SelectTemplateHolderBindingImpl extends SelectTemplateHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the outer FrameLayout in slot 0, so the count of 4 below is three ids
        // plus that root.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.imageWm, 2);
        sViewsWithIds.put(R.id.imageWmDynamic, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SelectTemplateHolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectTemplateHolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order imageWm, imageWmDynamic, root, which is why slots
        // 2, 3 and 1 appear in that sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.tellezo.ralterex.DynamicTemplateView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the outer view's tag after mapping; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pass pending so executeBindings runs once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The reset happens under the same lock that invalidateAll uses, so the two updates do
            // not interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
