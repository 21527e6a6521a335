/*
 * Turns the post-ad feature's stored rows and server answers into domain objects through stateless
 * extension functions that share no state and need no call order. Categories are built recursively
 * through parentCategory, so one call yields the whole chain up to the root, and modelsCount is
 * set after construction. The post answer's seller-secure status is matched by statusId, falling
 * back to NO_SECURE for any unknown id, and its category and location fields are copied from the
 * request. The reloaded listing takes the deepest category name present, level3 before level2
 * before level1, and any attribute without an id gets 0.
 */
package com.lorvotro.data.repository

import com.google.gson.Gson
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity
import com.lorvotro.data.entity.model.remote.addetails.PostedAd
import com.lorvotro.data.entity.model.remote.postad.PostAd
import com.lorvotro.domain.entity.AttributeBadgeObject
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.OptionSourceAttributeObject
import com.lorvotro.domain.entity.OptionSourceItemObject
import com.lorvotro.domain.entity.PostedAdLocationObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.ad.AdTagObject
import com.lorvotro.domain.entity.addetails.LeasingObject
import com.lorvotro.domain.entity.addetails.PostedAdObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.myad.ModerationStatusObject
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import com.lorvotro.domain.entity.postad.SellerSecureStatus
import com.lorvotro.domain.entity.zaldefen.ButtonItemObject
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject
import com.lorvotro.core.common.domain.entity.UploadState
import app.listing.model.VirtualAttribute
import mapper.toPaymentDetails

/** The draft is stored as the JSON SavePostAdDraftUseCase writes; it is read back with a default Gson. */
internal fun PostAdDraftEntity.toPostAdDraftObject(): PostAdDraftObject =
    Gson().fromJson(data, PostAdDraftObject::class.java)

/** The stored category with its parent chain. */
internal fun CategoryEntity.toCategory(): CategoryObject =
    CategoryObject(id, title, defaultSortOptionId, iconUrl, imageUrl, thumbnailUrl, optionalDistrictSelection, hasImageFilter,
        parent, isBrand, depth, hasChildren, topCategory, parentCategory?.toCategory())
        .also { it.modelsCount = modelsCount }

/** A post-ad attribute with the given options. */
internal fun AttributeEntity.toAttribute(options: List<AttributeOptionEntity>): TopFilterAttributeObject =
    TopFilterAttributeObject(
        id = id, title = title, order = order, index = index, isRequired = isRequired, attributeType = attributeType,
        localyticsKey = localyticsKey, isSeparated = isSeparated, queryKey = queryKey, componentType = componentType,
        groupName = groupName, badge = badge?.run { AttributeBadgeObject(title, color) },
        options = options.map { AttributeOptionObject(it.id, it.title) }, isLast = isLast
    )

/** An option-source entry with its items; virtualId is the related attribute whose options it replaces. */
internal fun Map.Entry<OptionSourceAttributeEntity, List<OptionSourceItemEntity>>.toAttribute(): OptionSourceAttributeObject =
    OptionSourceAttributeObject(key.id, key.attributeId, key.optionId, key.relatedAttributeId,
        value.map { OptionSourceItemObject(it.id, it.value, it.relatedOptionId) })

/** The server answer, with the category and location names taken from the request that was sent. */
internal fun PostAd.Response.toPostAdResponseObject(request: PostAdRequestObject): PostAdResponseObject =
    PostAdResponseObject(
        id, title, message,
        contactSupport?.let { support -> ContactSupportObject(support.buttons?.map { ButtonItemObject(it.link, it.title) }, support.message) },
        null, action,
        SellerSecureStatus.values().firstOrNull { it.statusId == sellerSecureStatus } ?: SellerSecureStatus.NO_SECURE,
        request.secondLevelCategoryId, request.secondLevelCategoryName,
        request.firstLevelCategoryId, request.firstLevelCategoryName,
        request.categoryId, request.categoryName,
        request.provinceId, request.provinceName,
        request.cityId, request.cityName,
        request.locationName,
        modal?.toPaymentDetails()
    )

/** The user's own listing as the edit form reloads it: images come back as already uploaded keys. */
internal fun PostedAd.toPostAd(): PostedAdObject =
    PostedAdObject(
        id.toLong(), title,
        location.run { PostedAdLocationObject(region, city, neighbourhood, locationID, locationType) },
        priceString, sortInfo, contactInfo,
        priceTag?.run { AdTagObject(label, icon, color) },
        null, description,
        images.map { PostAdImageObject(it.key, false, UploadState.UPLOADED, null, null, null) },
        CategoryObject(category.id, category.level3 ?: category.level2 ?: category.level1, false),
        attributes.map { attribute ->
            TopFilterAttributeObject(id = attribute.id ?: 0L, title = attribute.title, localyticsKey = attribute.localyticsKey,
                componentType = 0, attributeRealValue = attribute.attributeRealValue).apply { value = attribute.value }
        },
        userType, ownerId, showContact, phoneNumberIsVerified, phoneNumber, isChatEnabled, chatId,
        leasing?.run { LeasingObject(title, url) },
        null, null,
        moderationStatus?.run { ModerationStatusObject(status, title, color) },
        expirationDate, null
    )

/**
 * Copies the three ids by position, so reordering same-typed parameters in VirtualAttribute's
 * constructor would swap the values here without a compile error.
 */
internal fun VirtualAttributeEntity.toVirtualAttribute(): VirtualAttribute = VirtualAttribute(id, virtualId, attributeId)
