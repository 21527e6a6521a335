/*
 * Holds a banner row. It binds TransactionDaoBinding to the item view and reports
 * R.layout.layout_banner as its layout id.
 */
package banner.viewholder

import android.view.View
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BannerItemViewHolder(view: View) : ViewHolderBase(view) {
    val binding = TransactionDaoBinding.bind(view)
    override fun getLayoutId(): Int = R.layout.layout_banner
}
