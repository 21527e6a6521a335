/*
 * Holds one bump entry that Gson fills from JSON (the key id goes into bumpId) and that is passed
 * between Android components as a Parcel. The Parcel constructor reads the ten fields in the same
 * order writeToParcel writes them, with each boolean stored as one byte.
 */
package com.lorvotro.mobile.feature.bradaVel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * selected is the only mutable field and defaults to false.
 */
data class BumpModel(
        @SerializedName("id") val bumpId: Int,
        val categoryId: Int,
        val bumpType: String,
        val priority: Int,
        val enabled: Boolean,
        val sku: String,
        val title: String,
        val color: String,
        var selected: Boolean = false,
        val description: String?

) : Parcelable {
    /**
     * Any change to field order or types must be made in writeToParcel too. The !! reads throw if
     * bumpType, sku, title or color come back null; only description may be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bumpId)
        parcel.writeInt(categoryId)
        parcel.writeString(bumpType)
        parcel.writeInt(priority)
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeString(sku)
        parcel.writeString(title)
        parcel.writeString(color)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BumpModel> {
        override fun createFromParcel(parcel: Parcel): BumpModel {
            return BumpModel(parcel)
        }

        override fun newArray(size: Int): Array<BumpModel?> {
            return arrayOfNulls(size)
        }
    }
}
