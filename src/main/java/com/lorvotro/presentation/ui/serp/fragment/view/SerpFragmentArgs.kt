/*
 * Reads the arguments that serpFragment receives from a Bundle: an ad id and three optional
 * objects for filter, category suggestion and category. fromBundle checks each key in turn and
 * falls back to 0L or null when a key is missing, so an empty bundle gives SerpFragmentArgs(0,
 * null, null, null). equals, hashCode and toString are written out over the same four fields, in
 * constructor order.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import java.io.Serializable

data class SerpFragmentArgs(
    val adId: Long,
    val serpFilterObject: SerpFilterObject?,
    val categorySuggestionObject: CategorySuggestionObject?,
    val categoryObject: CategoryObject?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SerpFragmentArgs {
            // Sets the class loader before any get call, so Parcelable or Serializable values
            // written by this app can be rebuilt from the bundle's data.
            bundle.setClassLoader(SerpFragmentArgs::class.java.classLoader)
            val __adId: Long
            // A missing id becomes 0L, so a caller cannot tell an absent id from one passed as
            // zero.
            if (bundle.containsKey("adId")) {
                __adId = bundle.getLong("adId")
            } else {
                __adId = 0L
            }
            val __serpFilterObject: SerpFilterObject?
            if (bundle.containsKey("serpFilterObject")) {
                // The class test only decides whether reading is allowed. The value is taken with
                // a nullable cast, so a key stored with a null value gives null, and a value of
                // another type throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(SerpFilterObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(SerpFilterObject::class.java)
                ) {
                    __serpFilterObject = bundle.get("serpFilterObject") as SerpFilterObject?
                } else {
                    // Reached only when the key is present and SerpFilterObject implements neither
                    // interface; an absent key never throws, and the two other object reads below
                    // follow the same pattern.
                    throw UnsupportedOperationException(SerpFilterObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __serpFilterObject = null
            }
            val __categorySuggestionObject: CategorySuggestionObject?
            if (bundle.containsKey("categorySuggestionObject")) {
                if (Parcelable::class.java.isAssignableFrom(CategorySuggestionObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(CategorySuggestionObject::class.java)
                ) {
                    __categorySuggestionObject =
                        bundle.get("categorySuggestionObject") as CategorySuggestionObject?
                } else {
                    throw UnsupportedOperationException(CategorySuggestionObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __categorySuggestionObject = null
            }
            val __categoryObject: CategoryObject?
            if (bundle.containsKey("categoryObject")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(CategoryObject::class.java)
                ) {
                    __categoryObject = bundle.get("categoryObject") as CategoryObject?
                } else {
                    throw UnsupportedOperationException(CategoryObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __categoryObject = null
            }
            return SerpFragmentArgs(
                adId = __adId,
                serpFilterObject = __serpFilterObject,
                categorySuggestionObject = __categorySuggestionObject,
                categoryObject = __categoryObject
            )
        }
    }

    override fun toString(): String {
        return "SerpFragmentArgs(adId=${adId}, serpFilterObject=${serpFilterObject}, categorySuggestionObject=${categorySuggestionObject}, categoryObject=${categoryObject})"
    }

    override fun hashCode(): Int {
        // Worked example: with adId 5 and all objects null, the steps give 5, 155, 4805 and
        // 148955. Long.hashCode folds the high 32 bits in with XOR, so large ids also count.
        var __result = adId.hashCode()
        __result = 31 * __result + (serpFilterObject?.hashCode() ?: 0)
        __result = 31 * __result + (categorySuggestionObject?.hashCode() ?: 0)
        __result = 31 * __result + (categoryObject?.hashCode() ?: 0)
        return __result
    }

    /**
     * Matches hashCode field for field, so equal args always hash alike; the objects are compared
     * with their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerpFragmentArgs) return false

        if (adId != other.adId) return false
        if (serpFilterObject != other.serpFilterObject) return false
        if (categorySuggestionObject != other.categorySuggestionObject) return false
        if (categoryObject != other.categoryObject) return false

        return true
    }
}
