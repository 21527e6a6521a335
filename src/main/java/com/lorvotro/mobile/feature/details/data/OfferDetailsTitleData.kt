/*
 * Describes a section title row by a string resource id. The id is stored as a plain int in the
 * parcel and read back unchanged.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import com.lorvotro.mobile.R

/**
 * Only the resource id is held, not the text itself. The text has to be resolved through resources
 * when the title is displayed.
 */
class OfferDetailsTitleData(@StringRes val titleRes: Int) : Parcelable, BaseRecyclerData {

    override val span = -10

    override val type = R.layout.offer_details_title

    constructor(source: Parcel) : this(
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsTitleData> = object : Parcelable.Creator<OfferDetailsTitleData> {
            override fun createFromParcel(source: Parcel): OfferDetailsTitleData {
                return OfferDetailsTitleData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsTitleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
