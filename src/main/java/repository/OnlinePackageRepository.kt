/*
 * Online-package calls, each answered by a Single of unstated type: batch apply and batch items by
 * package code, suggestions, gateways, a coupon check, active and aggregated packages, the payment
 * modal and order submission.
 */
package repository

import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import io.reactivex.Single


interface OnlinePackageRepository {
    fun batchApply(packageCode: String, param: BatchApplyRequestObject): Single<*>
    /**
     * cityId and userRegisterDays may be null.
     */
    fun getSuggestedPackages(listingId: Long, cityId: Long?, userRegisterDays: Long?): Single<*>
    fun getBatchItems(packageCode: String): Single<*>
    fun getGateways(param: LormeDorGatewaysRequestObject): Single<*>
    fun checkCouponCode(requestBody: LormeDorCouponObject.Request): Single<*>
    fun getMyActivePackages(packagesRequestObject: PackagesRequestObject): Single<*>
    /**
     * orderId is a String here, unlike the Long ids of the listing calls.
     */
    fun getPaymentModalDetail(orderId: String): Single<*>
    fun getAggregatedPackages(packagesRequestObject: PackagesRequestObject): Single<*>
    fun submitLormeDorOrder(requestBody: PaymentOrderObject.Request): Single<*>
}
