/*
 * Describes the move from the chat screen to the image screen. It puts the image url into the
 * arguments Bundle under the "url" key.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

data class ActionChatFragmentToChatImageFragment(
  val url: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_chatFragment_to_chatImageFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
}
