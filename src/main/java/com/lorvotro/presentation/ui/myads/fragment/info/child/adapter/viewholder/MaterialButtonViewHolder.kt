package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Uses FormRowBinding like PackageItemViewHolder, but reports item_job_request_cta as its layout.
 */
class MaterialButtonViewHolder(view:View):ViewHolderBase(view) {
	final val binding:FormRowBinding

	override fun getLayoutId():Int {
		return R.layout.adapter_job_request
	}
	
	init {
		// title, description and icon of the row, in that slot order (primary, secondary, tertiary)
		this.binding = FormRowBinding(view as ViewGroup, view.findViewById<View>(R.id.titleView),
			view.findViewById<View>(R.id.descriptionView), view.findViewById<View>(R.id.iconView), 21)
	}
}
