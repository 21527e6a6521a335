package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import binding.WidgetComponentDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.widget.components.FilterComponent
import viewfactory.createAttributeView

/**
 * The results' top-filter dialog (the graph's serpFilterDialogFragment): "filterType" is the id of the top filter tapped
 * among the results. It shows that filter's attribute; a picked option, or the value entered and applied, replaces the
 * attribute in the results' filter and reloads them (SerpFragmentDialogFilter), then the dialog closes.
 */
class SerpFilterDialogFragment : BottomSheetDialogFragment() {

    private var binding: WidgetComponentDialogBinding? = null

    override fun getTheme(): Int = R.style.SolidRoundedCornerBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WidgetComponentDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The results screen stays under the dialog in the same host.
        val serp = parentFragmentManager.fragments.filterIsInstance<SerpFragment>().lastOrNull() ?: return
        val filterType = requireArguments().getLong("filterType")
        val topFilter = serp.viewModel.serpItems.value.orEmpty().filterIsInstance<SerpTopFilterObject>()
            .flatMap { it.filters }.filterIsInstance<SerpTopFilterItemObject>().firstOrNull { it.id == filterType } ?: return
        val attribute = topFilter.attributes?.firstOrNull() ?: return
        val applyFilter = SerpFragmentDialogFilter(serp, topFilter)
        binding!!.run {
            tvDialogDescription.text = topFilter.popupTitle
            val options = attribute.options.orEmpty()
            if (options.isNotEmpty()) {
                // A pick applies at once, so there is no apply button.
                componentDialogApply.setGone()
                options.forEach { option ->
                    llContent.addView(AppCompatTextView(requireContext()).apply {
                        text = option.title
                        setOnClickListener {
                            applyFilter(mutableMapOf(attribute.id to
                                SerpFilterAttributeObject(attribute.id, option.id.toString(), attribute.queryKey)))
                            dismiss()
                        }
                    })
                }
            } else {
                val view = createAttributeView(requireContext(), attribute)
                llContent.addView(view)
                componentDialogApply.setOnClickListener {
                    ((view as? FilterComponent)?.value?.second as? SerpFilterAttributeObject)?.let {
                        applyFilter(mutableMapOf(attribute.id to it))
                    }
                    dismiss()
                }
            }
        }
    }
}
