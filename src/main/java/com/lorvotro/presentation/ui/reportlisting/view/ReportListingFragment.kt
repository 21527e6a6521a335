/*
 * Runs the screen where the user picks a complaint reason and writes a comment, then submits a
 * report for the ad id passed in the navigation arguments. onCreate gets the view models, builds
 * the adapter and subscribes to each row's click stream, so reason and comment edits are written
 * into viewModel.items. The view model drives the rest through LiveData: complaintTypes fills the
 * adapter, error enables the submit button, loading toggles the progress bar, errorEvent shows
 * toasts and success closes the screen. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lorvotro.presentation.ui.reportlisting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.extension.showCustomToast
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.backClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.closeClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.deleteClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.filterClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.menuClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.saveClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.searchClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.shareClickPolicy
import com.lorvotro.presentation.common.toolbar.policy.titleClickPolicy
import com.lorvotro.presentation.common.view.MessageData
import com.lorvotro.presentation.databinding.FragmentReportListingBinding
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.reportlisting.adapter.ReportCommentChangedAction
import com.lorvotro.presentation.ui.reportlisting.adapter.ReportListingAdapter
import com.lorvotro.presentation.ui.reportlisting.adapter.ReportReasonChangedAction
import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import app.ui.toolbar.ToolbarBaseFragment
import validation.isComplaintIdValid

class ReportListingFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {
    override fun getScreenName(): String = "reportListing"

    /**
     * Read lazily from the fragment arguments; first used in onCreate, when the arguments are
     * already attached.
     */
    private val navArgs by navArgs<ReportListingFragmentArgs>()

    lateinit var viewModel: ReportListingViewModel
    lateinit var mainViewModel: MainViewModel
    /**
     * Must be injected before onCreate runs, since both ViewModelProvider calls read this lateinit
     * field.
     */
    @Inject
    lateinit var factory: ViewModelFactory2
    lateinit var reportListingAdapter: ReportListingAdapter
    /**
     * Null outside the view lifetime, so every binding!! in this class throws if called before
     * onCreateView or after onDestroyView.
     */
    var binding: FragmentReportListingBinding? = null

    /**
     * The toolbar shows only the back button and the title; each listener delegates to a shared
     * policy function.
     */
    override val title: Int?
        get() = R.string.seller_report

    override val backClickListener: (View) -> Unit
        get() = backClickPolicy()

    override val closeClickListener: (View) -> Unit
        get() = closeClickPolicy()

    override val shareClickListener: (View) -> Unit
        get() = shareClickPolicy()

    override val searchClickListener: (View) -> Unit
        get() = searchClickPolicy()

    override val filterClickListener: (View) -> Unit
        get() = filterClickPolicy()

    override val menuClickListener: (View) -> Unit
        get() = menuClickPolicy()

    override val saveClickListener: (View) -> Unit
        get() = saveClickPolicy()

    override val deleteClickListener: (View) -> Unit
        get() = deleteClickPolicy()

    override val titleClickListener: (View) -> Unit
        get() = titleClickPolicy()

    override val backButtonVisibility: Int
        get() = View.VISIBLE

    override val titleVisibility: Int
        get() = View.VISIBLE

    override val closeButtonVisibility: Int
        get() = View.GONE

    override val shareButtonVisibility: Int
        get() = View.GONE

    override val searchButtonVisibility: Int
        get() = View.GONE

    override val filterButtonVisibility: Int
        get() = View.GONE

    override val menuButtonVisibility: Int
        get() = View.GONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(ReportListingViewModel::class.java)
        // Scoped to the activity, so this instance is shared with other screens hosted there,
        // unlike viewModel, which is scoped to this fragment.
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        viewModel.adId = navArgs.adId
        // Called with each view holder; its click subscription is handed to addDisposable so the
        // base fragment owns its lifetime.
        reportListingAdapter = ReportListingAdapter { viewHolder ->
            viewHolder.observeClicks().subscribe(Consumer {
                // Every event is cast to AdapterItem to read its type, then to the concrete action
                // for that type; other types are ignored.
                when ((it as AdapterItem).type) {
                    ActionType.REPORT_LISTING_COMMENT_CHANGED -> {
                        val action = (it as ReportCommentChangedAction)
                        val items = viewModel.items
                        // Replaces all description entries, e.g. items [reason A, old text] become
                        // [reason A, new text].
                        items.removeAll(items.filterIsInstance<ComplaintDescriptionObject>())
                        items.addAll(action.complainComment)
                    }
                    ActionType.REPORT_LISTING_REASON_CHANGED -> {
                        val action = (it as ReportReasonChangedAction)
                        val complaintObject: ComplaintObject? = action.complaint
                        val activeItems =
                            reportListingAdapter.items.filterIsInstance<ComplaintObject>().toList()
                        activeItems.forEach { item ->
                            item.selected = item.id == complaintObject?.id
                        }
                        // Full refresh, since both the newly and the previously selected rows
                        // change.
                        reportListingAdapter.notifyDataSetChanged()
                        // Swaps the view model's complaint entries for the action's selection
                        // while leaving description entries in place.
                        viewModel.items.removeAll(viewModel.items.filterIsInstance<ComplaintObject>())
                        viewModel.items.addAll(action.selectedComplaintTypes)
                        viewModel.error.value =
                            viewModel.lastSelectedComplaintId.isComplaintIdValid()
                    }
                    else -> Unit
                }
            }).run { addDisposable(this) }
        }

        // Registered once per fragment instance with the fragment as owner, so they outlive view
        // recreation.
        observeLiveData(viewModel.errorEvent, this, ::showToastMessage)
        observeLiveData(viewModel.success, this, ::finish)
        // The list is copied to a mutable list before it reaches the adapter.
        viewModel.complaintTypes.observeLiveData(this) { reportListingAdapter.setDomainItems(it.toMutableList()) }
    }

    override fun onStart() {
        super.onStart()
        // Hidden while this screen is started and shown again in onStop.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportListingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs on every view creation; observers bound to viewLifecycleOwner are removed when the
        // view is destroyed, so they do not pile up.
        binding!!.fragmentReportListingRecycler.setupLinearLayout(activityContext)
        binding!!.fragmentReportListingRecycler.adapter = reportListingAdapter
        val buttonSubmit = binding!!.submitReportButton
        observeLiveData(viewModel.error, viewLifecycleOwner, buttonSubmit::setEnabled)
        observeLiveData(viewModel.loading, viewLifecycleOwner, ::observeSending)
        buttonSubmit.setOnClickListener {
            findNavController().also {
                // The outcome comes back through loading, success and errorEvent, not from this
                // call.
                viewModel.submitReport()
            }
        }
    }

    private fun showToastMessage(message: MessageData) {
        // Text takes precedence over the resource id; when neither is set no toast appears.
        if (message.text.isNotNullOrEmpty()) {
            context?.showCustomToast(message.text!!)
        } else {
            message.messageRes?.let { context?.showCustomToast(getString(it)) }
        }
    }

    private fun finish(finish: Boolean) {
        if (finish) {
            // Only true closes the screen; false is ignored.
            findNavController().navigateUp()
        }
    }

    private fun observeSending(isSending: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, so the content does not shift while
        // sending.
        binding!!.fragmentReportListingProgressBar.visibility = if (isSending) View.VISIBLE else View.INVISIBLE
    }
}
