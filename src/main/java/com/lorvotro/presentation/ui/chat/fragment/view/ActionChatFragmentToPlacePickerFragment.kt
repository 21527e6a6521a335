/*
 * Describes the move from the chat screen to the place picker, writing the chat object and a fixed
 * from code into the arguments Bundle.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionChatFragmentToPlacePickerFragment(
  val chatObject: ChatObject
) : NavDirections {
  val from: Int = 109

  override val actionId: Int
    get() = R.id.action_chatFragment_to_placePickerFragment

  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The check runs on ChatObject's class, not on the instance, so every call takes the same
    // branch. If ChatObject is neither Parcelable nor Serializable, reading arguments throws
    // instead of building the Bundle.
    if (Parcelable::class.java.isAssignableFrom(ChatObject::class.java)) {
      result.putParcelable("chatObject", this.chatObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatObject::class.java)) {
      result.putSerializable("chatObject", this.chatObject as Serializable)
    } else {
      throw UnsupportedOperationException("${ChatObject::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // Written after the chat object, so a throw above leaves no Bundle at all.
    result.putInt("from", this.from)
    return result
  }

  override fun toString(): String = "ActionChatFragmentToPlacePickerFragment(chatObject=$chatObject, from=$from)"

  override fun hashCode(): Int = chatObject.hashCode() * 31 + from
}
