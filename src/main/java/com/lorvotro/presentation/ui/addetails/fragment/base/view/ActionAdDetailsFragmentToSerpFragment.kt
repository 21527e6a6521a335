/*
 * Pairs navigation action R.id.action_adDetails_to_serp with an optional search filter object. The
 * bundle also gets the other entries the destination reads, with fixed values: adId as 0 and null
 * category suggestion and category entries.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionAdDetailsFragmentToSerpFragment(
    val serpFilterObject: SerpFilterObject? = null
) : NavDirections {
    override val actionId: Int get() = R.id.action_adDetails_to_serp

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // adId comes from no property, so every instance navigates with the same id of 0.
        result.putLong("adId", 0L)
        if (Parcelable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
            result.putParcelable("serpFilterObject", this.serpFilterObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
            result.putSerializable("serpFilterObject", this.serpFilterObject as Serializable?)
        }
        // The null category entries are written only if their classes are Parcelable or
        // Serializable. Otherwise those keys are absent from the bundle.
        if (Parcelable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)) {
            result.putParcelable("categorySuggestionObject", null)
        } else if (Serializable::class.java.isAssignableFrom(CategorySuggestionObject::class.java))
                {
            result.putSerializable("categorySuggestionObject", null)
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putParcelable("categoryObject", null)
        } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
            result.putSerializable("categoryObject", null)
        }
        return result
    }

    // adId, categorySuggestionObject and categoryObject always hold their defaults (0, null, null)
    override fun hashCode(): Int {
        // With a filter whose hashCode is 5 this gives (0 * 31 + 5) * 961 = 4805, and with no
        // filter it gives 0. 961 is 31 * 31, one step for each trailing null field.
        return (0 * 31 + (serpFilterObject?.hashCode() ?: 0)) * 961
    }

    override fun toString(): String {
        return "ActionAdDetailsFragmentToSerpFragment(adId=0, serpFilterObject=" + serpFilterObject +
                ", categorySuggestionObject=null, categoryObject=null)"
    }
}
