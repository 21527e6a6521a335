/*
 * Lets the user report a listing: the view model holds the listing id, complaint types, loading
 * and submit state, and this fragment mirrors them into a recycler list, a submit button and a
 * progress bar. onCreate has to run first, since it creates the view model and adapter that
 * onViewStateRestored later attaches to the views. Item actions go back into the view model, the
 * submit button calls sendReport, and a true success value closes the screen through the
 * navigator.
 */
package com.lorvotro.presentation.ui.reportlisting.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.lorvotro.presentation.ui.reportlisting.fragment.viewmodel.ReportListingViewModel

import de.BaseFragment

import ed.LayoutRes2
import ed.R_string

import fe.IToolbarPolicyActionable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_report_listing.*

import com.lorvotro.core.common.presentation.view.ViewModelFactory

import pk.ReportListingNavigator

import qk.ReportListingAdapterHolder

import ud.bindRecyclerViewWithColor
import ud.observe
import ud.toast

class ReportListingFragment : BaseFragment(),
    IToolbarPolicyActionable {

    lateinit var viewModel: ReportListingViewModel

    lateinit var reportListingAdapter: ReportListingAdapterHolder

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: ReportListingNavigator

    override fun getScreenName(): String = "reportListing"

    override val title: Int?
        get() = R_string.report_listing

    override val subtitle: Int?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, factory).get(ReportListingViewModel::class.java)
        // A missing arguments bundle and a missing "object" key both leave the id at -1.
        viewModel.listingId = arguments?.getLong("object", -1) ?: -1

        // Actions emitted by each item holder are handled by the view model
        reportListingAdapter = ReportListingAdapterHolder { holder -> viewModel.observeActions(holder.actions()) }

        // A plain text message takes priority over a resource message; when both are null, nothing
        // is shown.
        observe(viewModel.message) { messageData ->
            val message = messageData.message
            if (message != null) {
                context?.toast(message)
            } else {
                messageData.resMessage?.let { showToast(it) }
            }
        }


        observe(viewModel.isSuccess) {
            if (it) {
                navigator.finish()
            }
        }

        observe(viewModel.complaintTypes) {
            // Each emission hands the adapter a fresh mutable copy of the complaint types.
            reportListingAdapter.updateItems(it.toMutableList())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes2.fragment_report_listing, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Views are wired here, after the layout exists, and they reuse the adapter built in
        // onCreate.
        fragmentReportListingRecycler.bindRecyclerViewWithColor(safeContext())
        fragmentReportListingRecycler.adapter = reportListingAdapter
        observe(viewModel.isSubmitEnabled, submitReportButton::setEnabled)
        observe(viewModel.isLoading) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
            submitReportProgressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        submitReportButton.setOnClickListener {
            // sendReport runs only while fragmentManager is non-null, and always with a null
            // argument.
            fragmentManager?.let {
                viewModel.sendReport(null)
            }
        }
    }
}
