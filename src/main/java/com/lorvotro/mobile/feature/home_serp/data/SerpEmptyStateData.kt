/*
 * Data class describing the empty-state row: an optional search message, the current FilterItem
 * and an isHomeOrSerp flag. Equality, hashing and copy therefore depend on those three fields.
 * writeToParcel writes string, FilterItem and then an int flag, and the Parcel constructor reads
 * them back in exactly that order.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.items.mv3.FilterItem

data class SerpEmptyStateData(
        val searchMessage: String? = null,
        val filterItem: FilterItem,
        val isHomeOrSerp: Boolean
) : Parcelable, BaseRecyclerData {

    override val type get()= VIEW_TYPE

    override val span get()= -10

    /**
     * A null searchMessage is written as a null string and read back as null by readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchMessage)
        dest.writeParcelable(filterItem, 0)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0.
        dest.writeInt(if (isHomeOrSerp) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Reading 1 == readInt() turns 1 back into true; any other value, including 0, gives false.
     * The FilterItem assertion throws if the item read is null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readParcelable<FilterItem>(FilterItem::class.java.classLoader)!!,
            1 == source.readInt()
    )

    companion object {
        const val VIEW_TYPE = R.layout.serp_empty_state

        @JvmField
        val CREATOR: Parcelable.Creator<SerpEmptyStateData> = object : Parcelable.Creator<SerpEmptyStateData> {
            override fun createFromParcel(source: Parcel): SerpEmptyStateData = SerpEmptyStateData(source)

            override fun newArray(size: Int): Array<SerpEmptyStateData?> = arrayOfNulls(size)
        }
    }
}
