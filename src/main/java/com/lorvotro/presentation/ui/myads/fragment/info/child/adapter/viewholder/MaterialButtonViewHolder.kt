package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import app.binding.FormRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * Uses FormRowBinding like PackageItemViewHolder, but reports item_job_request_cta as its layout.
 */
class MaterialButtonViewHolder(view:View):ViewHolderBase(view) {
	final val binding:FormRowBinding

	override final val layoutId:Int
		get() {
		return R.layout.item_job_request_cta
		}
	
	init {
		this.binding = FormRowBinding.bind(view)
	}
}
