package postad.data

import app.listing.model.PostedAd as PostedAd2
import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.AdDetailsAttribute
import com.lorvotro.core.common.data.network.response.AdDetailsCategoryData
import com.lorvotro.core.common.data.network.response.AdDetailsCertificate as AdDetailsCertificate2
import com.lorvotro.core.common.data.network.response.AdDetailsRequestCertificate
import com.lorvotro.core.common.data.network.response.AdTag
import com.lorvotro.core.common.data.network.response.Leasing as LeasingLink
import com.lorvotro.core.common.data.network.response.ModerationStatus
import com.lorvotro.core.common.data.network.response.OwnerInfo
import com.lorvotro.postlisting.domain.entity.FilledAttribute

class PostedAdData(
        @SerializedName("listingID")
        private val id: String,
        @SerializedName("title")
        private val title: String,
        @SerializedName("location")
        private val location: PostedAdLocationData,
        @SerializedName("priceString")
        private val priceString: String,
        @SerializedName("sortInfo")
        private val sortInfo: String,
        @SerializedName("contactInfo")
        private val contactInfo: List<String>,
        @SerializedName("priceTag")
        private val priceTag: AdTag?,
        @SerializedName("certificate")
        private val certificate: AdDetailsCertificate2?,
        @SerializedName("description")
        private val description: String,
        @SerializedName("images")
        private val images: List<PostedAdImageData>,
        @SerializedName("category")
        private val category: AdDetailsCategoryData,
        @SerializedName("attributes")
        private var attributes: List<AdDetailsAttribute>,
        @SerializedName("userType")
        private val userType: Int,
        @SerializedName("ownerID")
        private val ownerId: Long,
        @SerializedName("shouldShowContact")
        private val showContact: Boolean,
        @SerializedName("phoneNumberIsVerified")
        private val phoneNumberIsVerified: Boolean,
        @SerializedName("hiddenPhoneNumber")
        private val phoneNumber: String?,
        @SerializedName("isChatEnabled")
        private val isChatEnabled: Boolean,
        @SerializedName("chatId")
        private val chatId: String?,
        @SerializedName("leasing")
        private val leasing: LeasingLink?,
        @SerializedName("separatorMessage")
        private val separatorMessage: String?,
        @SerializedName("type")
        private val type: String,
        @SerializedName("shopLogo")
        private val shopLogo: String?,
        @SerializedName("isSpecial")
        private val speciality: Int,
        @SerializedName("isSpecialInHome")
        private val specialityInHome: Int,
        @SerializedName("userInfo")
        private val userInfo: OwnerInfo?,
        @SerializedName("shopInfo")
        private val shopInfo: OwnerInfo?,
        @SerializedName("moderationStatus")
        private val moderationStatus: ModerationStatus?,
        @SerializedName("cabBeBumped")
        private val cabBeBumped: Boolean?,
        @SerializedName("bumpStatus")
        private val bumpStatus: String?,
        @SerializedName("expirationDateString")
        private val expirationDate: String?,
        @SerializedName("carCertify")
        private val requestCertificate: AdDetailsRequestCertificate?
) {
    // id arrives as a String and is parsed with toLong, which throws NumberFormatException for
    // non-numeric text such as "12a". A null hiddenPhoneNumber becomes an empty string, and the
    // final argument is always an empty list. Fields such as priceString, owner and chat data do
    // not reach PostedAd2.
    fun toDomain() = PostedAd2(
            id.toLong(),
            title,
            location.toDomain(),
            description,
            images.map { it.toDomain() },
            category.mapToCategory(),
            phoneNumber.orEmpty(),
            userType,
            attributes.map {
                // An attribute with a null id is mapped with -1L, so each attribute still yields
                // one FilledAttribute and the result keeps the same size and order as attributes.
                FilledAttribute(
                        it.id ?: -1L,
                        it.value
                )
            },
            emptyList()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check rejects null and other types and also smart-casts other, so the field
        // comparisons below need no explicit cast.
        if (other !is PostedAdData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        // This relies on PostedAdLocationData.equals, which compares all five location fields
        // rather than the shorter text its toString prints.
        if (location != other.location) return false
        if (priceString != other.priceString) return false
        if (sortInfo != other.sortInfo) return false
        if (contactInfo != other.contactInfo) return false
        if (priceTag != other.priceTag) return false
        if (certificate != other.certificate) return false
        if (description != other.description) return false
        // Lists compare element by element in order through PostedAdImageData.equals, so two ads
        // with the same images in a different order are unequal.
        if (images != other.images) return false
        if (category != other.category) return false
        if (attributes != other.attributes) return false
        if (userType != other.userType) return false
        if (ownerId != other.ownerId) return false
        if (showContact != other.showContact) return false
        if (phoneNumberIsVerified != other.phoneNumberIsVerified) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isChatEnabled != other.isChatEnabled) return false
        if (chatId != other.chatId) return false
        if (leasing != other.leasing) return false
        if (separatorMessage != other.separatorMessage) return false
        if (type != other.type) return false
        if (shopLogo != other.shopLogo) return false
        if (speciality != other.speciality) return false
        if (specialityInHome != other.specialityInHome) return false
        if (userInfo != other.userInfo) return false
        if (shopInfo != other.shopInfo) return false
        if (moderationStatus != other.moderationStatus) return false
        if (cabBeBumped != other.cabBeBumped) return false
        if (bumpStatus != other.bumpStatus) return false
        if (expirationDate != other.expirationDate) return false
        if (requestCertificate != other.requestCertificate) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing follows the 31-multiplier pattern over the same fields equals compares, so equal
        // instances always hash alike, and a nullable field adds 0 when it is null.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + priceString.hashCode()
        result = 31 * result + sortInfo.hashCode()
        result = 31 * result + contactInfo.hashCode()
        result = 31 * result + (priceTag?.hashCode() ?: 0)
        result = 31 * result + (certificate?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + attributes.hashCode()
        // Int fields such as userType, speciality and specialityInHome are added directly as their
        // own hash, and overflow in the multiplication wraps around without error.
        result = 31 * result + userType
        result = 31 * result + ownerId.hashCode()
        // 1231 and 1237 are the values Java's Boolean.hashCode returns for true and false, so each
        // Boolean field adds what its boxed hash would.
        result = 31 * result + if (showContact) 1231 else 1237
        result = 31 * result + if (phoneNumberIsVerified) 1231 else 1237
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + if (isChatEnabled) 1231 else 1237
        result = 31 * result + (chatId?.hashCode() ?: 0)
        result = 31 * result + (leasing?.hashCode() ?: 0)
        result = 31 * result + (separatorMessage?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (shopLogo?.hashCode() ?: 0)
        result = 31 * result + speciality
        result = 31 * result + specialityInHome
        result = 31 * result + (userInfo?.hashCode() ?: 0)
        result = 31 * result + (shopInfo?.hashCode() ?: 0)
        result = 31 * result + (moderationStatus?.hashCode() ?: 0)
        // cabBeBumped is a nullable Boolean, so it uses its boxed hashCode with 0 for null instead
        // of the 1231 and 1237 constants.
        result = 31 * result + (cabBeBumped?.hashCode() ?: 0)
        result = 31 * result + (bumpStatus?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (requestCertificate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every field in declaration order under the Kotlin property names rather than the
        // JSON keys, for example phoneNumber rather than hiddenPhoneNumber.
        return "PostedAdData(" +
                "id=$id, " +
                "title=$title, " +
                "location=$location, " +
                "priceString=$priceString, " +
                "sortInfo=$sortInfo, " +
                "contactInfo=$contactInfo, " +
                "priceTag=$priceTag, " +
                "certificate=$certificate, " +
                "description=$description, " +
                "images=$images, " +
                "category=$category, " +
                "attributes=$attributes, " +
                "userType=$userType, " +
                "ownerId=$ownerId, " +
                "showContact=$showContact, " +
                "phoneNumberIsVerified=$phoneNumberIsVerified, " +
                "phoneNumber=$phoneNumber, " +
                "isChatEnabled=$isChatEnabled, " +
                "chatId=$chatId, leasing=$leasing, " +
                "separatorMessage=$separatorMessage, " +
                "type=$type, " +
                "shopLogo=$shopLogo, " +
                "speciality=$speciality, " +
                "specialityInHome=$specialityInHome, " +
                "userInfo=$userInfo, " +
                "shopInfo=$shopInfo, " +
                "moderationStatus=$moderationStatus, " +
                "cabBeBumped=$cabBeBumped, " +
                "bumpStatus=$bumpStatus, " +
                "expirationDate=$expirationDate, " +
                "requestCertificate=$requestCertificate" +
                ")"
    }
}
