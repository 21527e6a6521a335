/*
 * Describes a loading row with no data, tied to the loader_row layout; it can be parcelled even
 * though nothing is stored.
 */
package com.lorvotro.mobile.feature.serp.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SerpLoaderData() : BaseRecyclerData, Parcelable {

    /**
     * Reads nothing because writeToParcel writes nothing, so restoring yields a fresh instance,
     * and equality stays by identity.
     */
    constructor(source: Parcel) : this()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SerpLoaderData> = SerpLoaderCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    override val type: Int
        get() = R.layout.loader_row

    override val span: Int
        get() = -10

    class SerpLoaderCreator : Parcelable.Creator<SerpLoaderData> {

        override fun createFromParcel(source: Parcel): SerpLoaderData = SerpLoaderData(source)

        override fun newArray(size: Int): Array<SerpLoaderData?> = arrayOfNulls(size)

    }

}
