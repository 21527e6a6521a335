/*
 * Holds one payment row and its view binding, which the adapter fills on each bind.
 */
package app.payments.adapter

import android.view.View
import com.lorvotro.presentation.databinding.ItemMyPaymentBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class MyPaymentViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * Bound once at construction, so every bind of this holder reuses the same view references.
     */
    val binding = ItemMyPaymentBinding.bind(view)

    override fun getLayoutId() = R.layout.adapter_my_payments_item

}
