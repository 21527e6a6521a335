package com.lorvotro.mobile.feature.details.policy

import android.os.Parcel
import android.os.Parcelable

/**
 * Policy for a listing opened from a shop's page (written from the shop's offers tab): the shop's
 * listing, so the visitor may report it and chat with the shop, but not edit or delete it.
 */
class ShopOfferDetailsPolicy() : Parcelable, OfferDetailsPolicy {
    override fun canEditOffer(): Boolean = false

    override fun canReportOffer(): Boolean = true

    override fun canChat(): Boolean = true

    override fun canDeleteOffer(): Boolean = false

    override fun describeContents(): Int = 0

    override fun isVisible(): Boolean = true

    override fun isPromoted(): Boolean = false

    /** Holds no state, so nothing is written. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopOfferDetailsPolicy> = object : Parcelable.Creator<ShopOfferDetailsPolicy> {
            override fun createFromParcel(source: Parcel): ShopOfferDetailsPolicy = ShopOfferDetailsPolicy()

            override fun newArray(size: Int): Array<ShopOfferDetailsPolicy?> = arrayOfNulls(size)
        }
    }
}
