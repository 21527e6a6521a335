/*
 * Holds one payment-reference row and the binding whose views PaymentInfoAdapter fills with the
 * name, prices and discount.
 */
package checkout

import android.view.View
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PaymentInfoViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = R.layout.adapter_payment_reference
    internal val binding: TransactionDaoBinding = TransactionDaoBinding.bindTextList(view)
}
