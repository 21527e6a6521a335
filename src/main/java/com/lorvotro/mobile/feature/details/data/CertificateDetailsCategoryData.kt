/*
 * Wraps one certificate detail tab model as a parcelable list item whose type is the category
 * layout resource ID. Only the model goes into the parcel. The selection flag lives in memory
 * alone, so a recreated item always starts unselected.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailTabDataModel

class CertificateDetailsCategoryData(val model: OfferDetailsCertificateDetailTabDataModel) : Parcelable, BaseRecyclerData {

    /**
     * Not written by writeToParcel, so it is lost on any parcel round trip and reads back as
     * false.
     */
    @Transient
    var isSelected: Boolean = false


    override val type = R.layout.certificate_item_category_layout
    override val span = -10

    constructor(source: Parcel) : this(
            source.readParcelable<OfferDetailsCertificateDetailTabDataModel>(OfferDetailsCertificateDetailTabDataModel::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    companion object CertificateDetailsCategoryDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateDetailsCategoryData> = object : Parcelable.Creator<CertificateDetailsCategoryData> {
            override fun createFromParcel(source: Parcel): CertificateDetailsCategoryData = CertificateDetailsCategoryData(source)
            override fun newArray(size: Int): Array<CertificateDetailsCategoryData?> = arrayOfNulls(size)
        }
    }
}
