/*
 * Navigation directions from the ads screen to search results, carrying an optional filter and an
 * optional category suggestion. The Bundle also holds fixed values: an adId of 0 and a null
 * categoryObject. equals and hashCode use only the two constructor values, since the fixed ones
 * are the same for every instance.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ActionAdsToSerp(val serpFilterObject: SerpFilterObject?, val categorySuggestionObject: CategorySuggestionObject?) : NavDirections {

    override val actionId: Int
        get() = R.id.actionAdsFragmentToSerpFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // adId is 0 for every instance, so it takes no part in equality.
            result.putLong("adId", 0L)
            // Each object goes under its key as Parcelable if its class implements it, otherwise
            // as Serializable, otherwise not at all.
            if (Parcelable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
                result.putParcelable("serpFilterObject", this.serpFilterObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SerpFilterObject::class.java)) {
                result.putSerializable("serpFilterObject", this.serpFilterObject as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)) {
                result.putParcelable("categorySuggestionObject", this.categorySuggestionObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)) {
                result.putSerializable("categorySuggestionObject", this.categorySuggestionObject as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
                // categoryObject has no constructor value, so the key is always written with null.
                result.putParcelable("categoryObject", null)
            } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
                result.putSerializable("categoryObject", null as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // Worked example: filter hash 1 and suggestion hash 2 give 1, then 31*1+2 = 33, then 33*31
        // = 1023; both null give 0.
        var result = (serpFilterObject?.hashCode() ?: 0)
        result = 31 * result + (categorySuggestionObject?.hashCode() ?: 0)
        // categoryObject is always null and adds nothing but the last factor
        result = 31 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAdsToSerp) return false

        if (this.serpFilterObject != other.serpFilterObject) return false
        // Either value may be null; two nulls compare equal here.
        if (this.categorySuggestionObject != other.categorySuggestionObject) return false

        return true
    }

    override fun toString(): String {
        return "ActionAdsFragmentToSerpFragment(adId=0, serpFilterObject=$serpFilterObject, categorySuggestionObject=$categorySuggestionObject, categoryObject=null)"
    }
}
