/*
 * Holds the search screen's navigation arguments and rebuilds them from a Bundle. Three arguments
 * are required: id, selections and from. Each one is checked for presence before it is read, and a
 * missing key throws IllegalArgumentException.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import java.io.Serializable

data class BrandsAndModelsSearchFragmentArgs(
    val id: Long,
    val selections: SelectedBrandsAndModelsObject,
    val from: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandsAndModelsSearchFragmentArgs {
            // The Bundle needs this class's loader to unpack the custom selections class.
            bundle.setClassLoader(BrandsAndModelsSearchFragmentArgs::class.java.getClassLoader())
            val __id : Long
            // containsKey is checked first because getLong would silently return 0 for a missing
            // key.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __selections : SelectedBrandsAndModelsObject?
            if (bundle.containsKey("selections")) {
                // This checks the class itself, not the value: if SelectedBrandsAndModelsObject
                // implements neither Parcelable nor Serializable, any bundle holding the key
                // fails.
                if (Parcelable::class.java.isAssignableFrom(SelectedBrandsAndModelsObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(SelectedBrandsAndModelsObject::class.java)) {
                    // A stored value of another type throws ClassCastException here.
                    __selections = bundle.get("selections") as SelectedBrandsAndModelsObject?
                } else {
                    throw UnsupportedOperationException(SelectedBrandsAndModelsObject::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present but mapped to null is rejected, because the property is non-null.
                if (__selections == null) {
                    throw IllegalArgumentException("Argument \"selections\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selections\" is missing and does not have an android:defaultValue")
            }
            val __from : Int
            if (bundle.containsKey("from")) {
                __from = bundle.getInt("from")
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with id 5 and from 1 but no selections key never gets here,
            // because it throws for selections first.
            return BrandsAndModelsSearchFragmentArgs(__id, __selections, __from)
        }
    }
}
