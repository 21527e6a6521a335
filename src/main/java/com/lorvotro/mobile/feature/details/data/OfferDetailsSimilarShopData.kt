/*
 * Describes a similar shop for a details row with a span of 1. It carries an id, slug, optional
 * title, image and optional location. It parcels these five values in one fixed order. Equality
 * and hashing cover the same five values, so two items with equal contents compare equal, as list
 * diffing or hash-based collections would need.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

class OfferDetailsSimilarShopData(val shopId: Long, val slug: String, val title: String?, val image: String,
                                  val location: String?) : Parcelable, BaseRecyclerData {

    override val span: Int = 1

    override val type: Int = R.layout.offer_details_similar_shop

    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(shopId)
        dest.writeString(slug)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(location)
    }

    override fun describeContents() = 0

    /**
     * Matches only another OfferDetailsSimilarShopData. For example, two items with shop id 5 but
     * different titles are unequal, since all five fields must match.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is OfferDetailsSimilarShopData -> shopId == other.shopId && slug == other.slug
                && title == other.title && image == other.image && location == other.location

        else -> false
    }

    /**
     * Combines the fields in equals order with the usual 31 multiplier, so equal items always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = shopId.hashCode()
        result = 31 * result + slug.hashCode()
        // A null title adds 0 instead of calling hashCode, which keeps null-safe fields from
        // throwing.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field by name, in constructor order, in the style of a data class.
     */
    override fun toString(): String {
        return "OfferDetailsSimilarShopData(shopId=$shopId, slug=$slug, title=$title, image=$image, location=$location)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsSimilarShopData> = object : Parcelable.Creator<OfferDetailsSimilarShopData> {
            override fun createFromParcel(source: Parcel): OfferDetailsSimilarShopData {
                return OfferDetailsSimilarShopData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsSimilarShopData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
