/*
 * Groups an ad-posting request body and its response under one sealed type, with Gson mapping the
 * renamed id keys. The response overrides the data-class equality so that only two fields decide
 * it.
 */
package com.lorvotro.data.entity.model.remote.postad

import com.google.gson.annotations.SerializedName

import com.lorvotro.core.common.data.network.response.ContactSupport
import com.lorvotro.core.common.data.network.response.PaymentModalDetail
import com.lorvotro.domain.entity.Image

sealed class PostAd {

    /**
     * Property names serve as JSON keys, except the ids renamed by SerializedName; districtName is
     * the only nullable field.
     */
    data class Request(
        @SerializedName("categoryID")
        val categoryId: Long,
        val title: String,
        val description: String,
        val images: List<Image>,
        @SerializedName("locationID")
        val locationId: Long,
        val locationType: Int,
        val latitude: String,
        val longitude: String,
        val telephone: String,
        val userType: Int,
        val attributes: List<Attribute>,
        val districtName: String?,
        val adId: Long
    ) : PostAd()

    /**
     * action defaults to 0 when built in Kotlin without it; sellerSecureStatus is read from the
     * dranoLinFlag key.
     */
    data class Response(
        @SerializedName("listingID")
        val id: Long,
        val title: String?,
        val message: String?,
        val contactSupport: ContactSupport?,
        val action: Int = 0,
        @SerializedName("dranoLinFlag")
        val sellerSecureStatus: Int?,
        val modal: PaymentModalDetail?
    ) : PostAd() {

        // Equality only considers the listing id and title.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing javaClass makes null or any other type unequal.
            if (javaClass != other?.javaClass) {
                return false
            }

            // The class check above makes this cast succeed.
            other as Response

            if (id != other.id) {
                return false
            }
            if (title != other.title) {
                return false
            }

            return true
        }

        /**
         * Hashes the same fields equals compares, e.g. id 5 with null title gives 31*5+0 = 155.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }
    }

}
