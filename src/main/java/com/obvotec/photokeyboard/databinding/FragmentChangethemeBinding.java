/*
 * Binds the fragment_changetheme layout: 51 views become public typed fields, and the root is kept
 * privately. The views are two orientation buttons, four rows of key views, an opacity seek bar
 * with its labels, and several containers. The static inflate and bind methods all end in the
 * constructor. The constructor resolves every view in one mapBindings pass, tags the root with
 * this binding, and requests a rebind. The class holds no variables and observes nothing, so the
 * only state is a dirty flag. That flag is guarded by this object's lock, set by invalidateAll and
 * cleared by executeBindings, which changes no view.
 */
package com.obvotec.photokeyboard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvotec.photokeyboard.R;

public class FragmentChangethemeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id is put at a distinct slot from 1 to 51, with slot 0 kept for the root. These
        // slot numbers are the indices the constructor reads, so an id put at the wrong slot hands
        // the wrong view to a field, or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_portrait, 1);
        sViewsWithIds.put(R.id.btn_landscape, 2);
        sViewsWithIds.put(R.id.constarintlayoutkeyboard, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.lvFirst, 5);
        sViewsWithIds.put(R.id.tv_q, 6);
        sViewsWithIds.put(R.id.tv_w, 7);
        sViewsWithIds.put(R.id.tv_e, 8);
        sViewsWithIds.put(R.id.tv_r, 9);
        sViewsWithIds.put(R.id.tv_t, 10);
        sViewsWithIds.put(R.id.tv_y, 11);
        sViewsWithIds.put(R.id.tv_u, 12);
        sViewsWithIds.put(R.id.tv_i, 13);
        sViewsWithIds.put(R.id.tv_o, 14);
        sViewsWithIds.put(R.id.tv_p, 15);
        // The slots run row by row. lvFirst is 5, followed by the ten keys 6 to 15. lvSecond is
        // 16, followed by the nine keys 17 to 25. lvThird is 26, followed by imgCaps, seven letter
        // keys and imgRemove at 27 to 35.
        sViewsWithIds.put(R.id.lvSecond, 16);
        sViewsWithIds.put(R.id.tv_a, 17);
        sViewsWithIds.put(R.id.tv_s, 18);
        sViewsWithIds.put(R.id.tv_d, 19);
        sViewsWithIds.put(R.id.tv_f, 20);
        sViewsWithIds.put(R.id.tv_g, 21);
        sViewsWithIds.put(R.id.tv_h, 22);
        sViewsWithIds.put(R.id.tv_j, 23);
        sViewsWithIds.put(R.id.tv_k, 24);
        sViewsWithIds.put(R.id.tv_l, 25);
        sViewsWithIds.put(R.id.lvThird, 26);
        sViewsWithIds.put(R.id.imgCaps, 27);
        sViewsWithIds.put(R.id.tv_z, 28);
        sViewsWithIds.put(R.id.tv_x, 29);
        sViewsWithIds.put(R.id.tv_c, 30);
        sViewsWithIds.put(R.id.tv_v, 31);
        sViewsWithIds.put(R.id.tv_b, 32);
        sViewsWithIds.put(R.id.tv_n, 33);
        sViewsWithIds.put(R.id.tv_m, 34);
        sViewsWithIds.put(R.id.imgRemove, 35);
        // lvFourth is 36, followed by 37 to 42 for tv_123, the smiley, language, space, dot and
        // send views. The slots from 43 onward cover the opacity labels, the seek bar, the colour
        // and font views, and the image container.
        sViewsWithIds.put(R.id.lvFourth, 36);
        sViewsWithIds.put(R.id.tv_123, 37);
        sViewsWithIds.put(R.id.imgSmily, 38);
        sViewsWithIds.put(R.id.imgLangua, 39);
        sViewsWithIds.put(R.id.imgSpace, 40);
        sViewsWithIds.put(R.id.tv_dot, 41);
        sViewsWithIds.put(R.id.imgSend, 42);
        sViewsWithIds.put(R.id.tv_opacity, 43);
        sViewsWithIds.put(R.id.tvCapacity, 44);
        sViewsWithIds.put(R.id.seekBar, 45);
        sViewsWithIds.put(R.id.constarintlayoutkeyColor, 46);
        sViewsWithIds.put(R.id.tv_color, 47);
        sViewsWithIds.put(R.id.tv_font, 48);
        sViewsWithIds.put(R.id.tv_fontcolor, 49);
        sViewsWithIds.put(R.id.constarintlayout_image, 50);
        sViewsWithIds.put(R.id.btn, 51);
    }

    /**
     * The fields are declared in alphabetical order, not in slot order. Only the constructor's
     * casts tie each field to its slot. btn is typed as a TextView and is cast that way.
     */
    @NonNull
    public final android.widget.TextView btn;
    @NonNull
    public final android.widget.Button btnLandscape;
    @NonNull
    public final android.widget.Button btnPortrait;
    @NonNull
    public final android.support.constraint.ConstraintLayout constarintlayoutImage;
    @NonNull
    public final android.support.constraint.ConstraintLayout constarintlayoutkeyColor;
    @NonNull
    public final android.support.constraint.ConstraintLayout constarintlayoutkeyboard;
    @NonNull
    public final android.widget.ImageView imgCaps;
    @NonNull
    public final android.widget.ImageView imgLangua;
    @NonNull
    public final android.widget.ImageView imgRemove;
    @NonNull
    public final android.widget.ImageView imgSend;
    @NonNull
    public final android.widget.ImageView imgSmily;
    @NonNull
    public final android.widget.ImageView imgSpace;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.LinearLayout lvFirst;
    @NonNull
    public final android.widget.LinearLayout lvFourth;
    @NonNull
    public final android.widget.LinearLayout lvSecond;
    @NonNull
    public final android.widget.LinearLayout lvThird;
    /**
     * The root ConstraintLayout is kept private. Its layout tag is cleared in the constructor.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tv123;
    @NonNull
    public final android.widget.TextView tvA;
    @NonNull
    public final android.widget.TextView tvB;
    @NonNull
    public final android.widget.TextView tvC;
    @NonNull
    public final android.widget.TextView tvCapacity;
    @NonNull
    public final android.widget.TextView tvColor;
    @NonNull
    public final android.widget.TextView tvD;
    @NonNull
    public final android.widget.TextView tvDot;
    @NonNull
    public final android.widget.TextView tvE;
    @NonNull
    public final android.widget.TextView tvF;
    @NonNull
    public final android.widget.TextView tvFont;
    @NonNull
    public final android.widget.TextView tvFontcolor;
    @NonNull
    public final android.widget.TextView tvG;
    @NonNull
    public final android.widget.TextView tvH;
    @NonNull
    public final android.widget.TextView tvI;
    @NonNull
    public final android.widget.TextView tvJ;
    @NonNull
    public final android.widget.TextView tvK;
    @NonNull
    public final android.widget.TextView tvL;
    @NonNull
    public final android.widget.TextView tvM;
    @NonNull
    public final android.widget.TextView tvN;
    @NonNull
    public final android.widget.TextView tvO;
    @NonNull
    public final android.widget.TextView tvOpacity;
    @NonNull
    public final android.widget.TextView tvP;
    @NonNull
    public final android.widget.TextView tvQ;
    @NonNull
    public final android.widget.TextView tvR;
    @NonNull
    public final android.widget.TextView tvS;
    @NonNull
    public final android.widget.TextView tvT;
    @NonNull
    public final android.widget.TextView tvU;
    @NonNull
    public final android.widget.TextView tvV;
    @NonNull
    public final android.widget.TextView tvW;
    @NonNull
    public final android.widget.TextView tvX;
    @NonNull
    public final android.widget.TextView tvY;
    @NonNull
    public final android.widget.TextView tvZ;
    /**
     * Starts with all bits set, so the binding counts as pending from the moment it is built until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentChangethemeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 52 is the root plus the 51 id slots. The array holds each view found under a
        // mapped id, at the slot given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        // Each cast reads the slot put for its id. For example, R.id.tv_q was put at 6, so
        // bindings[6] becomes tvQ, and R.id.seekBar at 45 gives bindings[45] as seekBar. If the
        // layout puts another view class under an id, the cast throws ClassCastException while the
        // binding is being built.
        this.btn = (android.widget.TextView) bindings[51];
        this.btnLandscape = (android.widget.Button) bindings[2];
        this.btnPortrait = (android.widget.Button) bindings[1];
        this.constarintlayoutImage = (android.support.constraint.ConstraintLayout) bindings[50];
        this.constarintlayoutkeyColor = (android.support.constraint.ConstraintLayout) bindings[46];
        this.constarintlayoutkeyboard = (android.support.constraint.ConstraintLayout) bindings[3];
        this.imgCaps = (android.widget.ImageView) bindings[27];
        this.imgLangua = (android.widget.ImageView) bindings[39];
        this.imgRemove = (android.widget.ImageView) bindings[35];
        this.imgSend = (android.widget.ImageView) bindings[42];
        this.imgSmily = (android.widget.ImageView) bindings[38];
        this.imgSpace = (android.widget.ImageView) bindings[40];
        this.iv = (android.widget.ImageView) bindings[4];
        this.lvFirst = (android.widget.LinearLayout) bindings[5];
        this.lvFourth = (android.widget.LinearLayout) bindings[36];
        this.lvSecond = (android.widget.LinearLayout) bindings[16];
        this.lvThird = (android.widget.LinearLayout) bindings[26];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the plain layout tag on the root means bind on this same view afterwards finds
        // a null tag and throws.
        this.mboundView0.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[45];
        this.tv123 = (android.widget.TextView) bindings[37];
        this.tvA = (android.widget.TextView) bindings[17];
        this.tvB = (android.widget.TextView) bindings[32];
        this.tvC = (android.widget.TextView) bindings[30];
        this.tvCapacity = (android.widget.TextView) bindings[44];
        this.tvColor = (android.widget.TextView) bindings[47];
        this.tvD = (android.widget.TextView) bindings[19];
        this.tvDot = (android.widget.TextView) bindings[41];
        this.tvE = (android.widget.TextView) bindings[8];
        this.tvF = (android.widget.TextView) bindings[20];
        this.tvFont = (android.widget.TextView) bindings[48];
        this.tvFontcolor = (android.widget.TextView) bindings[49];
        this.tvG = (android.widget.TextView) bindings[21];
        this.tvH = (android.widget.TextView) bindings[22];
        this.tvI = (android.widget.TextView) bindings[13];
        this.tvJ = (android.widget.TextView) bindings[23];
        this.tvK = (android.widget.TextView) bindings[24];
        this.tvL = (android.widget.TextView) bindings[25];
        this.tvM = (android.widget.TextView) bindings[34];
        this.tvN = (android.widget.TextView) bindings[33];
        this.tvO = (android.widget.TextView) bindings[14];
        this.tvOpacity = (android.widget.TextView) bindings[43];
        this.tvP = (android.widget.TextView) bindings[15];
        this.tvQ = (android.widget.TextView) bindings[6];
        this.tvR = (android.widget.TextView) bindings[9];
        this.tvS = (android.widget.TextView) bindings[18];
        this.tvT = (android.widget.TextView) bindings[10];
        this.tvU = (android.widget.TextView) bindings[12];
        this.tvV = (android.widget.TextView) bindings[31];
        this.tvW = (android.widget.TextView) bindings[7];
        this.tvX = (android.widget.TextView) bindings[29];
        this.tvY = (android.widget.TextView) bindings[11];
        this.tvZ = (android.widget.TextView) bindings[28];
        // Records this binding on the root so DataBindingUtil can find it later from the view. It
        // runs after all fields are assigned.
        setRootTag(root);
        // Runs last, so the first scheduled pass starts from a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the lowest bit is used, because there is one thing to rebind. Writing 1
                // under the lock replaces the initial all-bits value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now. The flag is set first so the
        // scheduled pass sees a pending change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock used by invalidateAll and executeBindings, so the
        // read sees their latest write. Any non-zero value counts as pending.
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so an invalidation that arrives during
        // the pass stays pending. No view is updated afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentChangethemeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangethemeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentChangethemeBinding>inflate(inflater, com.obvotec.photokeyboard.R.layout.fragment_changetheme, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangethemeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangethemeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false. The root therefore gets no layout
        // parameters from a parent, and it is then handed to bind for the tag check.
        return bind(inflater.inflate(com.obvotec.photokeyboard.R.layout.fragment_changetheme, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChangethemeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangethemeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of fragment_changetheme carries this layout tag. Any other view, including an
        // already bound root whose tag was cleared, fails the check. The exception message shows
        // the tag that was found, which is null when the view has none.
        if (!"layout/fragment_changetheme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangethemeBinding(bindingComponent, view);
    }
}
