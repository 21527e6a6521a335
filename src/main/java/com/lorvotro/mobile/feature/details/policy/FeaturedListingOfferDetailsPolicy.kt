package com.lorvotro.mobile.feature.details.policy

import android.os.Parcel
import android.os.Parcelable

/**
 * Policy for a featured listing opened from the list's featured row: someone else's listing, so the visitor may report it and chat with its owner, but not edit or delete it.
 */
class FeaturedListingOfferDetailsPolicy() : Parcelable, OfferDetailsPolicy {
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
        @JvmField final val CREATOR: Parcelable.Creator<FeaturedListingOfferDetailsPolicy> = FeaturedListingOfferDetailsPolicyCreator()
    }

    class FeaturedListingOfferDetailsPolicyCreator : Parcelable.Creator<FeaturedListingOfferDetailsPolicy> {
        override fun createFromParcel(source: Parcel): FeaturedListingOfferDetailsPolicy = FeaturedListingOfferDetailsPolicy()

        override fun newArray(size: Int): Array<FeaturedListingOfferDetailsPolicy?> = arrayOfNulls(size)
    }
}
