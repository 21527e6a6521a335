/*
 * Pairs a certificate summary with its detail so both can travel together in a Parcel. The Parcel
 * constructor reads the two nested parcelables in the same order that writeToParcel writes them,
 * and CREATOR calls that constructor.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable

class CertificateDataModel(val summary: OfferDetailsCertificateSummaryModel,
                           val detail: OfferDetailsCertificateDetailModel) : Parcelable {
    /**
     * Each class loader must be able to resolve its model class. The non-null assertions make a
     * parcel that holds null for either part throw on reading.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<OfferDetailsCertificateSummaryModel>(OfferDetailsCertificateSummaryModel::class.java.classLoader)!!,
            source.readParcelable<OfferDetailsCertificateDetailModel>(OfferDetailsCertificateDetailModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The nested objects are written with flags 0, and must be read back summary first and
        // detail second.
        writeParcelable(summary, 0)
        writeParcelable(detail, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CertificateDataModel> = object : Parcelable.Creator<CertificateDataModel> {
            override fun createFromParcel(source: Parcel): CertificateDataModel = CertificateDataModel(source)
            override fun newArray(size: Int): Array<CertificateDataModel?> = arrayOfNulls(size)
        }
    }
}
