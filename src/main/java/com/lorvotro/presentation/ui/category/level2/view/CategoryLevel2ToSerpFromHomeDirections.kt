/*
 * Describes the navigation action from the second-level category screen to the search results
 * screen, home variant. Only categoryObject comes from the caller. adId, serpFilterObject and
 * categorySuggestionObject are fixed fields, so every Bundle carries adId 0 and nulls for the
 * other two. The arguments getter chooses Parcelable or Serializable storage for each class, and
 * equals, hashCode and toString cover all four fields.
 */
package com.lorvotro.presentation.ui.category.level2.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import java.io.Serializable

class CategoryLevel2ToSerpFromHomeDirections(
    val categoryObject: CategoryObject?) : NavDirections {
  /**
   * Fixed at 0, and written under "adId" every time arguments is read.
   */
  val adId: Long = 0

  val serpFilterObject: SerpFilterObject? = null

  val categorySuggestionObject: CategorySuggestionObject? = null

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("adId", this.adId)
    // Storage is chosen by each object's declared class, with Parcelable checked first. A class
    // that is neither Parcelable nor Serializable is left out of the Bundle without any error.
    if (Parcelable::class.java.isAssignableFrom(
        SerpFilterObject::class.java)) {
      result.putParcelable("serpFilterObject", this.serpFilterObject as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
      result.putSerializable("serpFilterObject", this.serpFilterObject as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(
        CategorySuggestionObject::class.java)) {
      result.putParcelable("categorySuggestionObject", this.categorySuggestionObject as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)) {
      result.putSerializable("categorySuggestionObject", this.categorySuggestionObject as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(
        CategoryObject::class.java)) {
      result.putParcelable("categoryObject", this.categoryObject as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
      result.putSerializable("categoryObject", this.categoryObject as Serializable?)
    }
    return result
  }

  override val actionId: Int get() {
    return R.id.action_categoryLevel2Fragment_to_serpFragmentFromHome
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The other three fields are constant, so two instances are equal exactly when their
    // categoryObject values are equal.
    if (other !is CategoryLevel2ToSerpFromHomeDirections) return false
    if (adId != other.adId) return false
    if (serpFilterObject != other.serpFilterObject) return false
    if (categorySuggestionObject != other.categorySuggestionObject) return false
    if (categoryObject != other.categoryObject) return false
    return true
  }

  override fun hashCode(): Int {
    // Worked example: 0L hashes to 0 and both nulls add 0, so the result is categoryObject's hash,
    // or 0 when categoryObject is null.
    var result = adId.hashCode()
    result = 31 * result + (serpFilterObject?.hashCode() ?: 0)
    result = 31 * result + (categorySuggestionObject?.hashCode() ?: 0)
    result = 31 * result + (categoryObject?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionCategoryLevel2FragmentToSerpFragmentFromHome(adId=$adId, serpFilterObject=$serpFilterObject, categorySuggestionObject=$categorySuggestionObject, categoryObject=$categoryObject)"
  }
}
