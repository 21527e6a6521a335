/*
 * Holds everything one offer-details screen shows about a listing and carries it between
 * components as a Parcelable. The companion factories build an instance from a search listing, a
 * favorite, an owned-offer item or a bare id, and they fill only the id, policy, title, image and
 * price. The var properties and the mutable lists are filled in afterwards. writeToParcel and the
 * Parcel constructor walk the same 26 values in the same order, so a field added to one must be
 * added to the other at the same position. The gallery, the footer and each related offer are
 * parceled through their own Parcelable code.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.model.OfferDetailsAttributeModel
import com.lorvotro.mobile.feature.details.model.OfferDetailsModel
import com.lorvotro.mobile.feature.details.model.OfferDetailsPriceTagModel
import com.lorvotro.mobile.feature.details.policy.OfferDetailsPolicy
import com.lorvotro.mobile.items.OfferDetailItem
import com.lorvotro.mobile.items.logic.FavoriteModel
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem

/**
 * Private, so callers go through the secondary constructors or the companion factories. The
 * underscore-prefixed parameters only seed the var properties of the same name declared below.
 */
class OfferDetailsData private constructor(val listingId: Long,
                                           val policy: OfferDetailsPolicy,
                                           var offerTitle: String,
                                           val thumbImageUrl: String?,
                                           var price: String?,
                                           private val isFeatured: Boolean = false,
                                           var isNegotiable: Boolean = false,
                                           private val subtitle: String? = null,
                                           val items: ArrayList<BaseRecyclerData> = ArrayList(),
                                           var isSponsored: Boolean = false,
                                           var isVerified: Boolean = false,
                                           _isHidden: Boolean = false,
                                           _isDeleted: Boolean = false,
                                           var gallery: OfferDetailsGalleryData? = null,
                                           var footer: OfferDetailsFooterData? = null,
                                           val relatedOffers: ArrayList<OfferDetailsData> = ArrayList(),
                                           var description: String? = null,
                                           var isPromoted: Boolean = false,
                                           var contactMethods: Array<String>? = null,
                                           var attributes: Array<OfferDetailsAttributeModel>? = null,
                                           var sortInfo: String = "",
                                           var details: OfferDetailsModel? = null,
                                           private val moderationStatus: Int? = null,
                                           var isEditable: Boolean = false,
                                           _isVisible: Boolean = false,
                                           var priceTag: OfferDetailsPriceTagModel? = null) : Parcelable, BaseRecyclerData {

    // Setting a value stores it as given.
    var _isHidden: Boolean = _isHidden
        set(value) {
            field = value
        }

    // Setting a value stores it as given.
    var _isDeleted: Boolean = _isDeleted
        set(value) {
            field = value
        }

    // Setting a value stores it as given.
    var _isVisible: Boolean = _isVisible
        set(value) {
            field = value
        }

    // Fixed for every instance and independent of the offer, like the span of the other row
    // classes alongside it.
    override val span: Int
        get() = -10
    // The layout resource id doubles as the row's type, so this class always maps to one layout.
    override val type: Int
        get() = R.layout.offer_details

    // Naming isFeatured makes this call resolve to the primary constructor; a plain five-argument
    // call would pick this same constructor again. All other fields keep their defaults; for
    // example, items and relatedOffers start as new empty lists.
    constructor(listingId: Long, policy: OfferDetailsPolicy, offerTitle: String, thumbImageUrl: String?, price: String?) :
            this(listingId, policy, offerTitle, thumbImageUrl, price, isFeatured = false)

    // Same as the five-argument form, but it also keeps moderationStatus, which is private and
    // used only when parceling.
    constructor(listingId: Long, policy: OfferDetailsPolicy, offerTitle: String, thumbImageUrl: String?, price: String?, moderationStatus: Int?) :
            this(listingId, policy, offerTitle, thumbImageUrl, price, isFeatured = false, moderationStatus = moderationStatus)

    // Reads values positionally in exactly the order writeToParcel writes them, and each boolean
    // comes back from a 1/0 int. The !! on policy, title, related offers and sortInfo throws if
    // the Parcel holds null there.
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readParcelable<OfferDetailsPolicy>(OfferDetailsPolicy::class.java.classLoader)!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readString(),
            source.readArrayList(BaseRecyclerData::class.java.classLoader) as ArrayList<BaseRecyclerData>,
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readParcelable<OfferDetailsGalleryData>(OfferDetailsGalleryData::class.java.classLoader),
            source.readParcelable<OfferDetailsFooterData>(OfferDetailsFooterData::class.java.classLoader),
            source.createTypedArrayList(OfferDetailsData.CREATOR)!!,
            source.readString(),
            1 == source.readInt(),
            source.createStringArray(),
            source.readParcelableArray(OfferDetailsAttributeModel::class.java.classLoader)
                    ?.map { it as OfferDetailsAttributeModel }?.toTypedArray(),
            source.readString()!!,
            source.readParcelable<OfferDetailsModel>(OfferDetailsModel::class.java.classLoader),
            source.readValue(Int::class.java.classLoader) as Int?,
            1 == source.readInt(),
            1 == source.readInt(),
            source.readParcelable<OfferDetailsPriceTagModel>(OfferDetailsPriceTagModel::class.java.classLoader))

    // The order here defines the Parcel format. Related offers go through writeTypedList, so each
    // nested offer runs this same method recursively.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(listingId)
        dest.writeParcelable(policy, 0)
        dest.writeString(offerTitle)
        dest.writeString(thumbImageUrl)
        dest.writeString(price)
        dest.writeInt((if (isFeatured) 1 else 0))
        dest.writeInt((if (isNegotiable) 1 else 0))
        dest.writeString(subtitle)
        // Written with writeList, so every item must be a type Parcel.writeValue can write, such
        // as a Parcelable.
        dest.writeList(items)
        dest.writeInt((if (isSponsored) 1 else 0))
        dest.writeInt((if (isVerified) 1 else 0))
        dest.writeInt((if (_isHidden) 1 else 0))
        dest.writeInt((if (_isDeleted) 1 else 0))
        dest.writeParcelable(gallery, 0)
        dest.writeParcelable(footer, 0)
        dest.writeTypedList(relatedOffers)
        dest.writeString(description)
        dest.writeInt((if (isPromoted) 1 else 0))
        dest.writeStringArray(contactMethods)
        dest.writeParcelableArray(attributes, 0)
        dest.writeString(sortInfo)
        dest.writeParcelable(details, 0)
        // writeValue tags the value with its type, so a null status reads back as null rather than
        // as a number.
        dest.writeValue(moderationStatus)
        dest.writeInt((if (isEditable) 1 else 0))
        dest.writeInt((if (_isVisible) 1 else 0))
        dest.writeParcelable(priceTag, 0)
    }

    // Zero, because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsData> = OfferDetailsDataCreator()

        /**
         * The listing's id is converted with toLong() to fit listingId.
         */
        @JvmStatic
        fun fromListing(listing: OfferDetailItem.Listing, policy: OfferDetailsPolicy): OfferDetailsData {
            // The title falls back to an empty string, so offerTitle is never null here.
            return OfferDetailsData(listing.listingID.toLong(), policy, listing.title
                    ?: "", listing.thumbImageURL, listing.priceString)
        }

        @JvmStatic
        fun fromFavorite(model: FavoriteModel, policy: OfferDetailsPolicy): OfferDetailsData {
            return OfferDetailsData(model.listingID, policy, model.title, model.thumbImageURL, model.attributes)
        }

        /**
         * The only factory that keeps a moderation status, because it calls the six-argument
         * constructor.
         */
        @JvmStatic
        fun fromMyOfferDetailItem(item: MyOfferDetailItem, policy: OfferDetailsPolicy): OfferDetailsData {
            return OfferDetailsData(item.listingID, policy, item.title, item.imageUrl, item.priceString, item.moderationStatus)
        }

        /**
         * Builds a placeholder for a known id with no image or price; for example, createEmpty(42,
         * policy) gives offerTitle "" and price null.
         */
        @JvmStatic
        fun createEmpty(listingId: Long, policy: OfferDetailsPolicy): OfferDetailsData {
            return OfferDetailsData(listingId, policy, "", null, null)
        }
    }

    // Rebuilds instances through the Parcel constructor; newArray returns an array of nulls for
    // Parcel to fill.
    class OfferDetailsDataCreator : Parcelable.Creator<OfferDetailsData> {
        override fun createFromParcel(source: Parcel): OfferDetailsData {
            return OfferDetailsData(source)
        }

        override fun newArray(size: Int): Array<OfferDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
