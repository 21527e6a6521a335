package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenItemModel

/**
 * Data model that holds paid features list.;
 */
class ZaldeFenItemData(val model: ZaldeFenItemModel): Parcelable, BaseRecyclerData {

    override val span: Int get() = 1

    override val type: Int get() = R.layout.paid_feature_item

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(model, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * CREATOR must be a static field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ZaldeFenItemData> = ZaldeFenItemDataCreator()
    }

    /**
     * Reads back the one ZaldeFenItemModel that writeToParcel stores, using that model's class
     * loader so its class resolves.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<ZaldeFenItemModel>(ZaldeFenItemModel::class.java.classLoader)!!
    )

}
