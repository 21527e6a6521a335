/*
 * Builds an EventFormBinding for a row view by looking up five required child views in a fixed
 * order and passing them on with the root cast to ConstraintLayout. The lookup stops at the first
 * missing child. The id of that child then becomes the resource name in the thrown exception.
 * getLayoutId reports the layout this holder expects.
 */
package app.chat.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.EventFormBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class DetailRowViewHolder(view: View) :
    ViewHolderBase(view) {

    val binding: EventFormBinding

    init {
        // Remembers the id of the view being looked up, for the error message below
        var id = 2131362872
        // Stays null unless every lookup succeeds, so one null check below covers every failure.
        var result: EventFormBinding? = null
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362872)
        if (linearLayout != null) {
            id = 2131363438
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363438)
            if (imageView != null) {
                id = 2131363441
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363441)
                if (textView != null) {
                    id = 2131363443
                    val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363443)
                    if (secondTextView != null) {
                        id = 2131363444
                        val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363444)
                        if (thirdTextView != null) {
                            result = EventFormBinding(
                                view as ConstraintLayout,
                                linearLayout,
                                imageView,
                                textView,
                                secondTextView,
                                thirdTextView,
                                5
                            )
                        }
                    }
                }
            }
        }
        if (result == null) {
            val resourceName = view.resources.getResourceName(id)
            // The message names the first missing view: if the image view lookup fails, id has
            // already moved to the image view's id, so that name is reported, not the linear
            // layout's.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = result
    }

    override fun getLayoutId(): Int =
        2131558497
}
