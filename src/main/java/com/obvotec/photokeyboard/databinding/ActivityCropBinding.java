/*
 * Inflates or attaches the activity_crop layout and exposes its crop view and two image views as
 * typed final fields. Every static inflate and bind path ends in the constructor. The constructor
 * maps the view tree once through mapBindings and then marks the binding dirty. No binding
 * variables or observed fields exist, so the dirty flag only records that a rebind was asked for,
 * and executeBindings clears it without touching any view.
 */
package com.obvotec.photokeyboard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvotec.photokeyboard.R;

public class ActivityCropBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is kept for the
     * root, so the three ids take slots 1 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cropView, 1);
        sViewsWithIds.put(R.id.img_tick, 2);
        sViewsWithIds.put(R.id.img_close, 3);
    }

    @NonNull
    public final com.naver.android.helloyako.imagecrop.view.ImageCropView cropView;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgTick;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCropBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 4 is the root plus the three id slots. For example, R.id.img_tick was put at
        // 2, so bindings[2] becomes imgTick. A view of another class under one of these ids makes
        // its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cropView = (com.naver.android.helloyako.imagecrop.view.ImageCropView) bindings[1];
        this.imgClose = (android.widget.ImageView) bindings[3];
        this.imgTick = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind call on the same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the flag under the lock before scheduling the rebind, so the scheduled
        // executeBindings sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: the value is not stored, and true comes back for any id.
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
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCropBinding>inflate(inflater, com.obvotec.photokeyboard.R.layout.activity_crop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCropBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.obvotec.photokeyboard.R.layout.activity_crop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCropBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCropBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag marks the view as the root of activity_crop. If the view has no tag, the
        // message shows null.
        if (!"layout/activity_crop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCropBinding(bindingComponent, view);
    }
}
