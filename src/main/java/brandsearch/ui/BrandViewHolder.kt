/*
 * Holder for form_row rows. Its binding is built when the holder is constructed, by looking up
 * three child views, so a layout that lacks any of them fails at creation rather than at bind
 * time.
 */
package brandsearch.ui

import com.lorvotro.presentation.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class BrandViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int {
        return R.layout.form_row
    }

    // Looks up each child view and fails with the id of the first one missing
    val binding: FormRowBinding = run {
        // id is moved forward before each lookup, so when a lookup fails it still holds the id
        // that was not found; a missing text view, for example, leaves it at the second lookup's
        // value.
        var id = 2131362211
        val button = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131362211)
        if (button != null) {
            id = 2131362212
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362212)
            if (textView != null) {
                id = 2131363375
                val divider = ViewBindings.findChildViewById<View>(view, 2131363375)
                if (divider != null) {
                    // The root of form_row must be a ConstraintLayout, or this cast throws
                    // ClassCastException instead of the NullPointerException below.
                    return@run FormRowBinding(view as ConstraintLayout, button, textView, divider, 6)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
