/*
 * Wraps one nullable Banner under the JSON key "banner" and makes it Parcelable by nesting the
 * Banner's own parcel form.
 */
package com.lorvotro.mobile.feature.home_serp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketingBannerDataModel(@SerializedName("banner") val banner: Banner?) : Parcelable {

    /**
     * Passing Banner's class loader lets readParcelable find Banner's CREATOR; a null banner
     * written by writeParcelable comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Banner>(Banner::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested Banner is written through its CREATOR-backed parcel form, which the
        // constructor above reads back.
        writeParcelable(banner, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingBannerDataModel> = object : Parcelable.Creator<MarketingBannerDataModel> {
            override fun createFromParcel(source: Parcel): MarketingBannerDataModel = MarketingBannerDataModel(source)

            override fun newArray(size: Int): Array<MarketingBannerDataModel?> = arrayOfNulls(size)
        }
    }
}
