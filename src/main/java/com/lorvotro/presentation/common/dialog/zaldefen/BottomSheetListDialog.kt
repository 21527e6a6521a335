/*
 * Shows a bottom sheet with a title, a list of domain objects and a close button, all taken from
 * the fragment arguments. onCreateView inflates the layout and wraps its views in a
 * FormRowBinding. onViewCreated fills those views and wires the adapter, and onDestroyView
 * releases them. Each row holder the adapter hands out goes to the listener and is made to dismiss
 * the sheet when clicked. The close button uses DialogButtonClickListener with mode 2, which
 * reaches that class's dismiss branch.
 */
package com.lorvotro.presentation.common.dialog.zaldefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zaldefen.adapter.BumpItemAdapter
import app.binding.FormRowBinding
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

/**
 * Each row's holder is passed to listener; a click on a row then dismisses the dialog.
 */
class BottomSheetListDialog(private val listener: (ViewHolderBase) -> Unit = {}) :
    BaseBottomSheetDialogFragment() {

    // For each holder the adapter passes to this lambda, the listener sees the holder first, and
    // then a subscription on that holder's clicks closes the sheet.
    private val adapter = BumpItemAdapter { holder ->
        listener.invoke(holder)
        // If the fragment has no dialog at that moment, the safe call makes the click do nothing.
        holder.observeClicks().subscribe { dialog?.dismiss() }
    }

    // This is non-null only between onCreateView and onDestroyView. The !! uses in onViewCreated
    // depend on that call order.
    private var binding: FormRowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_zaldefen_bottom_sheet_list, container, false) as ViewGroup
        // primaryView: close button, tertiaryView: title, secondaryView: item list.
        binding = FormRowBinding(
            view,
            view.findViewById<View>(R.id.zaldefenListClose),
            view.findViewById<View>(R.id.zaldefenListTitle),
            view.findViewById<View>(R.id.zaldefenListItems),
            0
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the views be collected while the fragment object may still
        // exist.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.tertiaryView as TextView).text = arguments?.getString("TITLE")
        (binding!!.secondaryView as RecyclerView).adapter = adapter
        (binding!!.secondaryView as RecyclerView).layoutManager = LinearLayoutManager(requireActivity())
        // A missing or non-array "ITEMS" argument yields an empty list instead of a
        // ClassCastException.
        val items = (arguments?.getSerializable("ITEMS") as? Array<Any>)
            ?: emptyArray()
        // Only DomainObject elements are kept, so an array holding one DomainObject and one String
        // shows a single row.
        adapter.setItems(
            items.filterIsInstance(DomainObject::class.java).toMutableList()
        )

        (binding!!.primaryView as View).setOnClickListener(
            DialogButtonClickListener(
                this,
                2
            )
        )
    }
}
