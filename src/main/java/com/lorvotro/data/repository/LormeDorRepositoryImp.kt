/*
 * Implements OnlinePackageRepository by turning domain package, coupon, gateway and order requests
 * into calls on a LormeDorSourceImpl, and most responses are mapped into domain objects by mapper
 * functions. The two calls that need the user first load the stored user from the user data source
 * and chain the package request onto it with flatMap. If loading the user fails, the error skips
 * the flatMap and the package request never starts. Those two calls return the source's result
 * without a mapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.data.datasource.user.UserMarker
import com.lorvotro.data.entity.model.remote.lormedor.BatchApplyRequest
import com.lorvotro.data.entity.model.remote.lormedor.BatchFeatures
import com.lorvotro.data.entity.model.remote.lormedor.coupon.LormeDorCoupon
import com.lorvotro.domain.entity.checkout.LormeDorGatewaysRequestObject
import com.lorvotro.domain.entity.lormedor.PaymentOrderObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchApplyRequestObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import com.lorvotro.domain.entity.packages.PackagesRequestObject

import repository.OnlinePackageRepository

import javax.inject.Inject

import lormedor.LormeDorMarker
import lormedor.LormeDorSourceImpl

class LormeDorRepositoryImp @Inject constructor(
        private val userDataSource: UserMarker,
        private val dataSourceLormeDor: LormeDorMarker
) : OnlinePackageRepository {

    /**
     * This getter casts again on every access, so a dataSourceLormeDor that is not a
     * LormeDorSourceImpl fails with ClassCastException on first use rather than at injection.
     */
    private val source get() = dataSourceLormeDor as LormeDorSourceImpl

    /**
     * Each item becomes a BatchFeatures of its listing and features, keeping list order, and an
     * empty items list gives a BatchApplyRequest with no entries.
     */
    override fun batchApply(
            packageCode: String,
            param: BatchApplyRequestObject
    ) =
            source
                    .batchApply(packageCode, BatchApplyRequest(param.items
                            .map { item ->
                                BatchFeatures(item.listing, item.features)
                            }))
                    .map { BatchApplyMapper(it) }

    /**
     * cityId and userRegisterDays may be null and are passed on as given.
     */
    override fun getSuggestedPackages(
            listingId: Long,
            cityId: Long?,
            userRegisterDays: Long?
    ) =
            source.getSuggestedPackages(listingId, cityId, userRegisterDays)
                    .map { SuggestedPackagesMapper(it) }

    override fun getBatchItems(packageCode: String) =
            source.getBatchItems(packageCode).map { BatchItemsMapper(it) }

    override fun getGateways(param: LormeDorGatewaysRequestObject) =
            source.getGateways(param)
                    .map { GatewaysMapper(it) }

    /**
     * Only couponCode and packageId are copied into the remote coupon request.
     */
    override fun checkCouponCode(requestBody: LormeDorCouponObject.Request) =
            source
                    .checkCouponCode(LormeDorCoupon.Request(
                            couponCode = requestBody.couponCode,
                            packageId = requestBody.packageId
                    ))
                    .map { CouponCodeMapper(it) }

    // Loads the stored user before requesting the user's active packages
    override fun getMyActivePackages(packagesRequestObject: PackagesRequestObject) =
            (userDataSource as SmartUserDataSource)
                    .getUser()
                    .doOnError {
                        // doOnError only logs the error here: it does not consume it, so the error
                        // still reaches the subscriber.
                        it.printStackTrace()
                    }
                    .flatMap { user ->
                        source.getMyActivePackages(user, packagesRequestObject)
                    }

    override fun getPaymentModalDetail(orderId: String) =
            source
                    .getPaymentModalDetail(orderId)
                    .map { PaymentModalDetailMapper(it) }

    override fun getAggregatedPackages(packagesRequestObject: PackagesRequestObject) =
            source
                    .getAggregatedPackages(packagesRequestObject)
                    .map { AggregatedPackagesMapper(it) }

    // Loads the stored user before submitting the order
    override fun submitLormeDorOrder(requestBody: PaymentOrderObject.Request) =
            (userDataSource as SmartUserDataSource)
                    .getUser()
                    .doOnError {
                        // As in getMyActivePackages, the error is printed and then still passed
                        // downstream, and the order request is skipped.
                        it.printStackTrace()
                    }
                    .flatMap { user ->
                        source.submitLormeDorOrder(user, requestBody)
                    }
}
