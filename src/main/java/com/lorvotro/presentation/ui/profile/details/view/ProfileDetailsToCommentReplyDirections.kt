/*
 * Navigation directions from profile details to the comment reply screen, carrying one
 * CommentDataObject. The arguments getter puts that object into a fresh Bundle under the key
 * "CommentDataObject". It picks putParcelable or putSerializable from the object's runtime class.
 * Equality and hash code depend on that object alone.
 */
package com.lorvotro.presentation.ui.profile.details.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.presentation.R
import java.io.Serializable

class ProfileDetailsToCommentReplyDirections(
    val CommentDataObject: CommentDataObject
) : NavDirections {
    override val actionId: Int = R.id.action_profileDetailsFragment_to_commentReplyFragment

    override val arguments: Bundle
        get() {
        var result = Bundle()
        // The check uses the instance's class, so a Parcelable subclass takes this branch whatever
        // the declared type is.
        if (Parcelable::class.java.isAssignableFrom(this.CommentDataObject.javaClass)) {
            result.putParcelable("CommentDataObject", this.CommentDataObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.CommentDataObject.javaClass)) {
            result.putSerializable("CommentDataObject", this.CommentDataObject as Serializable)
        } else {
            // The getter runs on every read of arguments, so the exception comes from that read,
            // not from creating the directions.
            throw UnsupportedOperationException(this.CommentDataObject.javaClass.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDetailsToCommentReplyDirections) return false
        if (CommentDataObject != other.CommentDataObject) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        return this.CommentDataObject.hashCode()
    }

    override fun toString(): String {
        return "ActionProfileDetailsFragmentToCommentReplyFragment(CommentDataObject=${CommentDataObject})"
    }
}
