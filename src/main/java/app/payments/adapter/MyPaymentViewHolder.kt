package app.payments.adapter

import android.view.View
import app.binding.EventFormBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class MyPaymentViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * Bound once per holder, so later binds reuse the same view references.
     */
    val binding = EventFormBinding.bind(view)

    override fun getLayoutId() = R.layout.item_my_payment

}
