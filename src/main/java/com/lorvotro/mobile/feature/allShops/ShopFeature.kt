/*
 * Holds three boolean shop flags and makes them Parcelable by writing each as an int, 1 for true
 * and 0 otherwise.
 */
package com.lorvotro.mobile.feature.allShops

import android.os.Parcel
import android.os.Parcelable

/**
 * Feature List
 */
data class ShopFeature(val bump: Boolean,
                       val specialItems: Boolean,
                       val watermark: Boolean) : Parcelable {
    /**
     * Reads the flags in the order writeToParcel writes them; any change to one order must be made
     * in both.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt((if (bump) 1 else 0))
            writeInt((if (specialItems) 1 else 0))
            writeInt((if (watermark) 1 else 0))
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopFeature> = object : Parcelable.Creator<ShopFeature> {
            override fun createFromParcel(source: Parcel): ShopFeature = ShopFeature(source)
            override fun newArray(size: Int): Array<ShopFeature?> = arrayOfNulls(size)
        }
    }
}
