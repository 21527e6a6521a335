/*
 * Describes the navigation from the filter screen to the first category level. It carries an
 * optional category, which the arguments getter writes into a Bundle next to a fixed from value.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import java.io.Serializable

class CategoryLevel1Directions(
    val categoryObject: CategoryObject? = null
) : NavDirections {
    /**
     * A null categoryObject still writes the key, with a null value. If CategoryObject were
     * neither Parcelable nor Serializable, the key would be left out and no exception would be
     * thrown.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("from", 102)
        if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putParcelable("categoryObject", this.categoryObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putSerializable("categoryObject", this.categoryObject as Serializable?)
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_filterFragment_to_categoryLevel1Fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CategoryLevel1Directions

        if (categoryObject != other.categoryObject) return false

        return true
    }

    /**
     * With a null category the hash is 102*31+0 = 3162. It still matches equals, because the from
     * value never varies.
     */
    override fun hashCode(): Int {
        var result = 102
        result = 31 * result + (categoryObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionFilterFragmentToCategoryLevel1Fragment(from=102, categoryObject=$categoryObject)"
    }
}
