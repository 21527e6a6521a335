package com.lorvotro.mobile.feature.details.policy

import android.os.Parcel
import android.os.Parcelable

/**
 * Policy for someone else's listing, as opened from outside the lists (a deep link or a notification):
 * the visitor may report it and chat with its owner, but not edit or delete it. The lists' policies
 * below give the same rights and parcel back as this one.
 */
open class ExternalOfferPolicy() : Parcelable, OfferDetailsPolicy {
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
        @JvmField final val CREATOR: Parcelable.Creator<ExternalOfferPolicy> = ExternalOfferPolicyCreator()
    }

    class ExternalOfferPolicyCreator : Parcelable.Creator<ExternalOfferPolicy> {
        override fun createFromParcel(source: Parcel): ExternalOfferPolicy = ExternalOfferPolicy()

        override fun newArray(size: Int): Array<ExternalOfferPolicy?> = arrayOfNulls(size)
    }
}
