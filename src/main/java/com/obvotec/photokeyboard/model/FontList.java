/*
 * Describes one font entry: id, name, download URL, preview image, download status and a selected
 * flag, each bound to a JSON key by @SerializedName. FontStore writes a list of these to shared
 * preferences with Gson and reads it back, so the annotated keys are also the stored format;
 * changing one makes older saved entries lose that value.
 */
package com.obvotec.photokeyboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FontList {

    @SerializedName("font_id")
    @Expose
    private String fontId;

    @SerializedName("font_name")
    @Expose
    private String fontName;

    @SerializedName("font_url")
    @Expose
    private String fontUrl;

    @SerializedName("font_image")
    @Expose
    private String fontImage;

    /**
     * Download status is held as a string, unlike the selected flag below, which is a boolean in
     * JSON.
     */
    @SerializedName("download_status")
    @Expose
    private String downloadStatus;

    @SerializedName("select_status")
    @Expose
    private boolean selectStatus;

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getFontImage() {
        return fontImage;
    }

    public void setFontImage(String fontImage) {
        this.fontImage = fontImage;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    /**
     * Only the URL and the selected flag are set here; the id, name, image and status stay null
     * until set. Gson can still create instances from JSON without a no-argument constructor.
     */
    public FontList(String fontUrl, boolean selectStatus) {
        this.fontUrl = fontUrl;
        this.selectStatus = selectStatus;
    }
}
