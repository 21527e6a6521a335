/*
 * Navigation action from the chat list to the chat screen, carrying an optional chat object and
 * invoice number. arguments builds a fresh Bundle on each read. equals, hashCode and toString
 * cover the two stored values alongside three form entries that are always null.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionMyChatsFragmentToChatFragment(
    val chatObject: ChatObject?,
    val invoiceNumber: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionMyChatsFragmentToChatFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses by ChatObject's declared type: Parcelable wins if the type implements both,
            // and if it implements neither, no chatObject entry is written.
            if (Parcelable::class.java.isAssignableFrom(ChatObject::class.java)) {
                result.putParcelable("chatObject", chatObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChatObject::class.java)){
                result.putSerializable("chatObject", chatObject as Serializable?)
            }
            // The form keys are written explicitly, so the destination finds them present with
            // null values.
            result.putString("formUrl", null)
            result.putString("formOpenEvent", null)
            result.putString("formSubmitEvent", null)
            result.putString("invoiceNumber", invoiceNumber)
            return result
        }

    override fun toString(): String {
        return "ActionMyChatsFragmentToChatFragment(chatObject=$chatObject, formUrl=null, formOpenEvent=null, formSubmitEvent=null, invoiceNumber=$invoiceNumber)"
    }

    /**
     * Uses a 31-multiplier hash in which null slots contribute 0. For example, with chatObject
     * null, 31 * 0 + 0 stays 0 through the middle steps, so the result is just invoiceNumber's
     * hash.
     */
    override fun hashCode(): Int {
        var result = chatObject?.hashCode() ?: 0
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + (invoiceNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * The three null comparisons never return false, so equality depends only on chatObject and
     * invoiceNumber.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMyChatsFragmentToChatFragment) return false

        if (chatObject != other.chatObject) return false
        if (null != null) return false
        if (null != null) return false
        if (null != null) return false
        if (invoiceNumber != other.invoiceNumber) return false

        return true
    }
}
