/*
 * Declares one Retrofit call that posts a multipart form to listings/images, one part per map
 * entry named by its key, answered by an UploadResponseItem.
 */
package com.lorvotro.mobile.network;

import com.lorvotro.mobile.items.UploadResponseItem;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ImageUploadService {
  @POST("listings/images")
  @Multipart
  Call<UploadResponseItem> uploadOfferImage(@PartMap Map<String, RequestBody> map);
}
