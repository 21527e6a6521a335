/*
 * Reads the filter screen's navigation arguments from a Bundle. fromBundle extracts an optional
 * SerpFilterObject and a required requestCode and builds an immutable holder. Its equals, hashCode
 * and toString cover both values.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.serp.SerpFilterObject
import java.io.Serializable

class FilterFragmentArgs(
    val requestCode: Int,
    val serpFilterObject: SerpFilterObject?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            val serpFilterObject: SerpFilterObject?
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            // A missing serpFilterObject key gives null. A present key is cast to
            // SerpFilterObject, and a type that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException.
            if (bundle.containsKey("serpFilterObject")) {
                if (Parcelable::class.java.isAssignableFrom(SerpFilterObject::class.java) || Serializable::class.java.isAssignableFrom(
                        SerpFilterObject::class.java
                    )
                ) {
                    serpFilterObject = bundle["serpFilterObject"] as SerpFilterObject?
                } else {
                    throw UnsupportedOperationException(SerpFilterObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                serpFilterObject = null
            }
            // requestCode has no default, so a Bundle without it throws IllegalArgumentException,
            // even after the filter object has been read.
            return if (bundle.containsKey("requestCode")) {
                FilterFragmentArgs(bundle.getInt("requestCode"), serpFilterObject)
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FilterFragmentArgs

        if (requestCode != other.requestCode) return false
        if (serpFilterObject != other.serpFilterObject) return false

        return true
    }

    override fun hashCode(): Int {
        // For requestCode 5 and no filter, the hash is 5*31+0 = 155.
        var result = requestCode
        result = 31 * result + (serpFilterObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterFragmentArgs(requestCode=$requestCode, serpFilterObject=$serpFilterObject)"
    }
}
