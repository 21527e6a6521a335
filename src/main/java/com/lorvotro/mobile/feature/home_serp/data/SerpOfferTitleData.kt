/*
 * Holds a section title and a flag for drawing its line as a recycler row, and flattens both into
 * a Parcel.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpOfferTitleData(val title: String, val showLine: Boolean = true) : Parcelable,
        BaseRecyclerData {

    override val span: Int get() {
        return -10
    }

    override val type: Int get() {
        return VIEW_TYPE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The boolean goes in as an int: true writes 1 and false writes 0.
        dest.writeInt(if (showLine) 1 else 0)
    }

    /**
     * Reads in the same order as writeToParcel, title then int; 1 gives showLine true and any
     * other value gives false, so a stored 0 comes back false.
     */
    constructor(source: Parcel) : this(source.readString()!!, 1 == source.readInt())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerpOfferTitleData> = object : Parcelable.Creator<SerpOfferTitleData> {
            override fun createFromParcel(source: Parcel): SerpOfferTitleData {
                return SerpOfferTitleData(source)
            }

            override fun newArray(size: Int): Array<SerpOfferTitleData?> {
                return arrayOfNulls(size)
            }
        }

        const val VIEW_TYPE = R.layout.serp_title_item
    }
}
