/*
 * Describes the navigation action from the second-level category screen to the search results
 * screen, search variant, and differs from the home variant only in its action id and toString
 * text. Only categoryObject is supplied by the caller. adId is fixed at 0, and the filter and
 * suggestion objects are fixed at null. arguments stores each object according to whether its
 * class is Parcelable or Serializable.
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

class CategoryLevel2ToSerpFromSerpDirections(
    val categoryObject: CategoryObject?) : NavDirections {
  /**
   * Constant 0, so every Bundle built here carries adId 0.
   */
  val adId: Long = 0

  val serpFilterObject: SerpFilterObject? = null

  val categorySuggestionObject: CategorySuggestionObject? = null

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("adId", this.adId)
    // Parcelable wins when a class is both Parcelable and Serializable. A null object is still
    // stored under its key.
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
    return R.id.action_categoryLevel2Fragment_to_serpFragmentFromSerp
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only categoryObject can differ between instances, so equality reduces to comparing it.
    if (other !is CategoryLevel2ToSerpFromSerpDirections) return false
    if (adId != other.adId) return false
    if (serpFilterObject != other.serpFilterObject) return false
    if (categorySuggestionObject != other.categorySuggestionObject) return false
    if (categoryObject != other.categoryObject) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 before adding the next field's hash. With 0, null and null in
    // front, the total collapses to categoryObject's hash, for example 0 for a null category.
    var result = adId.hashCode()
    result = 31 * result + (serpFilterObject?.hashCode() ?: 0)
    result = 31 * result + (categorySuggestionObject?.hashCode() ?: 0)
    result = 31 * result + (categoryObject?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionCategoryLevel2FragmentToSerpFragmentFromSerp(adId=$adId, serpFilterObject=$serpFilterObject, categorySuggestionObject=$categorySuggestionObject, categoryObject=$categoryObject)"
  }
}
