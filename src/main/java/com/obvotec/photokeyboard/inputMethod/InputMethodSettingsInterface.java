/*
 * Declares the setters a settings screen offers for the input-method category title and for the
 * subtype enabler's title and icon, each taking a resource id or a direct value.
 */
package com.obvotec.photokeyboard.inputMethod;

import android.graphics.drawable.Drawable;

public interface InputMethodSettingsInterface {
    public void setInputMethodSettingsCategoryTitle(int resId);
    public void setInputMethodSettingsCategoryTitle(CharSequence title);
    public void setSubtypeEnablerTitle(int resId);
    public void setSubtypeEnablerTitle(CharSequence title);
    public void setSubtypeEnablerIcon(int resId);
    public void setSubtypeEnablerIcon(Drawable drawable);
}
