package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

data class ActionChatFragmentToChatImageFragment(
  val url: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_chatFragment_to_chatImageFragment

  /**
   * A new bundle is built on each call and carries only "url".
   */
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }
}
