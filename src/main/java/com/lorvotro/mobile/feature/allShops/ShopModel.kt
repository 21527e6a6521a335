/*
 * Holds one shop's listing data and lets Android carry it between components as a Parcel. The
 * Parcel constructor reads fields back in exactly the order writeToParcel writes them, and CREATOR
 * is what the framework calls to rebuild an instance. The nested features object goes through its
 * own Parcelable.
 */
package com.lorvotro.mobile.feature.allShops

import android.os.Parcel
import android.os.Parcelable

class ShopModel(
        val shopName: String?,
        private val slug: String,
        val description: String?,
        private val category: String,
        val adCount: Int?,
        val shopLogo: String,
        val updatedAt: Long,
        val location: String,
        val features: ShopFeature
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one. Slug, category, shopLogo, location and features
     * are non-null asserted, so a parcel holding null for any of them throws here.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()!!,
            source.readLong(),
            source.readString()!!,
            source.readParcelable<ShopFeature>(ShopFeature::class.java.classLoader)!!
    )

    /** The address of the shop's page, its slug (used by the list's tap event). */
    fun url(): String = slug

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(shopName)
        writeString(slug)
        writeString(description)
        writeString(category)
        // writeValue, paired with readValue above, keeps a null adCount null after the round trip,
        // where writeInt could not.
        writeValue(adCount)
        writeString(shopLogo)
        writeLong(updatedAt)
        writeString(location)
        writeParcelable(features, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopModel> = object : Parcelable.Creator<ShopModel> {
            override fun createFromParcel(source: Parcel): ShopModel = ShopModel(source)
            override fun newArray(size: Int): Array<ShopModel?> = arrayOfNulls(size)
        }
    }

}
