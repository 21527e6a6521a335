/*
 * Holds everything shown for one offer's details and carries it between Android components as a
 * Parcelable. Three public constructors fill different subsets of fields. One takes user, shop,
 * price-tag and contact info and leaves bumpStatus and expirationDate null. Another takes
 * bumpStatus and expirationDate and leaves those four null. The private one sets every field and
 * is reached only through the Parcel constructor. writeToParcel and the Parcel constructor are a
 * pair that must keep the same field order and types, and equals, hashCode and toString handle
 * arrays by content rather than by identity.
 */
package com.lorvotro.mobile.feature.details.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

/**
 * bumpStatus is the only mutable property; every other one is fixed at construction. Arrays are
 * stored as the references passed in, so writing into a caller's array later also changes this
 * model and its hash code.
 */
class OfferDetailsModel : Parcelable {

    val offerId: Long
    val title: String
    /**
     * Non-null on both sides of the parcel: the Parcel constructor asserts locations and
     * categories with !!, and writeToParcel never has a null to write for them.
     */
    val locations: Array<String>
    val categories: Array<String>
    val categoryId: Long
    val sortInfo: String
    val priceString: String
    val description: String
    val images: Array<OfferDetailsImageModel>
    val attributes: Array<OfferDetailsAttributeModel>

    /**
     * Parcelled as an int, 1 for true and 0 for false.
     */
    val showContact: Boolean
    val telephone: String
    /**
     * Nullable strings such as chatId come back from the parcel as null, because writeString
     * accepts null and readString returns it.
     */
    val chatId: String?
    val userType: Int
    val ownerId: Long
    val phoneNumberIsVerified: Boolean
    val hiddenPhoneNumber: String?

    var bumpStatus: String?
    val expirationDate: String?

    val certificate: CertificateDataModel?
    val leasing: OfferDetailsLeasingModel?
    val certificateRequest: OfferDetailsCertificateRequestModel?

    val userInfo: OfferDetailsInfoModel?
    val shopInfo: OfferDetailsInfoModel?
    val priceTag: OfferDetailsPriceTagModel?
    val contactInfo: Array<String>?

    val firstImageUrl: String
        get() {
            // Returns the first image's thumbnail, or an empty string when images holds no
            // entries; it is recomputed on every read, so it follows the images array as stored.
            return if (images.isNotEmpty()) {
                images[0].thumbnail
            } else {
                ""
            }
        }

    /**
     * Sets all 26 fields, including bumpStatus and expirationDate together with userInfo,
     * shopInfo, priceTag and contactInfo, which neither public constructor accepts at once; the
     * Parcel constructor delegates here so that a model restored from a parcel keeps every field.
     */
    private constructor(
        offerId: Long,
        title: String,
        locations: Array<String>,
        categories: Array<String>,
        categoryId: Long,
        sortInfo: String,
        priceString: String,
        description: String,
        images: Array<OfferDetailsImageModel>,
        attributes: Array<OfferDetailsAttributeModel>,
        showContact: Boolean,
        telephone: String,
        chatId: String?,
        userType: Int,
        ownerId: Long,
        phoneNumberIsVerified: Boolean,
        hiddenPhoneNumber: String?,
        bumpStatus: String?,
        expirationDate: String?,
        userInfo: OfferDetailsInfoModel?,
        shopInfo: OfferDetailsInfoModel?,
        priceTag: OfferDetailsPriceTagModel?,
        contactInfo: Array<String>?,
        certificate: CertificateDataModel?,
        leasing: OfferDetailsLeasingModel?,
        certificateRequest: OfferDetailsCertificateRequestModel?
    ) {
        this.offerId = offerId
        this.title = title
        this.locations = locations
        this.categories = categories
        this.categoryId = categoryId
        this.sortInfo = sortInfo
        this.priceString = priceString
        this.description = description
        this.images = images
        this.attributes = attributes
        this.showContact = showContact
        this.telephone = telephone
        this.chatId = chatId
        this.userType = userType
        this.ownerId = ownerId
        this.phoneNumberIsVerified = phoneNumberIsVerified
        this.hiddenPhoneNumber = hiddenPhoneNumber
        this.bumpStatus = bumpStatus
        this.expirationDate = expirationDate
        this.certificate = certificate
        this.leasing = leasing
        this.certificateRequest = certificateRequest
        this.userInfo = userInfo
        this.shopInfo = shopInfo
        this.priceTag = priceTag
        this.contactInfo = contactInfo
    }

