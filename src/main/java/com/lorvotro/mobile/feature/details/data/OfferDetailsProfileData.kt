/*
 * Describes the seller shown on the offer details page: an optional user id, profile type, name,
 * member-since text, optional location, online state, optional avatar address and a description
 * that can be set later. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any new field must be added at the same place in both. The profile
 * type travels as its enum ordinal.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R

/**
 * The full constructor is private. Callers use the shorter public constructor, which leaves
 * description null; because description is a var, it can be filled in afterwards.
 */
class OfferDetailsProfileData private constructor(val userId: Long?,
                                                  val profileType: OfferProfileType,
                                                  val name: String,
                                                  val memberSince: String,
                                                  val location: String?,
                                                  val isOnline: Boolean,
                                                  val avatarUrl: String?,
                                                  var description: String?) : Parcelable, BaseRecyclerData {

    override val span: Int = -10

    override val type = R.layout.offer_details_profile

    constructor(userId: Long?, profileType: OfferProfileType, name: String, memberSince: String,
                location: String?, isOnline: Boolean, avatarUrl: String?) : this(userId, profileType, name,
            memberSince, location, isOnline, avatarUrl, null)

    constructor(source: Parcel) : this(
            source.readValue(Long::class.java.classLoader) as Long?,
            OfferProfileType.values()[source.readInt()],
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            1 == source.readInt(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(userId)
        // The ordinal is stored instead of the name, which is what makes the values()[index]
        // lookup on read possible.
        dest.writeInt(profileType.ordinal)
        dest.writeString(name)
        dest.writeString(memberSince)
        dest.writeString(location)
        dest.writeInt((if (isOnline) 1 else 0))
        dest.writeString(avatarUrl)
        dest.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsProfileData> = object : Parcelable.Creator<OfferDetailsProfileData> {
            override fun createFromParcel(source: Parcel): OfferDetailsProfileData {
                return OfferDetailsProfileData(source)
            }

            override fun newArray(size: Int): Array<OfferDetailsProfileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
