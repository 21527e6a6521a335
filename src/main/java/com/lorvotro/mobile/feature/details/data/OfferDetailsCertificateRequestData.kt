/*
 * Wraps a certificate request model as a parcelable list item for the request certificate layout.
 * CREATOR hands incoming parcels to the Parcel constructor, which reads back the single model that
 * writeToParcel stored. newArray returns an array of nulls for the platform to fill.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateRequestModel

class OfferDetailsCertificateRequestData(val model: OfferDetailsCertificateRequestModel) : Parcelable, BaseRecyclerData {

    override val type = R.layout.offer_details_request_certificate_layout
    override val span = -10

    /**
     * Requires a non-null model in the parcel; a null one throws NullPointerException at the !!.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<OfferDetailsCertificateRequestModel>(OfferDetailsCertificateRequestModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    companion object OfferDetailsCertificateRequestDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsCertificateRequestData> = object : Parcelable.Creator<OfferDetailsCertificateRequestData> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateRequestData = OfferDetailsCertificateRequestData(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateRequestData?> = arrayOfNulls(size)
        }
    }
}
