/*
 * Declares the Retrofit calls for listing bumps: fetching the bump list, reserving an order,
 * verifying and bumping, syncing purchases and checking a coupon. Each sends a JSON body and
 * returns a Call that the caller must execute or enqueue.
 */
package com.lorvotro.mobile.network;

import com.lorvotro.mobile.items.BumpItem;
import com.lorvotro.mobile.items.BumpListRequestModel;
import com.lorvotro.mobile.items.CheckCouponRequestModel;
import com.lorvotro.mobile.items.CheckCouponResponseModel;
import com.lorvotro.mobile.items.PurchasesItem;
import com.lorvotro.mobile.items.ReserveBumpOrderRequestModel;
import com.lorvotro.mobile.items.ReserveBumpOrderResponse;
import com.lorvotro.mobile.items.SyncPurchasesResponse;
import com.lorvotro.mobile.items.VerifyAndBumpRequestModel;
import com.lorvotro.mobile.items.VerifyAndBumpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InAppPurchaseApi {

    /**
     * The market query is fixed in the path, so only the bazaar list is requested.
     */
    @POST("bump/list?market=bazaar")
    Call<List<BumpItem>> getBumpList(@Body BumpListRequestModel requestModel);

    @POST("bump/order")
    Call<ReserveBumpOrderResponse> reserveOrder(@Body ReserveBumpOrderRequestModel requestModel);

    @POST("bump/verify/bazaar")
    Call<VerifyAndBumpResponse> verifyAndBump(@Body VerifyAndBumpRequestModel requestModel);

    /**
     * The list itself is the body, sent as a JSON array.
     */
    @POST("bump/sync/bazaar")
    Call<SyncPurchasesResponse> syncPurchases(@Body List<PurchasesItem> requestModel);

    @POST("bump/coupon")
    Call<CheckCouponResponseModel> checkCoupon(@Body CheckCouponRequestModel requestModel);
}
