/*
 * Row holder for item_package_more_info_layout: it binds the row's views once at construction and
 * reports that layout id, which the adapter switches on to cast and fill it.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info

import android.view.View
import com.lorvotro.presentation.databinding.ItemPackageMoreInfoLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PackageMoreInfoItemViewHolder(itemView: View) : ViewHolderBase(itemView) {

    val binding = ItemPackageMoreInfoLayoutBinding.bind(itemView)

    override fun getLayoutId(): Int = R.layout.item_package_more_info_layout
}
