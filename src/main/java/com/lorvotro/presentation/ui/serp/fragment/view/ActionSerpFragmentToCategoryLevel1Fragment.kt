/*
 * Describes the navigation from serpFragment to the first category level with no constructor data;
 * every instance yields the same bundle, so all instances are equal and share one hash.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import java.io.Serializable

// "from" is always 104 and "categoryObject" is always null
class ActionSerpFragmentToCategoryLevel1Fragment : NavDirections {
    override val actionId: Int get() = R.id.action_serpFragment_to_categoryLevel1Fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("from", 104)
        // Stores an explicit null rather than leaving the key out, so containsKey reports
        // "categoryObject" as present; which put method runs depends only on whether
        // CategoryObject is Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putParcelable("categoryObject", null)
        } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putSerializable("categoryObject", null)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ActionSerpFragmentToCategoryLevel1Fragment
    }

    override fun hashCode(): Int {
        // 31 * 104 = 3224 for every instance, which matches equals treating all instances alike.
        val result = 31 * 104
        return result
    }

    override fun toString(): String {
        return "ActionSerpFragmentToCategoryLevel1Fragment(from=104, categoryObject=null)"
    }
}
