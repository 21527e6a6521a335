/*
 * Retrofit endpoint that POSTs to a versioned path with the listing id substituted into it,
 * emitting one RequestInspectionResponse through an RxJava Single.
 */
package com.lorvotro.data.network;

import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InspectionDataService {
    @POST("v6.9.9/paid-feature/hamrah-mechanic/{LISTING_ID}")
    Single<RequestInspectionResponse> requestInspection(@Path("LISTING_ID") long listingId);
}
