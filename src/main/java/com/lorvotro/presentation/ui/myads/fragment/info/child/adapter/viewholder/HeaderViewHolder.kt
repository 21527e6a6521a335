/*
 * Holds the header row's layout id and a binding made once from its view, at construction.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import app.binding.ScreenLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class HeaderViewHolder(view:View):ViewHolderBase(view) {
	/**
	 * Set only in init, so every rebind reuses it.
	 */
	final val binding:ScreenLayoutBinding

	override fun getLayoutId():Int {
		return R.layout.adapter_my_ad_info_header
	}
	
	init {
		this.binding = ScreenLayoutBinding.bind(view)
	}
}
