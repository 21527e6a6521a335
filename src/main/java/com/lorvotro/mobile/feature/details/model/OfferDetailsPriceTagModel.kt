/*
 * Carries a price tag's label, icon and color strings. Gson reads them from the label, icon and
 * color JSON keys, and the class is passed between components as a Parcelable, writing the three
 * strings in the order the Parcel constructor reads them.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import proguard.annotation.KeepClassMembers

@KeepClassMembers
data class OfferDetailsPriceTagModel(
    @SerializedName("label")
    val label: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("color")
    val color: String
) : Parcelable {
    /**
     * A null string in the parcel becomes an empty string, so no field holds null after
     * unparcelling.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(icon)
        dest.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferDetailsPriceTagModel> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsPriceTagModel {
            return OfferDetailsPriceTagModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferDetailsPriceTagModel?> {
            return arrayOfNulls(size)
        }
    }
}
