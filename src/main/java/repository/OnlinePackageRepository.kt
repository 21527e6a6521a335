package repository

import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject


interface OnlinePackageRepository {
    fun batchApply(packageCode: String, param: BatchApplyRequestObject): Any
    fun getSuggestedPackages(listingId: Long, cityId: Long?, userRegisterDays: Long?): Any
    fun getBatchItems(packageCode: String): Any
    fun getGateways(param: LormeDorGatewaysRequestObject): Any
    fun checkCouponCode(requestBody: LormeDorCouponObject.Request): Any
    fun getMyActivePackages(packagesRequestObject: PackagesRequestObject): Any
    fun getPaymentModalDetail(orderId: String): Any
    fun getAggregatedPackages(packagesRequestObject: PackagesRequestObject): Any
    fun submitLormeDorOrder(requestBody: PaymentOrderObject.Request): Any
}
