/*
 * Describes the loading row of a recycler list; it holds no data, so nothing is written to or read
 * from a Parcel.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpLoaderData() : BaseRecyclerData {

    /**
     * Returns -10, the same span as the message and title rows, whereas offer rows return 1.
     */
    override val span: Int get() = -10

    override val type: Int get() = VIEW_TYPE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    constructor(source: Parcel) : this() {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerpLoaderData> = object : Parcelable.Creator<SerpLoaderData> {
            override fun createFromParcel(source: Parcel): SerpLoaderData {
                return SerpLoaderData(source)
            }

            override fun newArray(size: Int): Array<SerpLoaderData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The layout id doubles as the view type.
         */
        const val VIEW_TYPE = R.layout.loader_row
    }
}