    /**
     * For sources that supply user, shop, price-tag and contact info; certificate, leasing and
     * certificateRequest default to null when omitted.
     */
    constructor(
        offerId: Long,
        title: String,
        locations: Array<String>,
        categories: Array<String>,
        categoryId: Long,
        sortInfo: String,
        priceString: String,
        description: String,
        images: Array<OfferDetailsImageModel>,
        attributes: Array<OfferDetailsAttributeModel>,
        showContact: Boolean,
        telephone: String,
        chatId: String?,
        userType: Int,
        ownerId: Long,
        phoneNumberIsVerified: Boolean,
        hiddenPhoneNumber: String?,
        userInfo: OfferDetailsInfoModel?,
        shopInfo: OfferDetailsInfoModel?,
        priceTag: OfferDetailsPriceTagModel?,
        contactInfo: Array<String>?,
        certificate: CertificateDataModel? = null,
        leasing: OfferDetailsLeasingModel? = null,
        certificateRequest: OfferDetailsCertificateRequestModel? = null

    ) {
        this.offerId = offerId
        this.title = title
        this.locations = locations
        this.categories = categories
        this.categoryId = categoryId
        this.sortInfo = sortInfo
        this.priceString = priceString
        this.description = description
        this.images = images
        this.attributes = attributes
        this.showContact = showContact
        this.telephone = telephone
        this.chatId = chatId
        this.userType = userType
        this.ownerId = ownerId
        this.phoneNumberIsVerified = phoneNumberIsVerified
        this.hiddenPhoneNumber = hiddenPhoneNumber
        // No bump status or expiration date comes in through this constructor, so both start null;
        // bumpStatus can still be assigned later.
        this.bumpStatus = null
        this.expirationDate = null
        this.certificate = certificate
        this.leasing = leasing
        this.certificateRequest = certificateRequest
        this.userInfo = userInfo
        this.shopInfo = shopInfo
        this.priceTag = priceTag
        this.contactInfo = contactInfo
    }

