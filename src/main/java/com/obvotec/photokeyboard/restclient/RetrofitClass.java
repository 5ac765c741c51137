/*
 * Retrofit service with one form-encoded POST to the relative path get_content, sending app_id and
 * type fields and parsing the response body into AdResponse.
 */
package com.obvotec.photokeyboard.restclient;

import com.obvotec.photokeyboard.model.AdResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*Retrofit interface for client*/
public interface RetrofitClass {

    @FormUrlEncoded
    @POST("get_content")
    Call<AdResponse> adResponse(@Field("app_id") String app_id, @Field("type") String type);

}
