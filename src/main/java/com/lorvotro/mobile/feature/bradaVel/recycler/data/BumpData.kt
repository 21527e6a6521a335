/*
 * Wraps an optional BumpModel as a recycler row with span 1 and the bump_in_paid_feature_item
 * layout. It is parcelled by nesting the model, and BumpDataCreator reads it back.
 */
package com.lorvotro.mobile.feature.bradaVel.recycler.data

import android.os.Parcel
import android.os.Parcelable

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.bradaVel.model.BumpModel

/**
 * Data model that holds Bumps.;
 */
class BumpData(val bumpModel : BumpModel?): Parcelable, BaseRecyclerData {


    override val span: Int get() = 1

    override val type: Int get() = R.layout.bump_in_paid_feature_item

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bumpModel, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BumpData> = BumpDataCreator()
    }

    /**
     * Reads the one nested model that writeToParcel stores, so a null model comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<BumpModel>(BumpModel::class.java.classLoader)
    )

}
