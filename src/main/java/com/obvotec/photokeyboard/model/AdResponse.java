/*
 * Gson fills the three private fields from the JSON keys success, message and data. There are
 * getters only.
 */
package com.obvotec.photokeyboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the get_content answer.
 */
public class AdResponse {

	/**
	 * A missing "success" key leaves the field false.
	 */
	@SerializedName("success")
	private boolean success;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private Data data;

	public boolean isSuccess(){
		return success;
	}

	public String getMessage(){
		return message;
	}

	public Data getData(){
		return data;
	}
}
