package com.obvotec.photokeyboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "type2" list: the custom ad's picture and the link it opens.
 */
public class Type2Item {

	/**
	 * A key missing from the JSON leaves its field null.
	 */
	@SerializedName("image_path")
	private String imagePath;

	@SerializedName("link")
	private String link;

	public String getImagePath(){
		return imagePath;
	}

	public String getLink(){
		return link;
	}
}
