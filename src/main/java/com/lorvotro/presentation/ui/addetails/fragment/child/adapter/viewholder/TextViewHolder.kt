/*
 * Wraps a row built from the item_error layout and binds its views as DualLabelBinding once, when
 * the holder is created.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.binding.DualLabelBinding

internal class TextViewHolder(view: View) : ViewHolderBase(view) {
    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.item_error

    val binding: DualLabelBinding = DualLabelBinding.bind(view)
}
