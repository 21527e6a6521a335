/*
 * Holds an ad being posted as one mutable value implementing DomainObject: its category levels,
 * text, images, location, telephone, user type, filter attributes and ad id.
 */
package com.lorvotro.domain.entity.postad

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.Image
import com.lorvotro.domain.entity.SerpFilterAttributeObject

/**
 * Every property has a default, so PostAdRequestObject() builds an empty request to fill by
 * assignment; copy() shares the images and attributes lists.
 */
data class PostAdRequestObject(

    var secondLevelCategoryId: Long? = 0,
    var secondLevelCategoryName: String? = null,
    var firstLevelCategoryId: Long? = 0,
    var firstLevelCategoryName: String? = null,
    var categoryId: Long = 0,
    var categoryName: String? = null,
    var title: String = "",
    var description: String = "",
    var images: List<Image> = listOf(),

    var locationId: Long = 0,
    var provinceId: Long = 0,
    var provinceName: String? = null,
    var cityId: Long = 0,
    var cityName: String? = null,
    var locationName: String? = null,
    var locationType: Int = 0,
    var districtName: String? = "",
    var latitude: String = "",
    var longitude: String = "",
    var telephone: String = "",

    var userType: Int = 0,

    var attributes: MutableList<SerpFilterAttributeObject> = mutableListOf(),

    var adId: Long = 0

) : DomainObject
