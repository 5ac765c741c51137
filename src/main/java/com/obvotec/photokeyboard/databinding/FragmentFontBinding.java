/*
 * Binds the fragment_font layout and exposes its twelve views as typed fields. These are three
 * buttons, three list containers with one RecyclerView each, two text views and a
 * ConstraintLayout. The root is kept privately. The static inflate and bind methods funnel into
 * the constructor, which maps the view tree once and then requests a rebind. Nothing is bound to
 * data, so the only shared state is a dirty flag. invalidateAll sets the flag, hasPendingBindings
 * reads it and executeBindings clears it, all under this object's lock.
 */
package com.obvotec.photokeyboard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvotec.photokeyboard.R;

public class FragmentFontBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constarintlayout, 1);
        sViewsWithIds.put(R.id.btn_free, 2);
        sViewsWithIds.put(R.id.btn_system, 3);
        sViewsWithIds.put(R.id.btn_online, 4);
        // The slots are grouped: lvFree is 5, with recyclerViewFree and noTextFound at 6 and 7.
        // lvSystem is 8, with recyclerViewSystem at 9. lvOnline is 10, with recyclerView and
        // noTextFoundOnline at 11 and 12.
        sViewsWithIds.put(R.id.lvFree, 5);
        sViewsWithIds.put(R.id.recyclerViewFree, 6);
        sViewsWithIds.put(R.id.noTextFound, 7);
        sViewsWithIds.put(R.id.lvSystem, 8);
        sViewsWithIds.put(R.id.recyclerViewSystem, 9);
        sViewsWithIds.put(R.id.lvOnline, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.noTextFoundOnline, 12);
    }

    @NonNull
    public final android.widget.Button btnFree;
    @NonNull
    public final android.widget.Button btnOnline;
    @NonNull
    public final android.widget.Button btnSystem;
    @NonNull
    public final android.support.constraint.ConstraintLayout constarintlayout;
    @NonNull
    public final android.widget.LinearLayout lvFree;
    @NonNull
    public final android.widget.LinearLayout lvOnline;
    @NonNull
    public final android.widget.LinearLayout lvSystem;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView noTextFound;
    @NonNull
    public final android.widget.TextView noTextFoundOnline;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewFree;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewSystem;
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentFontBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 13 is the root plus the twelve id slots. For example, R.id.btn_online was
        // put at 4, so bindings[4] becomes btnOnline. A view whose class does not match its
        // field's type makes the cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnFree = (android.widget.Button) bindings[2];
        this.btnOnline = (android.widget.Button) bindings[4];
        this.btnSystem = (android.widget.Button) bindings[3];
        this.constarintlayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.lvFree = (android.widget.LinearLayout) bindings[5];
        this.lvOnline = (android.widget.LinearLayout) bindings[10];
        this.lvSystem = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, so bind on the same view afterwards sees null and
        // throws.
        this.mboundView0.setTag(null);
        this.noTextFound = (android.widget.TextView) bindings[7];
        this.noTextFoundOnline = (android.widget.TextView) bindings[12];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.recyclerViewFree = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerViewSystem = (android.support.v7.widget.RecyclerView) bindings[9];
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the flag under the lock before scheduling, so the scheduled executeBindings finds
        // work pending.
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
        // No variables exist: any id returns true, and the value is not kept.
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
        // Reads and resets the flags in one locked step, so an invalidation that comes in during
        // the pass stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentFontBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFontBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentFontBinding>inflate(inflater, com.obvotec.photokeyboard.R.layout.fragment_font, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFontBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFontBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to confirm that the
        // root carries the fragment_font layout tag.
        return bind(inflater.inflate(com.obvotec.photokeyboard.R.layout.fragment_font, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFontBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFontBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the fragment_font root tag passes. Any other view, or an untagged one, throws with
        // the tag found, which may be null.
        if (!"layout/fragment_font_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFontBinding(bindingComponent, view);
    }
}
