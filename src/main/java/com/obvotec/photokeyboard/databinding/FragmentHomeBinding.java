/*
 * Binds the fragment_home layout, which binds no values. mapBindings walks the root's view tree
 * and fills three slots: slot 0 holds the root, and slots 1 and 2 hold the keyboard and input
 * sections, as sViewsWithIds assigns them. The one dirty bit only records that a rebind is
 * pending. executeBindings clears it and writes nothing to the views.
 */
package com.obvotec.photokeyboard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvotec.photokeyboard.R;

/**
 * Binding for the fragment_home layout: the keyboard section and the input section. No values are
 * bound into these views.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The keys are view ids and the values are slots in the bindings array. Slot 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutKeyboard, 1);
        sViewsWithIds.put(R.id.constraintLayoutInput, 2);
    }

    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayoutInput;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayoutKeyboard;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit until invalidateAll, called in the constructor, narrows it to the single
     * bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the number of slots: the root plus the two sections.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.constraintLayoutInput = (android.support.constraint.ConstraintLayout) bindings[2];
        this.constraintLayoutKeyboard = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The layout tag was already checked in bind, so it is cleared here. setRootTag then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and every id is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock. There is no view to update, so nothing else
        // happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the tag that the layout compiler gave fragment_home is accepted. A
        // view from any other layout throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
