package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PackageItemViewHolder(view:View):ViewHolderBase(view) {
	final val binding:FormRowBinding

	override final val layoutId:Int
		get() {
		return R.layout.item_single_row
		}
	
	init {
		// The given view must hold the views FormRowBinding expects; binding happens once here.
		this.binding = FormRowBinding.bind(view)
	}
}
