/*
 * Wraps a leasing model as a details row, and parcels it by nesting the model's own Parcelable
 * form. Because the model field is non-null, a matching write never stores null.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsLeasingModel

class OfferDetailsLeasingData(val model: OfferDetailsLeasingModel) : Parcelable, BaseRecyclerData {

    override val span = -10

    override val type = R.layout.offer_details_leasing_layout

    constructor(source: Parcel) : this(
            source.readParcelable<OfferDetailsLeasingModel>(OfferDetailsLeasingModel::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The model is written with its class name, which readParcelable needs together with the
        // model's class loader.
        dest.writeParcelable(model, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsLeasingData> = object : Parcelable.Creator<OfferDetailsLeasingData> {
            override fun createFromParcel(source: Parcel): OfferDetailsLeasingData {
                return OfferDetailsLeasingData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsLeasingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
