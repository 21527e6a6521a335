/*
 * Wraps a price row view and resolves its divider, title, value and barrier children into an
 * ItemLayoutBinding at construction, throwing a NullPointerException that names the first missing
 * view. The adapter reads binding to fill the row on each bind.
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

class PaymentPriceViewHolder(view: View) : ViewHolderBase(view) {
    val binding: ItemLayoutBinding

    init {
        // Resolve the item's child views; the first missing one is reported by its resource name
        binding = run {
            // id is reassigned before each lookup, so if the title is found but the value view is
            // missing, the exception names the value view's id.
            var id = R.id.adapterMyPaymentDetailPriceDividerView
            val divider = ViewBindings.findChildViewById<View>(view, id)
            if (divider != null) {
                id = R.id.adapterMyPaymentDetailPriceTitleTextView
                val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (titleView != null) {
                    id = R.id.adapterMyPaymentDetailPriceValueTextView
                    val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (subtitleView != null) {
                        id = R.id.barrier
                        // The barrier is only checked for presence and is not passed into the
                        // binding.
                        if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return@run ItemLayoutBinding(view as ConstraintLayout, divider, titleView, subtitleView, 0)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun getLayoutId(): Int
        = R.layout.adapter_my_payment_detail_price_item
}
