/*
 * Groups location and category name arrays, attribute models and a sort info string into one
 * parcelable list item for the attributes layout. The Parcel constructor reads the fields in the
 * same order writeToParcel writes them. A new field must take the same slot in both, or later
 * reads pick up the wrong data.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsAttributeModel

class OfferDetailsAttributesData : Parcelable, BaseRecyclerData {
    val locations: Array<String>
    val categories: Array<String>
    val attributes: Array<OfferDetailsAttributeModel>
    val sortInfo: String

    constructor(locations: Array<String>, categories: Array<String>, attributes: Array<OfferDetailsAttributeModel>, sortInfo: String) {
        this.locations = locations
        this.categories = categories
        this.attributes = attributes
        this.sortInfo = sortInfo
    }

    /**
     * Each !! throws NullPointerException when the parcel yields null, since all four fields are
     * non-null.
     */
    constructor(source: Parcel) {
        locations = source.createStringArray()!!
        categories = source.createStringArray()!!
        attributes = source.createTypedArray(OfferDetailsAttributeModel.CREATOR)!!
        sortInfo = source.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(locations)
        dest.writeStringArray(categories)
        // Writes the array length and each element without its class name, which is why the reader
        // must supply OfferDetailsAttributeModel.CREATOR.
        dest.writeTypedArray(attributes, 0)
        dest.writeString(sortInfo)
    }

    override val type = R.layout.offer_details_attributes
    override val span = -10

    companion object OfferDetailsAttributesDataCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsAttributesData> = object : Parcelable.Creator<OfferDetailsAttributesData> {
            override fun createFromParcel(source: Parcel): OfferDetailsAttributesData = OfferDetailsAttributesData(source)
            override fun newArray(size: Int): Array<OfferDetailsAttributesData?> = arrayOfNulls(size)
        }
    }
}
