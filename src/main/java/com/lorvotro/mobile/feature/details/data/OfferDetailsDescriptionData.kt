/*
 * Holds the description row of an offer-details screen: the text, title, chat and call flags,
 * phone, email, website, a sort order and the screen's policy. It parcels all of them in a fixed
 * order. Callers use the public constructor, which starts website at null and sortOrder at -1;
 * both are var, so they can be set afterwards.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.policy.OfferDetailsPolicy

/**
 * Private, so only the Parcel constructor can restore website and sortOrder directly, while other
 * callers get the defaults.
 */
class OfferDetailsDescriptionData private constructor(val listingId: Long, var description: String,
                                                      val title: String?,
                                                      val isChatEnabled: Boolean,
                                                      val isCallEnabled: Boolean,
                                                      val phone: String?,
                                                      val email: String?,
                                                      var website: String?,
                                                      var sortOrder: Int,
                                                      val offerPolicy: OfferDetailsPolicy) : Parcelable, BaseRecyclerData {

    /** The screen's policy, as the description row reads it. */
    val policy: OfferDetailsPolicy get() = offerPolicy

    override val span: Int
        get() = -10
    override val type: Int
        get() = R.layout.offer_details_description

    /**
     * A row built here and parceled without changes reads back with website null and sortOrder -1.
     */
    constructor(listingId: Long,
                description: String,
                title: String?,
                isChatEnabled: Boolean,
                isCallEnabled: Boolean,
                phone: String?,
                email: String?,
                offerPolicy: OfferDetailsPolicy) :
            this(listingId = listingId, description = description, title = title,
                    isChatEnabled = isChatEnabled, isCallEnabled = isCallEnabled,
                    phone = phone, email = email, website = null, sortOrder = -1, offerPolicy = offerPolicy)

    /**
     * Positional reads must match writeToParcel. Description and policy are asserted non-null, and
     * the two booleans come back from 1/0 ints.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readParcelable<OfferDetailsPolicy>(OfferDetailsPolicy::class.java.classLoader)!!)

    /**
     * These ten values, in this order, form the Parcel format; website and the other nullable
     * strings may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(listingId)
        dest.writeString(description)
        dest.writeString(title)
        dest.writeInt((if (isChatEnabled) 1 else 0))
        dest.writeInt((if (isCallEnabled) 1 else 0))
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(website)
        dest.writeInt(sortOrder)
        dest.writeParcelable(offerPolicy, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsDescriptionData> = OfferDetailsDescriptionCreator()
    }

    /**
     * Rebuilds rows through the Parcel constructor and makes null-filled arrays.
     */
    class OfferDetailsDescriptionCreator : Parcelable.Creator<OfferDetailsDescriptionData> {
        override fun createFromParcel(source: Parcel): OfferDetailsDescriptionData {
            return OfferDetailsDescriptionData(source)
        }

        override fun newArray(size: Int): Array<OfferDetailsDescriptionData?> {
            return arrayOfNulls(size)
        }
    }
}
