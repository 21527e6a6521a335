/*
 * Wraps a showcase header row whose root must be a ConstraintLayout; its w_unique_value_item_label
 * text view is required, or construction throws NullPointerException naming that resource.
 * ShopListAdapter writes a fixed string into the label on bind.
 */
package shop.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TextRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ShopShowcaseViewHolder(
    view: View
) : ViewHolderBase(view) {
    val binding: TextRowBinding

    init {
        val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.w_unique_value_item_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.w_unique_value_item_label)
            )
        binding = TextRowBinding(view as ConstraintLayout, label, 0)
    }

    override fun getLayoutId() = R.layout.shops__showcase_item
}
