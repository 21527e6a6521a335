/*
 * Remote data source for business packages and their payments. Each method calls
 * LormeDorDataService and passes the result through wrapSingle. Some methods first build a request
 * object from domain parameters; others map the response into domain objects afterwards.
 * getMyActivePackages turns each package into a PackageResponseObject. submitLormeDorOrder turns
 * the order answer, with its optional support contact and modal, into PaymentOrderObject.Response.
 * No state besides the injected service is kept, so the calls can be made in any order.
 */
package lormedor

import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.data.entity.model.remote.checkout.LormeDorGatewaysRequest
import com.lorvotro.data.entity.model.remote.lormedor.BatchApplyRequest
import com.lorvotro.data.entity.model.remote.lormedor.LormeDorOrder
import com.lorvotro.data.entity.model.remote.lormedor.coupon.LormeDorCoupon
import com.lorvotro.data.extension.wrapSingle
import com.lorvotro.data.network.LormeDorDataService
import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject
import com.lorvotro.domain.entity.zaldefen.ButtonItemObject
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject
import mapper.toMyPackageItemsDetailObject
import mapper.toPaymentDetails

import javax.inject.Inject

/**
 * The business-package calls of [LormeDorDataService]; LormeDorRepositoryImp maps their answers.
 */
class LormeDorSourceImpl @Inject
constructor(val service: LormeDorDataService) : LormeDorMarker {

    fun batchApply(packageCode: String, request: BatchApplyRequest) =
        service.batchApply(packageCode, request).wrapSingle()

    /**
     * The three ids are the package's category, province and city, sent as text; a missing one is
     * sent empty.
     */
    fun getSuggestedPackages(category: Long, region: Long?, city: Long?) =
        service.getSuggestedPackages(category.toString(), region?.toString().orEmpty(), city?.toString().orEmpty())
            .wrapSingle()

    fun getBatchItems(packageCode: String) = service.getBatchItems(packageCode).wrapSingle()

    // Flavor is sent twice: once as the call's own first argument and once inside the request
    // body, next to price, type, coupon, package id and listing id.
    fun getGateways(param: LormeDorGatewaysRequestObject) =
        service.getGateways(
            param.flavor,
            LormeDorGatewaysRequest(
                param.totalPrice, param.type, param.flavor, param.couponCode, param.packageId, param.listingId
            )
        ).wrapSingle()

    fun checkCouponCode(request: LormeDorCoupon.Request) = service.checkCouponCode(request).wrapSingle()

    /**
     * The signed-in user only gates the call; the list is mapped item by item, in order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getMyActivePackages(user: UserEntity, request: PackagesRequestObject) =
        service.getMyActivePackages(request.isActive, request.category, request.region, request.city)
            .wrapSingle()
            .map { packages ->
                packages.map {
                    // isActive comes from the request, not the response, so every mapped item
                    // carries the filter that was asked for.
                    PackageResponseObject(
                        it.code, it.packageCode, it.endAt, it.packageName, it.categoryName, it.categoryId,
                        it.subCategoryName, it.subCategoryId, it.regionName, it.regionId, it.cityName, it.cityId,
                        it.myPackageDetail.map { item -> item.toMyPackageItemsDetailObject() },
                        request.isActive
                    )
                }
            }

    fun getPaymentModalDetail(orderId: String) = service.getPaymentModalDetail(orderId).wrapSingle()

    // Unlike getMyActivePackages, isActive is not sent and the answer is returned unmapped.
    fun getAggregatedPackages(request: PackagesRequestObject) =
        service.getAggregatedPackages(request.category, request.region, request.city).wrapSingle()

    // As in getMyActivePackages, user is not used. Flavor goes both into the order body and as a
    // separate argument. A missing contactSupport or modal stays null in the response, and null
    // buttons stay null inside ContactSupportObject.
    @Suppress("UNUSED_PARAMETER")
    fun submitLormeDorOrder(user: UserEntity, request: PaymentOrderObject.Request) =
        service.submitLormeDorOrder(
            LormeDorOrder.Request(
                request.couponCode, request.packageId, request.flavor, request.listingId,
                request.externalServiceVersionCode, request.externalServiceVersionName, request.gatewayName
            ),
            request.flavor
        ).wrapSingle().map { response ->
            PaymentOrderObject.Response(
                response.message, response.url, response.success, response.packageId, response.token, response.type,
                response.contactSupport?.let { support ->
                    ContactSupportObject(support.buttons?.map { ButtonItemObject(it.link, it.title) }, support.message)
                },
                response.modal?.toPaymentDetails(),
                response.orderId
            )
        }
}
