/*
 * A field-less parcelable recycler entry for the special-ad title. Parceling round-trips only the
 * class, with an empty write and a new instance on read. Its type is the special_ad_title_item
 * layout id, also exposed statically through getLayoutRes, and its span is 1.
 */
package com.lorvotro.mobile.feature.shop.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData

class SpecialAdTitleItemData : Parcelable, BaseRecyclerData {
    companion object {

        /**
         * Set once from getLayoutRes when the companion initializes, so every instance reports the
         * same type.
         */
        private val layoutRes = getLayoutRes()

        @JvmStatic
        fun getLayoutRes() = R.layout.special_ad_title_item

        @JvmField
        val CREATOR: Parcelable.Creator<SpecialAdTitleItemData> = object : Parcelable.Creator<SpecialAdTitleItemData> {
            override fun createFromParcel(source: Parcel): SpecialAdTitleItemData = SpecialAdTitleItemData()
            override fun newArray(size: Int): Array<SpecialAdTitleItemData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * No state to save; createFromParcel builds a new instance without reading anything.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override val span: Int get() {
        return 1
    }

    override val type: Int get() = layoutRes
}
