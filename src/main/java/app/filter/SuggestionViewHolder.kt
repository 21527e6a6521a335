/*
 * Holds one list row and binds three required children, an image and two text views, into a
 * PriceInfoBinding at construction. A missing child makes construction fail with
 * NullPointerException.
 */
package app.filter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.PriceInfoBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class SuggestionViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558482

    val binding: PriceInfoBinding

    // Binds the item's child views; a missing required child fails with its resource name.
    init {
        // missingId follows the child being looked up, so the error names the first one not found.
        var missingId = 2131362242
        var bound: PriceInfoBinding? = null
        // The image view is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362242) != null) {
            missingId = 2131362243
            val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362243)
            if (firstTextView != null) {
                missingId = 2131362244
                val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362244)
                if (secondTextView != null) {
                    // The root view must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    bound = PriceInfoBinding(view as ConstraintLayout, firstTextView, secondTextView, 1)
                }
            }
        }
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

}
