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
}
