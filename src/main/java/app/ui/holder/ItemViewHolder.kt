package app.ui.holder

import android.view.View
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ItemViewHolder(view: View) : ViewHolderBase(view) {
    /**
     * Binding is created once per holder, from the view it was given.
     */
    val binding = TransactionDaoBinding.bind(view)
    override fun getLayoutId(): Int {
        return R.layout.item_transaction
    }
}
