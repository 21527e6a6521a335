package com.lorvotro.presentation.common.dialog.zaldefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.zaldefen.adapter.BumpItemAdapter
import app.binding.FormRowBinding
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

/**
 * Selecting an item passes it to listener, then dismisses the dialog.
 */
class BottomSheetListDialog(private val listener: (DomainObject) -> Unit) :
    BaseBottomSheetDialogFragment() {

    private val adapter = BumpItemAdapter { item ->
        listener.invoke(item)
        dialog?.dismiss()
    }

    private var binding: FormRowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormRowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the "TITLE" argument is absent.
        binding!!.tertiaryView.text = arguments?.getString("TITLE")
        binding!!.secondaryView.adapter = adapter
        binding!!.secondaryView.layoutManager = LinearLayoutManager(requireActivity())
        // A missing or non-array "ITEMS" gives an empty list, and elements that are not
        // DomainObject are dropped.
        val items = (arguments?.getSerializable("ITEMS") as? Array<Any>)
            ?: emptyArray()
        adapter.setItems(
            items.filterIsInstance(DomainObject::class.java).toMutableList()
        )

        // Code 2 makes the listener dismiss this dialog.
        binding!!.primaryView.setOnClickListener(
            DialogButtonClickListener(
                this,
                2
            )
        )
    }
}
