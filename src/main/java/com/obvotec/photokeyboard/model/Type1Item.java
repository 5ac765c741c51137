/*
 * Maps one entry of the type1 list in Data: an app id, a platform type and name, a numeric id, an
 * ads id and a data_deleted integer, each filled by Gson from the key named in its annotation.
 */
package com.obvotec.photokeyboard.model;

import com.google.gson.annotations.SerializedName;

public class Type1Item {

	@SerializedName("appid")
	private String appid;

	@SerializedName("platform_type")
	private String platformType;

	@SerializedName("platform_name")
	private String platformName;

	/**
	 * A primitive int reads as 0 when the key is missing, so an absent id looks the same as id 0.
	 * Type3Item's boxed Integer fields stay null instead.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("adsid")
	private String adsid;

	/**
	 * data_deleted arrives as an integer, not a boolean; nothing in this class interprets its
	 * values.
	 */
	@SerializedName("data_deleted")
	private int dataDeleted;

	public void setPlatformType(String platformType){
		this.platformType = platformType;
	}

	public String getPlatformType(){
		return platformType;
	}

	public void setAppid(String appid){
		this.appid = appid;
	}

	public String getAppid(){
		return appid;
	}

	public void setPlatformName(String platformName){
		this.platformName = platformName;
	}

	public String getPlatformName(){
		return platformName;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setAdsid(String adsid){
		this.adsid = adsid;
	}

	public String getAdsid(){
		return adsid;
	}

	public void setDataDeleted(int dataDeleted){
		this.dataDeleted = dataDeleted;
	}

	public int getDataDeleted(){
		return dataDeleted;
	}
}
