/*
 * Wraps a text row view and resolves its divider, title, value and barrier children into the same
 * ItemLayoutBinding type the price row uses, failing at construction with a NullPointerException
 * that names the first missing view. The adapter then writes title and plain value text through
 * binding.
 */
package payments.detail.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PaymentTextViewHolder(view: View) : ViewHolderBase(view) {
    val binding: ItemLayoutBinding

    init {
        // Resolve the item's child views; the first missing one is reported by its resource name
        binding = run {
            // id tracks the current lookup, so a missing divider reports this divider id and a
            // missing barrier reports the barrier id.
            var id = R.id.adapterMyPaymentDetailTextDeviderView
            val divider = ViewBindings.findChildViewById<View>(view, id)
            if (divider != null) {
                id = R.id.adapterMyPaymentDetailTextTitleTextView
                val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (titleView != null) {
                    id = R.id.adapterMyPaymentDetailTextValueTextView
                    val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (subtitleView != null) {
                        id = R.id.barrier
                        // The barrier must exist but is not kept in the binding.
                        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return@run ItemLayoutBinding(view as ConstraintLayout, divider, titleView, subtitleView, 1)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun getLayoutId(): Int
        = R.layout.adapter_my_payment_detail_text_item
}
