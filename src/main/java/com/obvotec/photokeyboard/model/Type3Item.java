/*
 * Maps one entry of the type3 list in Data, describing an app listing: name, version, icon image
 * path, two store links, a platform value and a data_deleted marker. Gson fills each field from
 * the key named in @SerializedName. @Expose only matters when a Gson built with
 * excludeFieldsWithoutExposeAnnotation is used, and every field carries it.
 */
package com.obvotec.photokeyboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type3Item {

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Boxed Integer, so a missing or null id stays null rather than 0. Unboxing it to int without
     * a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("app_icon_image_path")
    @Expose
    private String appIconImagePath;

    @SerializedName("playstore_link")
    @Expose
    private String playstoreLink;

    @SerializedName("appstore_link")
    @Expose
    private String appstoreLink;

    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List for an array or a map for an object. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("platform")
    @Expose
    private Object platform;

    @SerializedName("app_name")
    @Expose
    private String appName;

    /**
     * Same null rule as id: an absent data_deleted stays null, so compare with a null check before
     * unboxing.
     */
    @SerializedName("data_deleted")
    @Expose
    private Integer dataDeleted;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppIconImagePath() {
        return appIconImagePath;
    }

    public void setAppIconImagePath(String appIconImagePath) {
        this.appIconImagePath = appIconImagePath;
    }

    public String getAppstoreLink() {
        return appstoreLink;
    }

    public void setAppstoreLink(String appstoreLink) {
        this.appstoreLink = appstoreLink;
    }

    public String getPlaystoreLink() {
        return playstoreLink;
    }

    public void setPlaystoreLink(String playstoreLink) {
        this.playstoreLink = playstoreLink;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Object getPlatform() {
        return platform;
    }

    public void setPlatform(Object platform) {
        this.platform = platform;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getDataDeleted() {
        return dataDeleted;
    }

    public void setDataDeleted(Integer dataDeleted) {
        this.dataDeleted = dataDeleted;
    }
}
