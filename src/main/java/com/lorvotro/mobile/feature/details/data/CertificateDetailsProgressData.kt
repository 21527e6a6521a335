/*
 * Wraps a certificate detail tab model as a parcelable list item bound to the progress layout
 * resource. CREATOR rebuilds it through the Parcel constructor. That constructor reads exactly the
 * one parcelable that writeToParcel wrote, using the model class's loader so the model type can be
 * resolved.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailTabDataModel

class CertificateDetailsProgressData(val model: OfferDetailsCertificateDetailTabDataModel) : Parcelable, BaseRecyclerData {

    override val type = R.layout.certificate_item_progress_layout
    override val span = -10

    /**
     * The !! rejects a null model with a NullPointerException rather than storing null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<OfferDetailsCertificateDetailTabDataModel>(OfferDetailsCertificateDetailTabDataModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    companion object CertificateDetailsProgressDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateDetailsProgressData> = object : Parcelable.Creator<CertificateDetailsProgressData> {
            override fun createFromParcel(source: Parcel): CertificateDetailsProgressData = CertificateDetailsProgressData(source)
            override fun newArray(size: Int): Array<CertificateDetailsProgressData?> = arrayOfNulls(size)
        }
    }
}
