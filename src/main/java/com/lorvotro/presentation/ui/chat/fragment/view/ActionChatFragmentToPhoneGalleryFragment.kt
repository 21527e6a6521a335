/*
 * Describes the move from the chat screen to the phone gallery, carrying a fixed from code, a zero
 * selected count and the chosen image URIs in one Bundle.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

data class ActionChatFragmentToPhoneGalleryFragment(
  val imageListUri: Array<String>
) : NavDirections {
  /**
   * Fixed at 109 for every instance and not a constructor parameter, so the generated copy and
   * component functions never see it.
   */
  val from: Int = 109

  val selectedImageCount: Int = 0

  override val actionId: Int
    get() = R.id.action_chatFragment_to_phoneGalleryFragment

  override val arguments: Bundle
    get() {
    val result = Bundle()
    result.putInt("from", this.from)
    result.putInt("selectedImageCount", this.selectedImageCount)
    result.putStringArray("imageListUri", this.imageListUri)
    return result
  }

  override fun toString(): String =
    "ActionChatFragmentToPhoneGalleryFragment(from=$from, selectedImageCount=$selectedImageCount, imageListUri=${imageListUri.contentToString()})"

  /**
   * Folds from, then selectedImageCount, then the array's content hash with factor 31, so
   * instances holding equal URI contents hash alike.
   */
  override fun hashCode(): Int = (from * 31 + selectedImageCount) * 31 + imageListUri.contentHashCode()
}
