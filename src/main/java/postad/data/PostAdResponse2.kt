/*
 * Holds the server's reply to posting an ad, as Gson fills it from JSON keys such as listingID and
 * dranoLinFlag, and turns it into the domain AdResponse through toAdResponse. The mapping resolves
 * the numeric flag to a SecureStatus and hands the modal to its own mapToDomain. equals, hashCode
 * and toString are written by hand over all seven fields, so instances compare by value.
 */
package postad.data

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.network.response.ContactSupport
import com.lorvotro.core.common.data.network.response.PaymentModalDetail
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.postlisting.domain.entity.AdResponse
import com.lorvotro.postlisting.domain.entity.SecureStatus

/**
 * contactSupport takes part in equals, hashCode and toString but is not passed on by toAdResponse.
 */
class PostAdResponse2(
        @SerializedName("listingID")
        private val id: Long,
        @SerializedName("title")
        private val title: String?,
        @SerializedName("message")
        private val message: String?,
        @SerializedName("contactSupport")
        private val contactSupport: ContactSupport?,
        @SerializedName("action")
        private val action: Int = 0,
        @SerializedName("dranoLinFlag")
        private val sellerSecureStatus: Int?,
        @SerializedName("modal")
        private val paymentModalDetail: PaymentModalDetail?
) {
    /**
     * A null dranoLinFlag is read as 0 by orZero. If no SecureStatus has a matching
     * statusId, the status becomes NO_SECURE, so an unrecognised flag never fails the mapping. A
     * missing modal gives a null payment detail.
     */
    fun toAdResponse() = AdResponse(
            id,
            title,
            message,
            action,
            SecureStatus.values().find { it.statusId == sellerSecureStatus.orZero() }
                    ?: SecureStatus.NO_SECURE,
            paymentModalDetail?.mapToDomain()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is keeps instances of different classes
        // unequal, and once the classes match the cast on the next step cannot fail.
        if (javaClass != other?.javaClass) return false

        other as PostAdResponse2

        if (id != other.id) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (contactSupport != other.contactSupport) return false
        if (action != other.action) return false
        if (sellerSecureStatus != other.sellerSecureStatus) return false
        if (paymentModalDetail != other.paymentModalDetail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + action
        // A null flag adds 0 here, the same as a flag of 0, so the two collide in hash while
        // equals still tells them apart.
        result = 31 * result + (sellerSecureStatus ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (contactSupport?.hashCode() ?: 0)
        result = 31 * result + (paymentModalDetail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostAdResponse(id=$id, " +
                "title=$title, " +
                "message=$message, " +
                "contactSupport=$contactSupport, " +
                "action=$action, " +
                "sellerSecureStatus=$sellerSecureStatus, " +
                "paymentModalDetail=$paymentModalDetail)"
    }
}
