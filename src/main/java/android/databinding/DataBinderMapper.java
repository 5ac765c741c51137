/*
 * Maps the four bound layouts to their binding classes in two steps. getLayoutId turns the tag
 * that the layout compiler puts on a root view, such as "layout/fragment_home_0", into that
 * layout's resource id. getDataBinder then turns a layout id and its root view into a binding
 * through the class's static bind. Any tag, id or field id that is not listed gets 0 or null
 * rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.databinding.ActivityCropBinding;
import com.obvotec.photokeyboard.databinding.FragmentChangethemeBinding;
import com.obvotec.photokeyboard.databinding.FragmentFontBinding;
import com.obvotec.photokeyboard.databinding.FragmentHomeBinding;

/**
 * The mapper that the data binding compiler generates: it maps each bound layout to its binding
 * class, for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Layout ids are compared one by one, so any id other than the four returns null. A view whose
     * tag belongs to another layout makes bind throw, as FragmentHomeBinding.bind shows.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_crop) {
            return ActivityCropBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_changetheme) {
            return FragmentChangethemeBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_font) {
            return FragmentFontBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_home) {
            return FragmentHomeBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * None of these layouts has several root views, so this overload always returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag or an unknown tag yields 0, which no generated layout id takes.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_crop_0":
                return R.layout.activity_crop;
            case "layout/fragment_changetheme_0":
                return R.layout.fragment_changetheme;
            case "layout/fragment_font_0":
                return R.layout.fragment_font;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
        }
        return 0;
    }

    /**
     * Only id 0, the id that stands for every variable, has a name here. Every other id maps to
     * null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
