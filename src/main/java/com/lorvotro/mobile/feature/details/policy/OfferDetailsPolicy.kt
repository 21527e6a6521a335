package com.lorvotro.mobile.feature.details.policy

import android.os.Parcelable

/**
 * Which actions the details screen offers for a listing; carried in the screen's parcelled rows.
 */
interface OfferDetailsPolicy : Parcelable {
    fun canEditOffer(): Boolean

    fun canReportOffer(): Boolean

    fun canChat(): Boolean

    fun canDeleteOffer(): Boolean

    fun isVisible(): Boolean

    fun isPromoted(): Boolean

    /** Whether the offer's links can be followed: they can while the offer is visible. */
    fun isEnabled(): Boolean = isVisible()
}
