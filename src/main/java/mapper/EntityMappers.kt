/*
 * Extension functions that copy remote response models into domain entities, field by field,
 * without changing any values. Nested and optional parts are mapped only when present, so a null
 * source part becomes a null target part. The batch-item mapper also records which cart the item
 * belongs to.
 */
package mapper

import com.lorvotro.core.common.data.network.response.PaymentModalDetail
import com.lorvotro.core.common.domain.entity.PaymentActions
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.core.common.domain.entity.PrimaryPaymentAction
import com.lorvotro.core.common.domain.entity.SecondaryPaymentAction
import com.lorvotro.data.entity.model.remote.checkout.GatewayData
import com.lorvotro.data.entity.model.remote.lormedor.BatchItem
import com.lorvotro.data.entity.model.remote.lormedor.MyPackageItemsDetail
import com.lorvotro.domain.entity.checkout.GatewayDataObject
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.domain.entity.lormedor.MyPackageItemsDetailObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject

/**
 * Actions, primary and secondary are each wrapped with safe calls, so a missing part stays null
 * instead of becoming an empty action object.
 */
fun PaymentModalDetail.toPaymentDetails(): PaymentDetails {
    return PaymentDetails(
        type = this.type,
        referenceId = this.referenceId,
        listingId = this.listingId,
        title = this.title,
        description = this.description,
        body = this.body,
        downloadUrl = this.downloadUrl,
        actions = this.actions?.let { action ->
            PaymentActions(
                primary = action.primary?.let { primary ->
                    PrimaryPaymentAction(
                        type = primary.type,
                        text = primary.text,
                        url = primary.url
                    )
                },
                secondary = action.secondary?.let { secondary ->
                    SecondaryPaymentAction(
                        type = secondary.type,
                        text = secondary.text
                    )
                }
            )
        },
        success = this.success
    )
}

fun GatewayData.toGatewayDataObject(): GatewayDataObject {
    // Gateways keep their order, and an empty gateway list gives an empty result list.
    val list = gateways.map {
        GatewayObject(
            logo = it.logo,
            title = it.title,
            type = it.type,
            description = it.description,
            name = it.name,
            typeKey = it.typeKey
        )
    }
    // toNotice runs only when noticeData is non-null; otherwise the notice is passed as null.
    return GatewayDataObject(list, noticeData?.toNotice())
}

fun MyPackageItemsDetail.toMyPackageItemsDetailObject(): MyPackageItemsDetailObject {
    // Arguments are positional, so their order must match the constructor's parameter order.
    // Swapping two values of the same type, such as count and remaining, would still compile.
    return MyPackageItemsDetailObject(featureSlug, featureTitle, featureSubtitle,
            count, remaining, trumpetSlug, featureUnit)
}

fun BatchItem.toBatchItemObject(cartId: Long) = BatchItemObject(
    count = count,
    enabled = enabled,
    featureSlug = featureSlug,
    featureSubtitle = featureSubtitle,
    featureTitle = featureTitle,
    featureType = featureType,
    remaining = remaining,
    trumpetSlug = trumpetSlug,
    trumpetType = trumpetType,
    image = image
).apply {
    // parentId is not a constructor parameter, so it is set after construction to tie the item to
    // the given cart id.
    this.parentId = cartId
}
