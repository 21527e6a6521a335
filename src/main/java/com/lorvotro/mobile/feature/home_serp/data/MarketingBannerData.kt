/*
 * Recycler row that wraps a MarketingBannerDataModel and is itself Parcelable. type returns a
 * layout resource id as the view type, and span returns the fixed value -10, the same as the other
 * rows in this package. Parcelling delegates entirely to the model: writeToParcel stores it, and
 * the Parcel constructor restores it with the model's class loader.
 */
package com.lorvotro.mobile.feature.home_serp.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.home_serp.model.MarketingBannerDataModel

class MarketingBannerData(val model: MarketingBannerDataModel) : Parcelable, BaseRecyclerData {

    override val type get()= VIEW_TYPE
    override val span get()= -10

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the model's class name before its contents, which is why
        // readParcelable below needs a class loader to find the class.
        dest.writeParcelable(model, 0)
    }

    override fun describeContents() = 0

    /**
     * The non-null assertion throws if no model could be read back, so the banner never holds a
     * null model.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<MarketingBannerDataModel>(MarketingBannerDataModel::class.java.classLoader)!!
    )

    companion object {
        const val VIEW_TYPE = R.layout.layout_marketing_banner

        // JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
        // machinery looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingBannerData> = object : Parcelable.Creator<MarketingBannerData> {
            override fun createFromParcel(source: Parcel): MarketingBannerData = MarketingBannerData(source)

            override fun newArray(size: Int): Array<MarketingBannerData?> = arrayOfNulls(size)
        }
    }
}
