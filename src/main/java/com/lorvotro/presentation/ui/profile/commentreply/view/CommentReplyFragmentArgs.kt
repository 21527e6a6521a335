/*
 * Rebuilds the fragment's single required argument from a Bundle. fromBundle checks that the key
 * exists and that the argument type can be stored in a Bundle. It then casts the stored value and
 * rejects null.
 */
package com.lorvotro.presentation.ui.profile.commentreply.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.comment.CommentDataObject
import java.io.Serializable

data class CommentReplyFragmentArgs(val CommentDataObject: CommentDataObject) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentReplyFragmentArgs {
            // Sets the loader used to rebuild a Parcelable value stored in the bundle.
            bundle.setClassLoader(CommentReplyFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("CommentDataObject")) {
                throw IllegalArgumentException("Required argument \"CommentDataObject\" is missing and does not have an android:defaultValue")
            }
            // The check looks at the declared class, not the stored value, so it passes or throws
            // the same way for every bundle; a stored value of another type fails the cast with
            // ClassCastException.
            val commentDataObject = if (Parcelable::class.java.isAssignableFrom(CommentDataObject::class.java) || Serializable::class.java.isAssignableFrom(CommentDataObject::class.java)) {
                bundle.get("CommentDataObject") as CommentDataObject?
            } else {
                throw UnsupportedOperationException(CommentDataObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"CommentDataObject\" is marked as non-null but was passed a null value.")
            return CommentReplyFragmentArgs(commentDataObject)
        }
    }
}
