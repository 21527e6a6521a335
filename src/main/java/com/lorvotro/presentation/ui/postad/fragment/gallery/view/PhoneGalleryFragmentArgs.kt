/*
 * Carries the three navigation arguments of the phone gallery screen and rebuilds them from a
 * Bundle. fromBundle checks from, then selectedImageCount, then imageListUri, and throws
 * IllegalArgumentException for the first one that is absent, so a caller must put all three keys
 * in the bundle. toString and hashCode read the URI array by its content rather than by reference.
 */
package com.lorvotro.presentation.ui.postad.fragment.gallery.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneGalleryFragmentArgs(
    val imageListUri: Array<String>,
    val from: Int,
    val selectedImageCount: Int

) : NavArgs {
    override fun toString(): String =
        "PhoneGalleryFragmentArgs(from=$from, selectedImageCount=$selectedImageCount, imageListUri=${imageListUri.contentToString()})"

    /**
     * Folds the two ints with the multiplier 31 and adds the array's content hash, so two args
     * holding equal URI strings in the same order hash alike.
     */
    override fun hashCode(): Int = (from * 31 + selectedImageCount) * 31 + imageListUri.contentHashCode()

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): PhoneGalleryFragmentArgs {
            bundle.setClassLoader(PhoneGalleryFragmentArgs::class.java.classLoader)
            val __from : Int
            if (bundle.containsKey("from")) {
                __from = bundle.getInt("from")
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val __selectedImageCount : Int
            if (bundle.containsKey("selectedImageCount")) {
                __selectedImageCount = bundle.getInt("selectedImageCount")
            } else {
                throw IllegalArgumentException("Required argument \"selectedImageCount\" is missing and does not have an android:defaultValue")
            }
            val __imageListUri : Array<String>?
            if (bundle.containsKey("imageListUri")) {
                __imageListUri = bundle.getStringArray("imageListUri")
                // A key that is present but mapped to null is refused as well, because the
                // property is a non-null Array.
                if (__imageListUri == null) {
                    throw IllegalArgumentException("Argument \"imageListUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageListUri\" is missing and does not have an android:defaultValue")
            }
            // The values go in constructor order, which differs from the order they were read in.
            return PhoneGalleryFragmentArgs(__imageListUri, __from, __selectedImageCount)
        }
    }
}
