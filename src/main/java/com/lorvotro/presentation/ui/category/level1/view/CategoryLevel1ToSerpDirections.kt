/*
 * Describes the navigation action from the level-1 category screen to the search results screen.
 * Only the category varies. adId, the filter and the suggestion are written with fixed values (0
 * and null), so the Bundle holds every key. Equality, hashing and toString depend on the category
 * alone, which matches the other arguments being constant.
 */
package com.lorvotro.presentation.ui.category.level1.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionCategoryLevel1FragmentToSerpFragment(
    val categoryObject: CategoryObject
) : NavDirections {
    override val actionId: Int get() = R.id.action_categoryLevel1Fragment_to_serpFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // adId, serpFilterObject and categorySuggestionObject always carry their defaults
        result.putLong("adId", 0L)
        // The branch picks the Bundle put call from the SerpFilterObject class. The value written
        // is null in either branch, and nothing is written if the class implements neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
            result.putParcelable("serpFilterObject", null)
        } else if (Serializable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
            result.putSerializable("serpFilterObject", null)
        }
        if (Parcelable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)) {
            result.putParcelable(
                "categorySuggestionObject",
                null
            )
        } else if (Serializable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)) {
            result.putSerializable(
                "categorySuggestionObject",
                null
            )
        }
        // categoryObject is non-null here, so a real value is cast and stored, unlike the null
        // slots above.
        if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putParcelable("categoryObject", this.categoryObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putSerializable("categoryObject", this.categoryObject as Serializable)
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionCategoryLevel1FragmentToSerpFragment

        if (categoryObject != other.categoryObject) return false

        return true
    }

    public override fun toString(): String =
        "ActionCategoryLevel1FragmentToSerpFragment(adId=0, serpFilterObject=null, categorySuggestionObject=null, categoryObject=$categoryObject)"

    public override fun hashCode(): Int {
        // Only categoryObject contributes, which agrees with equals comparing only that field.
        return categoryObject.hashCode()
    }
}
