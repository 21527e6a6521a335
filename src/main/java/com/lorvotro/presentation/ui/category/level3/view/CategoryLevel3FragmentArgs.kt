/*
 * Rebuilds this screen's arguments from a Bundle. "from" is required and throws
 * IllegalArgumentException if missing, while "categoryObject" is optional and defaults to null.
 */
package com.lorvotro.presentation.ui.category.level3.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable

data class CategoryLevel3FragmentArgs(
    val from: Int,
    val categoryObject: CategoryObject?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryLevel3FragmentArgs {
            // The class loader is set before any reads so that a parcelled CategoryObject can be
            // unpacked.
            bundle.classLoader = CategoryLevel3FragmentArgs::class.java.classLoader
            val from: Int
            if (bundle.containsKey("from")) {
                from = bundle.getInt("from")
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val categoryObject: CategoryObject?
            if (bundle.containsKey("categoryObject")) {
                // The check looks at the class, not the stored value, so it gives the same result
                // on every call. A key that is present but holds null still gives null.
                if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java) || Serializable::class.java.isAssignableFrom(
                        CategoryObject::class.java
                    )
                ) {
                    // A value of another type stored under this key makes the cast throw
                    // ClassCastException.
                    val aux = bundle.get("categoryObject") as CategoryObject?
                    categoryObject = aux
                } else {
                    throw UnsupportedOperationException(CategoryObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                categoryObject = null
            }
            return CategoryLevel3FragmentArgs(
                from,
                categoryObject
            )
        }
    }

}
