/*
 * Rebuilds the second-level category screen's navigation arguments from a Bundle and fills in
 * defaults for any missing key.
 */
package com.lorvotro.presentation.ui.category.level2.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.category.CategoryObject
import java.io.Serializable

data class CategoryLevel2FragmentArgs(val from: Int, val categoryObject: CategoryObject?) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryLevel2FragmentArgs {
      // The class loader is set before reading so that a parcelled CategoryObject can be read
      // back. A missing "from" key gives -1, so a bundle holding only from=3 yields (3, null).
      return CategoryLevel2FragmentArgs(if (bundle.apply { classLoader = CategoryLevel2FragmentArgs::class.java.classLoader }.containsKey("from")) bundle.getInt("from") else -1,
          if (bundle.containsKey("categoryObject")) {
            // This tests the class, not the stored value, so the exception is thrown only when
            // CategoryObject is neither Parcelable nor Serializable.
            if (Parcelable::class.java.isAssignableFrom(CategoryObject::class
                    .java) || Serializable::class.java.isAssignableFrom(
                    CategoryObject::class.java)) {
              bundle.get(
                  "categoryObject") as CategoryObject?
            } else {
              throw UnsupportedOperationException(
                  CategoryObject::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
            }
          } else {
            null
          })
    }
  }
}
