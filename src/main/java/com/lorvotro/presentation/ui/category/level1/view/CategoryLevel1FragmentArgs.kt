/*
 * Rebuilds this screen's navigation arguments from a Bundle, using -1 for a missing from and null
 * for a missing categoryObject.
 */
package com.lorvotro.presentation.ui.category.level1.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable

data class CategoryLevel1FragmentArgs(
    val from: Int,
    val categoryObject: CategoryObject?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryLevel1FragmentArgs {
            val __from: Int
            // The class loader is set before any read so that a parcelled CategoryObject can be
            // unmarshalled.
            if (bundle.apply { classLoader = CategoryLevel1FragmentArgs::class.java.classLoader }.containsKey("from")) {
                __from = bundle.getInt("from")
            } else {
                __from = -1
            }
            val __categoryObject: CategoryObject?
            if (bundle.containsKey("categoryObject")) {
                // The check looks at the declared class, not the stored value, so it either always
                // passes or throws UnsupportedOperationException whenever the key is present.
                if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(CategoryObject::class.java)
                ) {
                    __categoryObject = bundle.get("categoryObject") as CategoryObject?
                } else {
                    throw UnsupportedOperationException(CategoryObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __categoryObject = null
            }
            return CategoryLevel1FragmentArgs(__from, __categoryObject)
        }
    }
}
