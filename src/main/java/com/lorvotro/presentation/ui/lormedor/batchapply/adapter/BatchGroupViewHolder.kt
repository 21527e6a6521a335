/*
 * Holds the binding for the group row and the BatchItemAdapter that BatchGroupAdapter assigns on
 * each bind. Because adapter is lateinit, reading it before the first bind throws.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.adapter

import android.view.View
import com.lorvotro.presentation.databinding.AdapterBatchApplyingDescriptionBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BatchGroupViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.adapter_batch_applying_description

    companion object {
        const val TYPE_DEFAULT = 0
    }

    val binding = AdapterBatchApplyingDescriptionBinding.bind(view)
    lateinit var adapter: BatchItemAdapter
}
