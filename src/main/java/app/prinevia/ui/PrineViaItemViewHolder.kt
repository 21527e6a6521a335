/*
 * Holds a suggested-package row and binds its views with ThreeTextBinding once, at construction.
 * It also keeps the click callback the adapter passes in.
 */
package app.prinevia.ui

import android.view.View

import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

import app.binding.ThreeTextBinding

class PrineViaItemViewHolder(
        view: View,
        val onClickListener: (() -> Unit)?
) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = R.layout.adapter_suggested_package_item

    val binding: ThreeTextBinding = ThreeTextBinding.bind(view)
}
