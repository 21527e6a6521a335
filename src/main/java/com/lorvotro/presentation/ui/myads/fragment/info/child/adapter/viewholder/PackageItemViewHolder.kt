package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class PackageItemViewHolder(view:View):ViewHolderBase(view) {
	final val binding:FormRowBinding

	override fun getLayoutId():Int {
		return R.layout.adapter_ad_details_car_verification_badge
	}
	
	init {
		// The given view must hold the views FormRowBinding expects; binding happens once here.
		// title, description and icon of the row, in that slot order (primary, secondary, tertiary)
		this.binding = FormRowBinding(view as ViewGroup, view.findViewById<View>(R.id.titleView),
			view.findViewById<View>(R.id.descriptionView), view.findViewById<View>(R.id.iconView), 20)
	}
}
