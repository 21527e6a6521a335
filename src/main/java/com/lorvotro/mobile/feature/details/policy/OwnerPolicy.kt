/*
 * Answers the offer-details permission checks for an offer the user owns: edit and delete are
 * allowed, report and chat are not, and the offer is visible and not promoted. With no state,
 * nothing is parcelled, and the creator passes the parcel to a constructor that ignores it.
 */
package com.lorvotro.mobile.feature.details.policy

import android.os.Parcel
import android.os.Parcelable

/**
 * List of allowed actions on an offer if the user owns it
 */
class OwnerPolicy() : Parcelable, OfferDetailsPolicy {
    override fun canEditOffer(): Boolean = true

    override fun canReportOffer(): Boolean = false

    override fun canChat(): Boolean = false

    override fun canDeleteOffer(): Boolean = true

    override fun describeContents(): Int = 0

    override fun isVisible(): Boolean = true

    override fun isPromoted(): Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<OwnerPolicy> = OwnerPolicyCreator()
    }

    constructor(source: Parcel) : this()

    class OwnerPolicyCreator : Parcelable.Creator<OwnerPolicy> {
        override fun createFromParcel(source: Parcel): OwnerPolicy = OwnerPolicy(source)

        override fun newArray(size: Int): Array<OwnerPolicy?> = arrayOfNulls(size)
    }
}
