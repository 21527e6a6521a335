/*
 * Converts database entities into domain objects through internal extension functions, mostly
 * copying fields one to one into the domain constructors. The list helpers reuse the single-entity
 * mappers; district suggestions are first narrowed by filterDistricts. Some mappers set a field
 * after construction with apply. toCategoryObject calls itself to map the parent chain.
 */
package com.lorvotro.data.entity.mapper

import app.location.LocationSelection
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.domain.entity.AttributeBadgeObject
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.chat.ChatAttributesObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatRateObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.ChatSupportObject
import com.lorvotro.domain.entity.chat.DranoLinInfoObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus

internal fun CityEntity.toCityObject(): CityObject =
    CityObject(
        id = id,
        provinceId = provinceId,
        title = name,
        slug = slug,
        isCapital = isCapital,
        isRegionFilterable = allowedToFilterByDistrict,
        isRegionPostable = allowedToPostInDistrict,
        lat = lat.toDouble(),
        lng = lon.toDouble()
    )

internal fun DistrictEntity.toDistrictObject(): DistrictObject =
    DistrictObject(
        id = id,
        cityId = cityId,
        title = name
    )

internal fun FavoriteEntity.toFavoriteAdsObject(): FavoriteAdsObject =
    FavoriteAdsObject(
        id = id,
        adId = adId,
        title = title,
        image = thumbImageURL,
        videoThumbnail = thumbVideoURL,
        sortInfo = sortInfo,
        priceString = priceString,
        location = location,
        shopLogo = shopLogo,
        neighborhood = neighborhood
    )

internal fun ProvinceEntity.toProvinceObject(): ProvinceObject =
    ProvinceObject(
        id = id,
        title = name,
        slug = slug,
        isCityFilterable = allowedToFilterByCity
    )

/**
 * isSelected comes from the caller and is not read from the entity. A null dranoLinInfo or
 * rateInfo maps to a null field.
 */
internal fun ChatEntity.toChatObject(isSelected: Boolean): ChatObject =
    ChatObject(
        listingId = listingId,
        roomJid = roomJid,
        title = title,
        imageURL = image,
        price = price,
        nickname = nickname,
        lastMessage = preview,
        lastMessageTimestamp = timestamp,
        isUserAdOwner = isOwner,
        unreadCount = unreadCount,
        lastMessageId = lastMessageId,
        status = ChatStatus.fromValue(status),
        dranoLinInfo = this.dranoLinInfo?.run {
            DranoLinInfoObject(
                icon = this.icon,
                title = this.title,
                percent = this.percent
            )
        },
        attributes = this.rateInfo?.run {
            // Inside run, hideCallButton resolves against rateInfo first and falls back to the
            // ChatEntity, following Kotlin's innermost-receiver rule.
            ChatAttributesObject(
                rateObject = ChatRateObject(
                    showInterval = this.showInterval,
                    showMsgCount = this.showMsgCount,
                    discardedRateAt = this.discardedRateAt
                ),
                hideCallButton = hideCallButton
            )
        },
        supportInfo = this.supportChat.run {
            // Unlike the two fields above, supportInfo is built on every call from supportChat,
            // with no null check.
            ChatSupportObject(
                message = this.message,
                isSupport = this.isSupport
            )
        },
        isSelected = isSelected,
        isChatActive = active
    )

/**
 * profileImageStatus is looked up from the stored numeric status id through
 * ProfileImageStatus.getStateById.
 */
internal fun UserEntity.toUserObject(): UserObject =
    UserObject(
        id = id,
        mobileNumber = mobileNumber,
        emailAddress = emailAddress,
        xTicket = xTicket,
        notificationKey = notificationKey,
        chatId = chatId,
        nickname = nickname,
        isChatEnabled = isChatEnabled,
        isChatNotificationEnable = chatNotifications,
        avatar = avatar,
        profileImageStatus = ProfileImageStatus.getStateById(imageStatusId)
    )

/**
 * The parent is mapped recursively, one level per parentCategory, until a category with a null
 * parent ends the chain. modelsCount goes through apply, and this@toCategoryObject reads the
 * entity's value rather than the new object's.
 */
