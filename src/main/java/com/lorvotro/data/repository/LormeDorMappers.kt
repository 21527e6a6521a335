/*
 * Converts the server's package, batch, coupon and payment-modal answers into domain objects. Each
 * mapper is a stateless object with an operator invoke, so it is called like a function, as
 * SuggestedPackagesMapper(response), in any order. Optional sections of an answer stay null in the
 * result instead of getting defaults. Payment modals, batch items and remaining counts go through
 * the extension functions imported from the mapper package, so BatchApplyMapper and
 * PaymentModalDetailMapper build payment details the same way.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.network.response.PaymentModalDetail
import com.lorvotro.data.entity.model.remote.lormedor.AggregatedPackages
import com.lorvotro.data.entity.model.remote.lormedor.BatchesResponse
import com.lorvotro.data.entity.model.remote.lormedor.PaymentModalDetailResponse
import com.lorvotro.data.entity.model.remote.lormedor.SuggestedPackagesResponse
import com.lorvotro.data.entity.model.remote.lormedor.coupon.LormeDorCoupon
import com.lorvotro.domain.entity.lormedor.AggregatedPackagesObject
import com.lorvotro.domain.entity.lormedor.PaymentModalDetailResponseObject
import com.lorvotro.domain.entity.lormedor.PrineViaItemObject
import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.domain.entity.lormedor.SuggestedPackagesMetaObject
import com.lorvotro.domain.entity.lormedor.SuggestedPackagesResponseObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesDataObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesImagesObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesResponseObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesThumbnailsObject
import com.lorvotro.domain.entity.lormedor.batchapply.EmptyStateObject
import com.lorvotro.domain.entity.lormedor.batchapply.PackageMetaObject
import com.lorvotro.domain.entity.lormedor.coupon.LormeDorCouponObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeDataObject
import mapper.toBatchItemObject
import mapper.toMyPackageItemsDetailObject
import mapper.toPaymentDetails

/** The answer of a batch apply is the payment modal shown after it. */
object BatchApplyMapper {
    /**
     * Maps the whole answer, which is non-null here, whereas PaymentModalDetailMapper maps only
     * its optional data.
     */
    operator fun invoke(response: PaymentModalDetail) = response.toPaymentDetails()
}

object SuggestedPackagesMapper {
    /**
     * A missing data list gives a null package list rather than an empty one, and only the VAT
     * value is kept from the meta; prices and discount percent are copied unchanged, with no
     * arithmetic.
     */
    operator fun invoke(response: SuggestedPackagesResponse) = SuggestedPackagesResponseObject(
        response.data?.map { prineVia ->
            PrineViaObject(
                prineVia.code, prineVia.name, prineVia.description, prineVia.price, prineVia.discountedPrice,
                prineVia.discountPercent,
                prineVia.prineViaItems.map {
                    // Each package's items are mapped one to one and in order.
                    PrineViaItemObject(
                        it.featureTitle, it.featureSubtitle, it.count, it.remaining, it.featureUnit, it.featureSlug,
                        it.featureType
                    )
                }
            )
        },
        response.meta?.let { SuggestedPackagesMetaObject(it.vat) }
    )
}

/**
 * Each batch's items keep their batch's id as parent; the meta items have parent 0.
 */
object BatchItemsMapper {
    /**
     * Images and thumbnails nest: no images gives null, and images without thumbnails give an
     * images object whose thumbnails are null. For example, a batch with id 7 and three items
     * yields three items with parent 7.
     */
    operator fun invoke(response: BatchesResponse) = BatchesResponseObject(
        response.data?.map { batch ->
            BatchesDataObject(
                batch.id,
                batch.images?.let { images ->
                    BatchesImagesObject(images.thumbnails?.let { BatchesThumbnailsObject(it.landscape, it.round) })
                },
                batch.items?.map { it.toBatchItemObject(batch.id) },
                batch.timePassedLabel,
                batch.title
            )
        },
        response.meta?.run {
            // Arguments are passed by position, so their order must follow PackageMetaObject's
            // constructor; the empty state is kept only when the server sends one.
            PackageMetaObject(
                categoryId, categoryName, cityId, cityName, code, endAt, items?.map { it.toBatchItemObject(0) },
                packageName, regionId, regionName, subCategoryId, subCategoryName,
                emptyState?.let { EmptyStateObject(it.text, it.image) }, rulesUrl
            )
        }
    )
}

object CouponCodeMapper {
    /**
     * Message and success are always copied; type and discount are mapped only when data is
     * present, otherwise the coupon data is null.
     */
    operator fun invoke(response: LormeDorCoupon.Response) = LormeDorCouponObject.Response(
        response.message, response.success, response.data?.let { CouponCodeDataObject(it.type, it.discount) }
    )
}

/** The screens read the modal object and its data (null when the answer has none). */
object PaymentModalDetailMapper {
    operator fun invoke(response: PaymentModalDetailResponse) = PaymentModalDetailResponseObject(response.data?.toPaymentDetails())
}

object AggregatedPackagesMapper {
    /**
     * A missing remainingCounts list stays null, and minExpireDays is copied as it comes.
     */
    operator fun invoke(response: AggregatedPackages) = AggregatedPackagesObject(
        response.remainingCounts?.map { it.toMyPackageItemsDetailObject() }, response.minExpireDays
    )
}
