/*
 * Declares the Retrofit endpoints for seller pages. Shops and users each have a general-info call
 * plus list calls for ads and rates, and shops also have an info call. Each call returns a Single
 * that emits one parsed response or an error.
 */
package com.lorvotro.data.network;

import com.lorvotro.data.entity.model.remote.SellerGeneralInfo;
import com.lorvotro.data.entity.model.remote.seller.GenericSellerDetailsResponse;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SellerDetailsDataService {

	/**
	 * The id replaces the path placeholder, and the general-info calls take no extra query
	 * options.
	 */
	@GET("v6.2.1/shops/general-info/{SHOP_ID}")
	Single<SellerGeneralInfo> getShop(@Path("SHOP_ID") long id);

	/**
	 * Each entry of options is added to the request URL as a query parameter.
	 */
	@GET("v6.2.1/shops/info/{SHOP_ID}")
	Single<GenericSellerDetailsResponse> getShopInfo(
			@Path("SHOP_ID") long id,
			@QueryMap Map<String, String> options);

	@GET("v6.2.1/shops/filter/{SHOP_ID}")
	Single<GenericSellerDetailsResponse> getShopAds(
			@Path("SHOP_ID") long id,
			@QueryMap Map<String, String> options);

	@GET("v6.2.1/shops/rates/{SHOP_ID}")
	Single<GenericSellerDetailsResponse> getShopRate(
			@Path("SHOP_ID") long id,
			@QueryMap Map<String, String> options);

	@GET("v6.2.1/user/general-info/{USER_ID}")
	Single<SellerGeneralInfo> getUser(@Path("USER_ID") long id);

	@GET("v6.2.1/users/rates/{USER_ID}")
	Single<GenericSellerDetailsResponse> getUserRate(
			@Path("USER_ID") long id,
			@QueryMap Map<String, String> options);

	@GET("v6.2.1/profile/listings/{USER_ID}")
	Single<GenericSellerDetailsResponse> getUserAds(
			@Path("USER_ID") long id,
			@QueryMap Map<String, String> options);
}
