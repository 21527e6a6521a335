/*
 * Describes a navigation action from the post-ad screen to the phone gallery screen. It carries
 * the count of images already chosen and an array of image URI strings. The arguments getter
 * builds a new Bundle on each access. equals and hashCode compare the array by its contents, so
 * two actions holding arrays with equal elements are treated as equal.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R
import java.util.Arrays

data class ActionPostAdToPhoneGallery(
    val selectedImageCount: Int,
    val imageListUri: Array<String>,
) : NavDirections {

    override val actionId: Int = R.id.action_post_ad_fragment_to_phoneGalleryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The "from" entry is always the constant 101 rather than a constructor field, so
            // equals does not compare it.
            result.putInt("from", 101)
            result.putInt("selectedImageCount", this.selectedImageCount)
            result.putStringArray("imageListUri", this.imageListUri)
            return result
        }

    override fun toString(): String =
        "ActionPostAdFragmentToPhoneGalleryFragment(from=101, selectedImageCount=$selectedImageCount, imageListUri=${Arrays.toString(imageListUri)})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionPostAdToPhoneGallery

        if (selectedImageCount != other.selectedImageCount) return false
        if (!imageListUri.contentEquals(other.imageListUri)) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeded with the fixed "from" argument
        var result = 101
        result = 31 * result + selectedImageCount
        result = 31 * result + imageListUri.contentHashCode()
        return result
    }
}
