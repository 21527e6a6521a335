/*
 * The remote features page, payment, coupon check and gateway responses become domain objects.
 * BradaVelMapper walks the page from the top and hands each group's bumps, items and ad limit to
 * mapBump, mapItem and mapAdLimit. Those helpers share mapDialog for their info dialogs. The small
 * mappers are objects with an operator invoke, so callers can use them like plain functions.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.CityDao
import com.lorvotro.data.entity.model.remote.checkout.GatewayData
import com.lorvotro.data.entity.model.remote.zaldefen.AdLimit
import com.lorvotro.data.entity.model.remote.zaldefen.Bump
import com.lorvotro.data.entity.model.remote.zaldefen.DialogData
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFen
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenItem
import com.lorvotro.data.entity.model.remote.zaldefen.ZaldeFenPayment
import com.lorvotro.data.entity.model.remote.zaldefen.coupon.CouponCodeCheck
import com.lorvotro.domain.entity.common.InfoContentObject
import com.lorvotro.domain.entity.infoDialog.ActionDataObject
import com.lorvotro.domain.entity.zaldefen.AdLimitInfoObject
import com.lorvotro.domain.entity.zaldefen.AdLimitObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.domain.entity.zaldefen.ButtonItemObject
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject
import com.lorvotro.domain.entity.zaldefen.DialogObject
import com.lorvotro.domain.entity.zaldefen.InfoObject
import com.lorvotro.domain.entity.zaldefen.SecureDataObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenPaymentObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeCheckObject
import com.lorvotro.domain.entity.zaldefen.coupon.CouponCodeDataObject
import mapper.toGatewayDataObject
import mapper.toPaymentDetails

/** Maps the remote features page field by field; city, region and category names come from the DAOs. */
class BradaVelMapper(private val cityDao: CityDao, private val categoryDao: CategoryDao) {
    operator fun invoke(data: ZaldeFen): ZaldeFenObject {
        // The city is looked up once, before the result is built. With no info or no city id, both
        // the city name and the province name are null.
        val city = data.info?.city?.let { cityDao.selectSync(it) }
        // Groups keep their order. A group's bumps, items and ad limit each stay null when absent,
        // as does a null group list.
        return ZaldeFenObject(
            data.info?.let {
                // Category and subcategory titles are looked up by id, and an id with no stored
                // row gives a null title.
                InfoObject(
                    it.zaldeFenTitle, it.zaldeFenDescription, it.zaldeFenHeader, it.bradaVelBack,
                    it.category, it.subCategory, it.region, it.city,
                    city?.name, city?.provinceName,
                    it.category?.let { id -> categoryDao.select(id)?.title },
                    it.subCategory?.let { id -> categoryDao.select(id)?.title }
                )
            },
            data.VATPercent,
            data.secureData?.let {
                // The activation dialog goes through mapDialog only when it is present.
                SecureDataObject(it.showPopup, it.link, it.openEvent, it.submitEvent, it.activationDialog?.let(::mapDialog))
            },
            data.walletBalance,
            data.groups?.map { group ->
                ZaldeFenGroupObject(
                    group.bumps?.map(::mapBump),
                    group.bradaVel?.map(::mapItem),
                    group.adLimit?.let(::mapAdLimit),
                    group.title
                )
            }
        )
    }
}

/**
 * Content items keep their order, and each content action keeps only its resumeId.
 */
internal fun mapDialog(info: DialogData) = DialogObject(info.image, info.description, info.content.map { c ->
    InfoContentObject(c.type, c.url, c.title, c.text, c.icon, c.action?.let { a -> ActionDataObject(a.resumeId) })
}, info.action)

/**
 * The bump's items, info dialog, price, enabled flag and remaining count are carried with it.
 */
internal fun mapBump(bump: Bump) = BumpObject(
    bump.id, bump.title, bump.description, bump.imageUrl, bump.badgeUrl,
    bump.items?.map {
        // After each item is built, bumpId is set to the parent bump's id, so an item alone still
        // names its bump.
        BumpItemObject(
            it.id, it.title, it.description, it.price, it.analyticsKey, it.bumpType,
            discount = it.discount, oldPrice = it.oldPrice, enabled = it.enabled, remaining = it.remaining
        ).apply { bumpId = bump.id }
    },
    bump.itemsTitle, bump.info?.let(::mapDialog), bump.price, bump.enabled, bump.remaining
)

/**
 * The item's options keep their order, and its info dialog goes through mapDialog.
 */
internal fun mapItem(item: ZaldeFenItem) = ZaldeFenItemObject(
    item.id, item.title, item.description, item.image, item.moreInfo, item.price, item.sortOrder,
    item.groupTitle, item.groupId, item.analyticsKey, item.info?.let(::mapDialog),
    item.options?.map {
        // Each option is stamped with its parent item's id and that item's interactive flag after
        // construction.
        ZaldeFenOptionObject(it.id, it.title, it.description, it.price, it.analyticsKey, it.type, it.icon, it.discount, it.oldPrice)
            .apply { zaldeFenId = item.id; isParentInteractive = item.interactive }
    },
    item.optionsTitle, item.selected, item.interactive, item.enabled, item.remaining
)

/**
 * Both the plain and the with-bump variants are kept side by side, and each info block keeps only
 * its image.
 */
internal fun mapAdLimit(limit: AdLimit) = AdLimitObject(
    limit.id, limit.title, limit.description, limit.price, limit.analyticsKey,
    limit.info?.let { AdLimitInfoObject(it.image) }, limit.idWithBump, limit.titleWithBump,
    limit.descriptionWithBump, limit.infoWithBump?.let { AdLimitInfoObject(it.image) },
    limit.remaining, limit.priceWithBump, limit.remainingWithBump
)

object SendSelectedMapper {
    // The contact support buttons become link and title pairs, and the modal goes through
    // toPaymentDetails when present.
    operator fun invoke(response: ZaldeFenPayment.Response) = ZaldeFenPaymentObject.Response(
        response.message, response.url, response.success, response.packageId, response.token, response.type,
        response.contactSupport?.let { support ->
            ContactSupportObject(support.buttons?.map { ButtonItemObject(it.link, it.title) }, support.message)
        },
        response.modal?.toPaymentDetails(),
        response.orderId
    )
}

object CouponCheckMapper {
    /**
     * The coupon data, its type and discount, is mapped only when the server sends it.
     */
    operator fun invoke(response: CouponCodeCheck.Response) = CouponCodeCheckObject.Response(
        response.message, response.success, response.data?.let { CouponCodeDataObject(it.type, it.discount) }, response.code
    )
}

object GatewaysMapper {
    /**
     * The work is handed to toGatewayDataObject.
     */
    operator fun invoke(data: GatewayData) = data.toGatewayDataObject()
}
