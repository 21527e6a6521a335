/*
 * Marks a loading row in the details list. The only flag it holds is isLoading, which it writes to
 * and reads from a parcel as a 1 or 0 int.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

/**
 * The primary constructor is private, so outside code cannot pick the flag. It can only create a
 * loading item through the no-argument constructor or restore one from a parcel.
 */
class OfferDetailsLoadingData private constructor(val isLoading: Boolean) : Parcelable, BaseRecyclerData {

    override val span = -10

    override val type = R.layout.offer_details_loading

    /**
     * Always creates the item with isLoading set to true.
     */
    constructor() : this(true)

    constructor(source: Parcel) : this(
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isLoading) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsLoadingData> = object : Parcelable.Creator<OfferDetailsLoadingData> {
            override fun createFromParcel(source: Parcel): OfferDetailsLoadingData {
                return OfferDetailsLoadingData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsLoadingData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
