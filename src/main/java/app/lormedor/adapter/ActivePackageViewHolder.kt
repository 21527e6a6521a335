package app.lormedor.adapter

import android.view.View
import app.binding.DetailCardBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

@Suppress("SpellCheckingInspection")
class ActivePackageViewHolder(view: View, val isBuyAgain: Boolean) : ViewHolderBase(view) {
    /**
     * This is assigned on every bind; reading it before the first bind throws.
     */
    lateinit var itemsAdapter: MyPackageItemsAdapter
    val binding: DetailCardBinding = DetailCardBinding.bind(view)
    override fun getLayoutId() = R.layout.item_my_active_packages
}
