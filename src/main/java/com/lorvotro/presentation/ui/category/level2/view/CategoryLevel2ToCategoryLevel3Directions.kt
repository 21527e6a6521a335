/*
 * Describes the navigation action from the second-level category screen to the third-level one. It
 * packs an origin code and an optional category into the destination's Bundle under "from" and
 * "categoryObject", the same key names that CategoryLevel2FragmentArgs.fromBundle looks up. equals
 * and hashCode compare both fields.
 */
package com.lorvotro.presentation.ui.category.level2.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import java.io.Serializable

class CategoryLevel2ToCategoryLevel3Directions(val from: Int,
    val categoryObject: CategoryObject?) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("from", from)
    // Parcelable is checked before Serializable. A null categoryObject is still written under its
    // key, as a null value.
    if (Parcelable::class.java.isAssignableFrom(
        CategoryObject::class.java)) {
      result.putParcelable("categoryObject", this.categoryObject as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
      result.putSerializable("categoryObject", this.categoryObject as Serializable?)
    }
    return result
  }

  override val actionId: Int get() {
    return R.id.action_categoryLevel2Fragment_to_categoryLevel3Fragment
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoryLevel2ToCategoryLevel3Directions) return false
    if (from != other.from) return false
    if (categoryObject != other.categoryObject) return false
    return true
  }

  override fun hashCode(): Int {
    // Worked example: from=2 with no category gives 31*2+0 = 62.
    var result = from
    result = 31 * result + (categoryObject?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionCategoryLevel2FragmentToCategoryLevel3Fragment(from=$from, categoryObject=$categoryObject)"
  }
}