internal fun CategoryEntity.toCategoryObject(): CategoryObject =
    CategoryObject(
        id = id,
        title = title,
        sortOption = defaultSortOptionId,
        iconURL = iconUrl,
        imageURL = imageUrl,
        thumbnailImage = thumbnailUrl,
        hasOptionalDistrictSelection = optionalDistrictSelection,
        hasImageFilter = hasImageFilter,
        parentId = parent,
        isBrandSelectionEnable = isBrand,
        level = depth,
        hasChild = hasChildren,
        isTopCategory = topCategory,
        parent = parentCategory?.toCategoryObject()
    ).apply { modelsCount = this@toCategoryObject.modelsCount }

/**
 * Options arrive already mapped from the caller. Inside the badge's run block, title refers to the
 * badge's title, not the attribute's.
 */
internal fun AttributeEntity.toTopFilterAttributeObject(options: List<AttributeOptionObject>): TopFilterAttributeObject =
    TopFilterAttributeObject(
        id = id,
        title = title,
        order = order,
        index = index,
        isRequired = isRequired,
        attributeTypeId = attributeType,
        localyticsKey = localyticsKey,
        isSeparated = isSeparated,
        queryKey = queryKey,
        componentType = componentType,
        groupName = groupName,
        attributeBadge = this.badge?.run { AttributeBadgeObject(title = title, color = color) },
        attributes = options,
        isLast = this.isLast
    )

/**
 * The selected state comes from the caller and is set after construction instead of being passed
 * to the constructor.
 */
internal fun AttributeOptionEntity.toAttributeOptionObject(selected: Boolean): AttributeOptionObject =
    AttributeOptionObject(id = id, title = title).apply { this.selected = selected }

/**
 * Produces one suggestion per city, in input order. Both id and cityId hold the city id, and
 * addresses holds only the province name.
 */
internal fun List<CityEntity>.toCityLocationSuggestions(): ArrayList<LocationSuggestionObject> {
    return arrayListOf<LocationSuggestionObject>().apply {
        this@toCityLocationSuggestions.forEach { result ->
            val provinceSuggestionObject = LocationSuggestionObject(
                id = result.id,
                cityId = result.id,
                provinceId = result.provinceId,
                cityTitle = result.name,
                slug = result.slug,
                addresses = arrayListOf(result.provinceName),
                realType = LocationType.CITY,
                isRegionFilterable = result.allowedToFilterByDistrict,
                isRegionPostable = result.allowedToPostInDistrict
            )
            add(provinceSuggestionObject)
        }

    }
}

/**
 * Districts are first filtered by type, so type 101 keeps only listing-visible ones. Each
 * district's name fills both cityTitle and slug, and addresses lists province then city. The
 * region flags are always false.
 */
internal fun List<DistrictEntity>.toDistrictLocationSuggestions(districtType: Int): ArrayList<LocationSuggestionObject> {
    return arrayListOf<LocationSuggestionObject>().apply {
        this@toDistrictLocationSuggestions.filterDistricts(districtType).forEach { result ->
            val districtSuggestionObject = LocationSuggestionObject(
                id = result.id,
                cityId = result.cityId,
                provinceId = result.provinceId,
                cityTitle = result.name,
                slug = result.name,
                addresses = arrayListOf(result.provinceName, result.cityName),
                realType = LocationType.DISTRICT,
                isRegionFilterable = false,
                isRegionPostable = false
            )
            add(districtSuggestionObject)
        }
    }
}

// Type 101 keeps districts shown in post listing, types 102 and 104 keep districts shown in filters.
internal fun List<DistrictEntity>.filterDistricts(districtType: Int): List<DistrictEntity> {
    // Any other type, for example 103, returns the receiver list itself, unfiltered.
    return when (districtType) {
        101 -> this.filter {
            it.showInPostListing
        }
        102, 104 -> this.filter {
            it.showInFilters
        }
        else -> this
    }
}

/**
 * The ArrayList is sized to the input count up front, and each city is mapped in order.
 */
internal fun List<CityEntity>.toCityObjects(): ArrayList<CityObject> {
    return mapTo(ArrayList(size)) { it.toCityObject() }
}

/**
 * map builds a new list and toMutableList copies it, so callers get a mutable list separate from
 * the entities.
 */
internal fun List<FavoriteEntity>.toFavoriteAdsObjects(): MutableList<FavoriteAdsObject> {
    return map { it.toFavoriteAdsObject() }.toMutableList()
}

/**
 * cities always holds exactly one element, and that element is null when the selection has no
 * city.
 */
internal fun LocationSelection.toLocationObject(): LocationObject =
    LocationObject(
        province = province?.toProvinceObject(),
        cities = arrayListOf(city?.toCityObject()),
        district = district?.toDistrictObject()
    )
