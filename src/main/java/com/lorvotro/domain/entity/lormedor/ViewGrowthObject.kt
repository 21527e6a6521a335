/*
 * Carries an ad's id, category, region, city and payment details as a serializable value. The
 * companion factory builds one from a post-ad response. Callers can then fill in the order id and
 * type afterwards.
 */
package com.lorvotro.domain.entity.lormedor

import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import java.io.Serializable

/**
 * Only adId is required and every other field defaults to null; the category and location fields
 * are var so they can be changed after creation, while action, feature, modal and packageCode are
 * fixed.
 */
data class ViewGrowthObject(val adId: Long,
                            val action: Int? = null,
                            val feature: String? = null,
                            var firstLevelCategoryId: Long? = null,
                            var secondLevelCategoryId: Long? = null,
                            var firstLevelCategoryName: String? = null,
                            var secondLevelCategoryName: String? = null,
                            var regionId: Long? = null,
                            var regionName: String? = null,
                            var cityId: Long? = null,
                            var cityName: String? = null,
                            val modal: PaymentDetails? = null,
                            val packageCode: String? = null) : Serializable {
    /**
     * Declared in the body, not the constructor, so orderId and type are left out of equals,
     * hashCode, toString and copy, and a copy starts with both null.
     */
    var orderId: String? = null
    var type: String? = null

    companion object {
        /**
         * Province id and name map onto the region fields; feature and packageCode stay null, and
         * orderId and type are left unset.
         */
        fun fromPostAd(postAdResponseObject: PostAdResponseObject): ViewGrowthObject {
            return ViewGrowthObject(
                    adId = postAdResponseObject.id,
                    action = postAdResponseObject.action,
                    secondLevelCategoryId = postAdResponseObject.secondLevelCategoryId,
                    firstLevelCategoryId = postAdResponseObject.firstLevelCategoryId,
                    firstLevelCategoryName = postAdResponseObject.firstLevelCategoryName,
                    secondLevelCategoryName = postAdResponseObject.secondLevelCategoryName,
                    regionId = postAdResponseObject.provinceId,
                    cityId = postAdResponseObject.cityId,
                    cityName = postAdResponseObject.cityName,
                    regionName = postAdResponseObject.provinceName,
                    modal = postAdResponseObject.modal
            )
        }
    }
}
