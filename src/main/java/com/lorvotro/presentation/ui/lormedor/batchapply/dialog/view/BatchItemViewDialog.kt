package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvotro.presentation.databinding.ActivePackagesBinding
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.RtlGridLayoutManager
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

/**
 * Bottom sheet listing the detail rows of one batch item. The listener is handed each row holder
 * as the adapter creates it. The default listener lets Android re-create the sheet (it needs a
 * no-argument constructor) when the activity is recreated, as a dark-mode change does.
 */
class BatchItemViewDialog(val listener: (Any?) -> Unit = {}) : BaseBottomSheetDialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView. It is cleared so the destroyed view
     * hierarchy is not kept alive.
     */
    private var binding: ActivePackagesBinding? = null
    /**
     * The adapter is created once per fragment instance and outlives each view.
     */
    private val batchItemDetailsAdapter =
        BatchItemDetailAdapter { listener(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_active_packages, container, false).also {
            binding = ActivePackagesBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or of another type, the title stays empty and the list is not
        // filled, rather than failing.
        val batchItemObject = arguments?.getSerializable("KEY_BATCH_ITEM") as? BatchItemObject
        // The !! relies on onCreateView having already set binding before this callback runs.
        binding!!.apply {
            title.text = batchItemObject?.featureTitle
            recyclerView.apply {
                isNestedScrollingEnabled = false
                // A span count of 1 lays the rows out as a single column.
                layoutManager = RtlGridLayoutManager(requireContext(), 1)
                adapter = batchItemDetailsAdapter
            }
            // The list is copied into a new mutable list. Without groupByFeatureType, setItems is
            // not called.
            batchItemObject?.groupByFeatureType?.let {
                batchItemDetailsAdapter.setItems(it.toMutableList())
            }
            cancelButton.setOnClickListener(CancelClickListener(this@BatchItemViewDialog))
        }
    }
}
