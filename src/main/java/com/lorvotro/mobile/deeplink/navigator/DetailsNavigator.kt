/*
 * Opens the offer details screen for one offer id under an ExternalOfferPolicy; the id follows the
 * base successor slot in the Parcel and the navigator starts with no successor.
 */
package com.lorvotro.mobile.deeplink.navigator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder
import com.lorvotro.mobile.feature.details.policy.ExternalOfferPolicy

 class DetailsNavigator : BaseNavigator {

    private val offerId: Long

    constructor(offerId: Long) : super(null) {
        this.offerId = offerId
    }

    constructor(source: Parcel) : super(source) {
        // Read after super(source) has taken the successor, matching the order in writeToParcel.
        offerId = source.readLong()
    }

    /**
     * The successor argument is ignored.
     */
    override fun navigate(context: Context, successor: BaseNavigator?) {
        OfferDetailsBuilder(context)
            .setPolicy(ExternalOfferPolicy())
            .setOfferId(offerId).show()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(offerId)
    }

    override fun isRoot() = true

    override fun describeContents() = 0

    companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<DetailsNavigator> = DetailsNavigatorCreator()
    }
}
