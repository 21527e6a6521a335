/*
 * Navigation directions from the ads screen to the second category level, carrying an optional
 * category and a fixed origin code of 100; equality follows only the category.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionAdsToCategoryLevel2(val categoryObject: CategoryObject?) : NavDirections {

    override val actionId: Int
        get() = R.id.actionAdsFragmentToCategoryLevel2Fragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // The origin is the same for every instance, so equals and hashCode leave it out.
            result.putInt("from", 100)
            // Parcelable is tried before Serializable; if CategoryObject is neither, no category
            // key is written.
            if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
                result.putParcelable("categoryObject", this.categoryObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
                result.putSerializable("categoryObject", this.categoryObject as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAdsToCategoryLevel2) return false

        if (this.categoryObject != other.categoryObject) return false

        return true
    }

    override fun hashCode(): Int {
        // 3100 is 31 times the fixed from value; a null category gives 3100, and a category hash
        // of 5 gives 3105.
        return 3100 + (categoryObject?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionAdsFragmentToCategoryLevel2Fragment(from=100, categoryObject=$categoryObject)"
    }
}
