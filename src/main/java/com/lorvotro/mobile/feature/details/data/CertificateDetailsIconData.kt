/*
 * Wraps one certificate detail tab model as a parcelable list item tied to the icon layout
 * resource. The model is the only parcelled state: writeToParcel stores it, and the Parcel
 * constructor, which CREATOR calls on recreation, reads it back.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailTabDataModel

class CertificateDetailsIconData(val model: OfferDetailsCertificateDetailTabDataModel) : Parcelable, BaseRecyclerData {

    override val type = R.layout.certificate_item_icon_layout
    override val span = -10

    /**
     * The !! throws NullPointerException if the parcel holds a null model, since the model
     * property is non-null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<OfferDetailsCertificateDetailTabDataModel>(OfferDetailsCertificateDetailTabDataModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    companion object CertificateDetailsIconDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateDetailsIconData> = object : Parcelable.Creator<CertificateDetailsIconData> {
            override fun createFromParcel(source: Parcel): CertificateDetailsIconData = CertificateDetailsIconData(source)
            override fun newArray(size: Int): Array<CertificateDetailsIconData?> = arrayOfNulls(size)
        }
    }
}
