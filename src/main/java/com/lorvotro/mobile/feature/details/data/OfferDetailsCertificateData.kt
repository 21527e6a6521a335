/*
 * Wraps a certificate data model as a parcelable list item bound to the certificate layout. Only
 * the model is parcelled. writeParcelable sends its class name along with it, and the Parcel
 * constructor reads it back with the model class's loader.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.CertificateDataModel

class OfferDetailsCertificateData(val model: CertificateDataModel) : Parcelable, BaseRecyclerData {

    override val type = R.layout.offer_details_certificate_layout
    override val span = -10

    /**
     * A null model in the parcel fails at the !! with NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<CertificateDataModel>(CertificateDataModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    companion object OfferDetailsCertificateDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsCertificateData> = object : Parcelable.Creator<OfferDetailsCertificateData> {
            override fun createFromParcel(source: Parcel): OfferDetailsCertificateData = OfferDetailsCertificateData(source)
            override fun newArray(size: Int): Array<OfferDetailsCertificateData?> = arrayOfNulls(size)
        }
    }
}
