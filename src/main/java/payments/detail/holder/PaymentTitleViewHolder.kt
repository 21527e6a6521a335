/*
 * Wraps a title row and binds its single text view into a TextRowBinding at construction, throwing
 * a NullPointerException that names the missing view's id when the layout lacks it.
 */
package payments.detail.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TextRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PaymentTitleViewHolder(view: View) : ViewHolderBase(view) {
    val binding: TextRowBinding

    init {
        val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.adapterMyPaymentDetailTitleTextView)
        if (label == null) {
            val resourceName = view.resources.getResourceName(R.id.adapterMyPaymentDetailTitleTextView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        binding = TextRowBinding(view as ConstraintLayout, label, 2)
    }

    override fun getLayoutId(): Int
        = R.layout.adapter_my_payment_detail_title_item
}
