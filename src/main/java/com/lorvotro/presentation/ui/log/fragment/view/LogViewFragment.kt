package com.lorvotro.presentation.ui.log.fragment.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.microsoft.clarity.ii.j
import com.microsoft.clarity.kh.a
import com.microsoft.clarity.qh.x
import com.microsoft.clarity.yh.d
import com.lorvotro.mobile.R
import com.lorvotro.presentation.ui.log.fragment.viewmodel.LogViewViewModel
import kotlinx.android.synthetic.main.fragment_log_view.*

class LogViewFragment : x(), com.microsoft.clarity.rh.a {

    // Must be set before onCreate, which reads it to build the view model.
    lateinit var factory: d

    lateinit var viewModel: LogViewViewModel
    lateinit var adapter: com.microsoft.clarity.am.a

    override val title: Int?
        get() = R.string.log_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_log_view, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(LogViewViewModel::class.java)
        // Created once per fragment and reattached in onViewStateRestored, so it outlives view
        // recreation.
        adapter = com.microsoft.clarity.am.a { f -> viewModel.onAction(f.b()) }

        a(viewModel.errorEvent) {
            showMessage(it)
        }

        a(viewModel.logs) {
            // Reversed into a new mutable list, so the adapter never holds the view model's list.
            adapter.setItems(it.reversed().toMutableList())
        }

        a(viewModel.actions) { action ->
            if (action is j) {
                val message = action.a_4
                val clipboardManager =
                        requireHostActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("log message", message))
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        clearButton.setOnClickListener { viewModel.clear() }
        // A click can arrive after detaching, when requireHostActivity would throw.
        toolbarBack.setOnClickListener { if (activity != null) requireHostActivity().onBackPressed() }
        fragmentLogRecyclerView.adapter = adapter
    }

    companion object
}
