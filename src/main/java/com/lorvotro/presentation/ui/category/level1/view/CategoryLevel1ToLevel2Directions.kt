/*
 * Describes the navigation action from the level-1 category screen to the level-2 screen. It packs
 * the origin code and an optional category into the argument Bundle that the Navigation component
 * reads. Equality and hashing use both fields.
 */
package com.lorvotro.presentation.ui.category.level1.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionCategoryLevel1FragmentToCategoryLevel2Fragment(
    val from: Int,
    val categoryObject: CategoryObject?
) : NavDirections {
    override val actionId: Int get() =
        R.id.action_categoryLevel1Fragment_to_categoryLevel2Fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("from", this.from)
        // The check looks at the CategoryObject class, not the instance, so a null categoryObject
        // is still written under its key as a null entry. If the class implements neither
        // interface, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putParcelable("categoryObject", this.categoryObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putSerializable("categoryObject", this.categoryObject as Serializable?)
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionCategoryLevel1FragmentToCategoryLevel2Fragment

        if (from != other.from) return false
        if (categoryObject != other.categoryObject) return false

        return true
    }

    public override fun toString(): String =
        "ActionCategoryLevel1FragmentToCategoryLevel2Fragment(from=$from, categoryObject=$categoryObject)"

    public override fun hashCode(): Int {
        var result = from
        // This is the usual 31-multiplier combination, and a null category adds 0. For example,
        // from=2 with no category hashes to 31*2+0 = 62.
        result = 31 * result + (categoryObject?.hashCode() ?: 0)
        return result
    }
}
