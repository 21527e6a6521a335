package com.lorvotro.mobile.feature.home.category.recycler

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class HomeCategoryData(val categoryId: Long,
                       val title: String,
                       val displayTitle: String,
                       val imageUrl: String)
    : Parcelable, BaseRecyclerData {

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(categoryId)
        writeString(title)
        writeString(displayTitle)
        writeString(imageUrl)
    }

    override fun describeContents() = 0

    /**
     * The row's icon as an app drawable (used by its holder): the version's categories carry
     * their icons as URLs only, so none (0), which the holder shows as no icon.
     */
    val iconRes: Int
        get() = 0

    /**
     * The layout resource id doubles as the adapter's view type, so it selects both the inflated
     * layout and the holder.
     */
    override val type: Int
        get() = R.layout.home_category

    // -10 lets the adapter give this item the full span
    override val span: Int
        get() = -10

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeCategoryData> = object : Parcelable.Creator<HomeCategoryData> {
            override fun createFromParcel(source: Parcel): HomeCategoryData = HomeCategoryData(source)
            override fun newArray(size: Int): Array<HomeCategoryData?> = arrayOfNulls(size)
        }
    }
}
