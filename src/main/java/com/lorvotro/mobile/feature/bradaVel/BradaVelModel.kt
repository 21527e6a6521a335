package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeCheckResponse
import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeRequest
import io.reactivex.Single
import javax.inject.Inject

/**
 * The paid features' server calls (used by the coupon dialog): a coupon is checked through
 * the API's `paid-feature/coupon/{listing}`, and its answer read as the dialog's response.
 */
open class BradaVelModel @Inject constructor(private val apiService: ApiService) {

    fun checkCouponCode(listingId: Int, request: CouponCodeRequest): Single<CouponCodeCheckResponse> =
            apiService.checkCouponCode(listingId, CouponCodeCheck.Request(request.couponCode, request.bumpType, emptyList()))
                    .map {
                        CouponCodeCheckResponse(it.success, it.message,
                                CouponCodeCheckResponse.Discount(it.data?.discount?.toInt() ?: 0))
                    }
}