    /**
     * For sources that supply bump status and expiration date; certificate, leasing and
     * certificateRequest default to null when omitted.
     */
    constructor(
        offerId: Long,
        title: String,
        locations: Array<String>,
        categories: Array<String>,
        categoryId: Long,
        sortInfo: String,
        priceString: String,
        description: String,
        images: Array<OfferDetailsImageModel>,
        attributes: Array<OfferDetailsAttributeModel>,
        showContact: Boolean,
        telephone: String,
        chatId: String?,
        userType: Int,
        ownerId: Long,
        phoneNumberIsVerified: Boolean,
        hiddenPhoneNumber: String?,
        bumpStatus: String?,
        expirationDate: String?,
        certificate: CertificateDataModel? = null,
        leasing: OfferDetailsLeasingModel? = null,
        certificateRequest: OfferDetailsCertificateRequestModel? = null
    ) {
        this.offerId = offerId
        this.title = title
        this.locations = locations
        this.categories = categories
        this.categoryId = categoryId
        this.sortInfo = sortInfo
        this.priceString = priceString
        this.description = description
        this.images = images
        this.attributes = attributes
        this.showContact = showContact
        this.telephone = telephone
        this.chatId = chatId
        this.userType = userType
        this.ownerId = ownerId
        this.phoneNumberIsVerified = phoneNumberIsVerified
        this.hiddenPhoneNumber = hiddenPhoneNumber
        this.bumpStatus = bumpStatus
        this.expirationDate = expirationDate
        this.certificate = certificate
        // userInfo, shopInfo, priceTag and contactInfo are not taken here and stay null, so code
        // reading them must handle null for models built this way.
        this.userInfo = null
        this.shopInfo = null
        this.priceTag = null
        this.leasing = leasing
        this.certificateRequest = certificateRequest
        this.contactInfo = null
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a write
     * without the matching read shifts every later value. The !! on title, both string arrays,
     * sortInfo, priceString, description and telephone throws if the parcel holds null there.
     * Booleans are decoded as 1 == readInt(), so any value other than 1 gives false. The three
     * readString calls after phoneNumberIsVerified fill hiddenPhoneNumber, bumpStatus and
     * expirationDate, in the private constructor's order.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.createStringArray()!!,
        source.createStringArray()!!,
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        // readParcelableArray always yields a Parcelable[], so the elements are cast one by one
        (source.readParcelableArray(
            OfferDetailsImageModel::class.java.classLoader
        ) as Array<Parcelable>).map { it as OfferDetailsImageModel }.toTypedArray(),
        (source.readParcelableArray(
            OfferDetailsAttributeModel::class.java.classLoader
        ) as Array<Parcelable>).map { it as OfferDetailsAttributeModel }.toTypedArray(),
        1 == source.readInt(),
        source.readString()!!,
        source.readString(),
        source.readInt(),
        source.readLong(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable(OfferDetailsInfoModel::class.java.classLoader),
        source.readParcelable(OfferDetailsInfoModel::class.java.classLoader),
        source.readParcelable(OfferDetailsPriceTagModel::class.java.classLoader),
        source.createStringArray(),
        source.readParcelable(CertificateDataModel::class.java.classLoader),
        source.readParcelable(OfferDetailsLeasingModel::class.java.classLoader),
        source.readParcelable(OfferDetailsCertificateRequestModel::class.java.classLoader)
    )

    /**
     * The order and encoding here define the parcel layout that the Parcel constructor reads back.
     * flags is not forwarded; nested parcelables are written with 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(offerId)
        dest.writeString(title)
        dest.writeStringArray(locations)
        dest.writeStringArray(categories)
        dest.writeLong(categoryId)
        dest.writeString(sortInfo)
        dest.writeString(priceString)
        dest.writeString(description)
        dest.writeParcelableArray(images, 0)
        dest.writeParcelableArray(attributes, 0)
        // Booleans go out as 1 or 0 so that the reader's 1 == readInt() restores them.
        dest.writeInt((if (showContact) 1 else 0))
        dest.writeString(telephone)
        dest.writeString(chatId)
        dest.writeInt(userType)
        dest.writeLong(ownerId)
        dest.writeInt(if (phoneNumberIsVerified) 1 else 0)
        dest.writeString(hiddenPhoneNumber)
        dest.writeString(bumpStatus)
        dest.writeString(expirationDate)
        // writeParcelable and writeStringArray accept null, and readParcelable and
        // createStringArray give null back, so the nullable fields keep their null through the
        // parcel.
        dest.writeParcelable(userInfo, 0)
        dest.writeParcelable(shopInfo, 0)
        dest.writeParcelable(priceTag, 0)
        dest.writeStringArray(contactInfo)
        dest.writeParcelable(certificate, 0)
        dest.writeParcelable(leasing, 0)
        dest.writeParcelable(certificateRequest, 0)
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all 26 fields. Arrays go through Arrays.equals, so two models with different array
     * instances but equal elements are equal, and element equality depends on each element type's
     * own equals. bumpStatus is included, so assigning it changes the outcome.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsModel) return false

        if (offerId != other.offerId) return false
        if (title != other.title) return false
        if (!Arrays.equals(locations, other.locations)) return false
        if (!Arrays.equals(categories, other.categories)) return false
        if (categoryId != other.categoryId) return false
        if (sortInfo != other.sortInfo) return false
        if (priceString != other.priceString) return false
        if (description != other.description) return false
        if (!Arrays.equals(images, other.images)) return false
        if (!Arrays.equals(attributes, other.attributes)) return false
        if (showContact != other.showContact) return false
        if (telephone != other.telephone) return false
        if (chatId != other.chatId) return false
        if (userType != other.userType) return false
        if (ownerId != other.ownerId) return false
        if (phoneNumberIsVerified != other.phoneNumberIsVerified) return false
        if (hiddenPhoneNumber != other.hiddenPhoneNumber) return false
        if (bumpStatus != other.bumpStatus) return false
        if (expirationDate != other.expirationDate) return false
        if (userInfo != other.userInfo) return false
        if (shopInfo != other.shopInfo) return false
        if (priceTag != other.priceTag) return false
        if (!Arrays.equals(contactInfo, other.contactInfo)) return false
        if (certificate != other.certificate) return false
        if (leasing != other.leasing) return false
        if (certificateRequest != other.certificateRequest) return false

        return true
    }

    /**
     * Combines the same 26 fields that equals compares using the 31 multiplier, with content
     * hashes for arrays, 1 or 0 for booleans and 0 for null, so equal models hash alike. For
     * example, offerId 1 gives 1, and a title of "a" (hash 97) then gives 31 * 1 + 97 = 128.
     * Assigning bumpStatus on a model already held in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + Arrays.hashCode(locations)
        result = 31 * result + Arrays.hashCode(categories)
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + sortInfo.hashCode()
        result = 31 * result + priceString.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + Arrays.hashCode(images)
        result = 31 * result + Arrays.hashCode(attributes)
        result = 31 * result + (if (showContact) 1 else 0)
        result = 31 * result + telephone.hashCode()
        result = 31 * result + (chatId?.hashCode() ?: 0)
        result = 31 * result + userType
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + (if (phoneNumberIsVerified) 1 else 0)
        result = 31 * result + (hiddenPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (bumpStatus?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (shopInfo?.hashCode() ?: 0)
        result = 31 * result + (priceTag?.hashCode() ?: 0)
        result = 31 * result + (contactInfo?.contentHashCode() ?: 0)
        result = 31 * result + (certificate?.hashCode() ?: 0)
        result = 31 * result + (leasing?.hashCode() ?: 0)
        result = 31 * result + (certificateRequest?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints array contents through Arrays.toString rather than array identities; all fields,
     * including telephone and hiddenPhoneNumber, appear as stored.
     */
    override fun toString(): String {
        return "OfferDetailsModel(offerId=$offerId, title=$title, locations=${Arrays.toString(
            locations
        )}, categories=${Arrays.toString(
            categories
        )}, categoryId=$categoryId, sortInfo=$sortInfo, priceString=$priceString, description=$description, images=${Arrays.toString(
            images
        )}, attributes=${Arrays.toString(
            attributes
        )}, showContact=$showContact, telephone=$telephone, chatId=$chatId, userType=$userType, ownerId=$ownerId, phoneNumberIsVerified=$phoneNumberIsVerified, hiddenPhoneNumber=$hiddenPhoneNumber, bumpStatus=$bumpStatus, expirationDate=$expirationDate, userInfo=$userInfo, shopInfo=$shopInfo, priceTag=$priceTag, contactInfo=${Arrays.toString(
            contactInfo
        )}, certificate=$certificate, leasing=$leasing, certificateRequest=$certificateRequest)"
    }

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field, which is where Android looks when
     * it recreates the model from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OfferDetailsModel> {
        override fun createFromParcel(source: Parcel): OfferDetailsModel {
            return OfferDetailsModel(source)
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel to populate.
         */
        override fun newArray(size: Int): Array<OfferDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

}
