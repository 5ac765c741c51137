/*
 * Holds one keyboard appearance: a font, a key background, a flag string, a background image path,
 * a text colour, a text-background alpha, a border colour and a drawable resource id.
 * KeyboardProperty turns the whole object into JSON with Gson and restores it later. The field
 * names are therefore the stored keys, and renaming a field drops its saved value on the next
 * read.
 */
package com.obvotec.photokeyboard.model;

public class Keyboard {

    String font, keyBackGround, flag, keyBackgroundImage;

    /**
     * Int fields stay 0 when their key is missing from the stored JSON, so 0 cannot be told apart
     * from a value that was never saved.
     */
    int keyTextColor, textBackgroundAlpha, BGBorderColor, keyBackgroundImageDrawable;

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getTextBackgroundAlpha() {
        return textBackgroundAlpha;
    }

    public void setTextBackgroundAlpha(int textBackgroundAlpha) {
        this.textBackgroundAlpha = textBackgroundAlpha;
    }

    public int getBGBorderColor() {
        return BGBorderColor;
    }

    public void setBGBorderColor(int BGBorderColor) {
        this.BGBorderColor = BGBorderColor;
    }

    public String getKeyBackGround() {
        return keyBackGround;
    }

    public void setKeyBackGround(String keyBackGround) {
        this.keyBackGround = keyBackGround;
    }

    public int getKeyTextColor() {
        return keyTextColor;
    }

    public String getKeyBackgroundImage() {
        return keyBackgroundImage;
    }

    public void setKeyBackgroundImage(String keyBackgroundImage) {
        this.keyBackgroundImage = keyBackgroundImage;
    }

    public void setKeyTextColor(int keyTextColor) {
        this.keyTextColor = keyTextColor;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getKeyBackgroundImageDrawable() {
        return keyBackgroundImageDrawable;
    }

    public void setKeyBackgroundImageDrawable(int keyBackgroundImageDrawable) {
        this.keyBackgroundImageDrawable = keyBackgroundImageDrawable;
    }

}
