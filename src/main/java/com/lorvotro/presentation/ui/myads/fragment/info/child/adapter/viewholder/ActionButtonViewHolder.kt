package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.support.ViewBindingHolder

class ActionButtonViewHolder(view:View):ViewHolderBase(view) {
	final val binding:ViewBindingHolder

	override fun getLayoutId():Int {
		return R.layout.adapter_action_button
	}
	
	init {
		// The binding is created once at construction and, as a val, serves every later rebind:
		// kind 4, the row's root is its action button.
		this.binding = ViewBindingHolder(4, view, null)
	}
}
