/*
 * Shows log entries newest first and lets the user copy a line's text or clear the log. onCreate
 * builds the view model and adapter and subscribes to errors, logs and row actions. Row actions go
 * from the adapter to the view model and return as text to copy. onViewStateRestored wires the
 * buttons and attaches the adapter, relying on onCreate having already set it.
 */
package com.lorvotro.presentation.ui.log.fragment.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.log.fragment.viewmodel.LogViewViewModel

class LogViewFragment : BaseFragment() {

    lateinit var viewModel: LogViewViewModel
    lateinit var adapter: LogAdapter

    override fun getScreenName(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_log_view, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(LogViewViewModel::class.java)
        // Row taps go to the view model, and their result comes back through the actions stream.
        adapter = LogAdapter { viewModel.onAction(it) }

        viewModel.errorEvent.observe(this) {
            showResultMessage(it, 1)
        }

        viewModel.logs.observe(this) {
            // Reversed so the latest entry is at the top: entries a, b, c are shown as c, b, a.
            adapter.setItems(it.reversed().toMutableList())
        }

        viewModel.actions.observe(this) { action ->
            // The only row action is copying a line's text.
            val text = action as? String ?: return@observe
            // A null service means nothing is copied.
            val clipboardManager =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("log message", text))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val root = requireView()
        ViewCompat.requireViewById<View>(root, R.id.clearButton).setOnClickListener { viewModel.clear() }
        // A click can arrive after detaching, when requireActivity would throw.
        ViewCompat.requireViewById<View>(root, R.id.toolbarBack).setOnClickListener { activity?.onBackPressed() }
        // Attached here because the RecyclerView exists only after inflation.
        ViewCompat.requireViewById<RecyclerView>(root, R.id.fragmentLogRecyclerView).adapter = adapter
    }

    companion object
}
