/*
 * Answers the offer-details permission checks for a new offer: no edit, report, chat or delete,
 * but the offer is visible and not promoted. Having no state, it writes nothing to a parcel.
 */
package com.lorvotro.mobile.feature.details.policy

import android.os.Parcel
import android.os.Parcelable

/**
 * Policy for new offers.
 */
class NewOfferPolicy() : Parcelable, OfferDetailsPolicy {
    override fun canEditOffer(): Boolean = false

    override fun canReportOffer(): Boolean = false

    override fun canChat(): Boolean = false

    override fun canDeleteOffer(): Boolean = false

    override fun describeContents(): Int = 0

    override fun isVisible(): Boolean = true

    override fun isPromoted(): Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<NewOfferPolicy> = NewOfferPolicyCreator()
    }

    class NewOfferPolicyCreator : Parcelable.Creator<NewOfferPolicy> {
        /**
         * Reads nothing from the parcel, which matches writeToParcel writing nothing.
         */
        override fun createFromParcel(source: Parcel): NewOfferPolicy = NewOfferPolicy()

        override fun newArray(size: Int): Array<NewOfferPolicy?> = arrayOfNulls(size)
    }
}
