/*
 * Shows the batch-apply screen for one package and lets the user select batch items and apply
 * them. The package is read from the back stack or the navigation arguments, and its code starts a
 * batch load in BatchApplyViewModel. The response fills a grouped list or an empty state. Click
 * streams from list rows and from the item dialog go into the view model, and its actions LiveData
 * comes back as select or view actions. The apply button's enabled and loading states follow
 * view-model LiveData. The activity-scoped MainViewModel is told to hide while this screen is
 * started and to show again when it stops.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.crypto.dayDifference
import com.lorvotro.presentation.databinding.FBatchApplyBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.lorvotro.presentation.R
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.domain.entity.lormedor.PackageResponseObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchItemObject
import com.lorvotro.domain.entity.lormedor.batchapply.BatchesResponseObject
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.loadImage
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.lormedor.batchapply.adapter.BatchGroupAdapter
import com.lorvotro.presentation.ui.lormedor.batchapply.adapter.SelectBatchItemAction
import com.lorvotro.presentation.ui.lormedor.batchapply.adapter.ViewBatchItemAction
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewDialog
import com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel.BatchApplyViewModel
import javax.inject.Inject

class BatchApplyFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access only holds
     * between those two calls.
     */
    private var binding: FBatchApplyBinding? = null
    internal lateinit var viewModel: BatchApplyViewModel
    private lateinit var mainViewModel: MainViewModel

    private val navArgs: BatchApplyFragmentArgs by navArgs()
    private lateinit var adapter: BatchGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The batch view model is scoped to this fragment, while MainViewModel is shared with the
        // activity and other screens.
        viewModel = ViewModelProvider(this, factory).get(BatchApplyViewModel::class.java)
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)

        // The adapter is built once per fragment instance and outlives view recreation; each view
        // holder it creates has its click stream handed to viewModel.observeClicks.
        adapter = BatchGroupAdapter {
            viewModel.observeClicks(it.observeClicks())
        }

        // These observers use the fragment as owner, so they are registered once and stay active
        // across view recreation.
        observeLiveData(viewModel.featuresState, this, ::observePaymentStatus)
        observeLiveData(viewModel.errorEvent, this) { showResultMessage(it, Snackbar.LENGTH_SHORT) }

        // Loading starts here rather than in onViewCreated, so it runs once per fragment instance;
        // with no package or a null code nothing is requested.
        getPackageResponseObject()?.code?.let { viewModel.getBatchItems(it) }
    }

    override fun getScreenName(): String {
        return "BatchApply"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FBatchApplyBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set to false while the screen is started; onStop sets it back to true.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.title.text = getPackageResponseObject()?.packageName
        binding!!.toolbar.startIcon.run {
            setOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding!!.batchApplyRecyclerView.run {
            isNestedScrollingEnabled = false
            adapter = this@BatchApplyFragment.adapter
        }

        binding!!.applyButton.button.run {
            // The button starts disabled and is only enabled when applyEnabled emits true.
            isEnabled = false
            text = getString(R.string.batch_apply_button)
        }

        getPackageResponseObject()?.let {
            // The day difference is null when endAt is null, and that null is still passed as the
            // format argument; flag 0 parses the HTML in legacy mode.
            binding!!.batchApplyUsageTimeTextView.text =
                context?.getString(
                    R.string.batch_apply_usage_time,
                    it.endAt?.let { endAt -> endAt.dayDifference() }
                )?.let { text -> HtmlCompat.fromHtml(text, 0) }

            // The more specific level wins: a non-null subCategoryId picks the sub-category label
            // and name, otherwise the category ones are used; the city and region choice below
            // works the same way.
            val category =
                if (it.subCategoryId != null) Pair(getString(R.string.batch_apply_sub_category), it.subCategoryName)
                else Pair(getString(R.string.batch_apply_category), it.categoryName)
            val region =
                if (it.cityId != null) Pair(getString(R.string.batch_apply_city), it.cityName)
                else Pair(getString(R.string.batch_apply_region), it.regionName)

            binding!!.batchApplyDescriptionTextView.text = context?.getString(
                R.string.batch_apply_description,
                category.first,
                category.second,
                region.first,
                region.second
            )?.let { text -> HtmlCompat.fromHtml(text, 0) }
        }

        // View-bound observers use viewLifecycleOwner, so they detach together with the view whose
        // binding they write to.
        observeLiveData(viewModel.batchesResponse, viewLifecycleOwner, ::observeBatchesResponse)
        observeLiveData(viewModel.applyEnabled, viewLifecycleOwner, ::observeActiveButton)
        observeLiveData(viewModel.actions, viewLifecycleOwner, ::observeActions)
        viewModel.batchItemsLoading.observeLiveData(viewLifecycleOwner, ::observeLoading)
        viewModel.applyLoading.observeLiveData(viewLifecycleOwner, ::observeActivationButtonLoading)

        binding!!.applyButton.button.setOnClickListener(BatchApplyClickListener(this, 0))
    }

    private fun observePaymentStatus(paymentDetails: PaymentDetails) {
        // Reload the batches of the package after a payment
        getPackageResponseObject()?.code?.let {
            // The old selection is dropped and the button disabled before reloading, so no item
            // chosen before the payment carries over into the new list.
            viewModel.batchFeatures.clear()
            viewModel.applyEnabled.value = false
            viewModel.getBatchItems(it)
        }

        // The order detail sheet is opened with the payment details and this screen's destination
        // id.
        navigateIfCurrent(
            ActionBatchApplyFragmentToLormeDorOrderDetailBottomSheetDialog(
                paymentDetails
            ),
            R.id.batchApplyFragment
        )
    }

    private fun observeBatchesResponse(response: BatchesResponseObject) {
        // With null meta, the empty-state text and the rules button keep their layout defaults.
        response.meta?.let { meta ->
            binding!!.emptyStateView.let {
                it.textView.text = meta.emptyState?.text ?: getString(R.string.batch_apply_empty_state)
                meta.emptyState?.image?.let { imagePath ->
                    it.packageEmptyViewImageView.loadImage(imagePath)
                }
            }

            binding!!.toolbar.simpleToolbarButton.let {
                it.setVisible()
                it.setOnClickListener {
                    // A null rulesUrl makes the click do nothing; a URL starting with "redirector"
                    // is navigated to through the NavController, and any other URL goes to
                    // MainViewModel.openDeepLink.
                    meta.rulesUrl?.let { url ->
                        if (url.startsWith("redirector")) {
                            findNavController().navigate(url)
                        } else {
                            mainViewModel.openDeepLink(url)
                        }
                    }
                }
            }
        }

        val data = response.data
        // Null and empty data are treated alike; content views become invisible and keep their
        // space, while the empty state is made gone in the other branch.
        if (data.isNullOrEmpty()) {
            binding!!.batchApplyRecyclerView.setInvisible()
            binding!!.batchApplyDescriptionTextView.setInvisible()
            binding!!.batchApplyUsageTimeTextView.setInvisible()
            binding!!.applyButton.root.setInvisible()
            binding!!.emptyStateView.root.setVisible()
        } else {
            binding!!.emptyStateView.root.setGone()
            binding!!.batchApplyDescriptionTextView.setVisible()
            binding!!.batchApplyUsageTimeTextView.setVisible()
            binding!!.batchApplyRecyclerView.setVisible()
            binding!!.applyButton.root.setVisible()
            // The adapter is only fed here, so on an empty response its earlier items stay in it,
            // hidden.
            adapter.setItems(data)
        }
    }

    private fun observeActiveButton(enabled: Boolean) {
        binding!!.applyButton.button.isEnabled = enabled
    }

    /**
     * Any other action type is ignored.
     */
    private fun observeActions(action: BaseAction) {
        if (action is SelectBatchItemAction) {
            viewModel.addToBatchItems(action.data)
        } else if (action is ViewBatchItemAction) {
            viewBatchItem(action.data)
        }
    }

    private fun viewBatchItem(batchItem: BatchItemObject) {
        parentFragmentManager.let {
            // Rows inside the dialog feed the same view model as the list, so selecting an item
            // there goes through the same actions path.
            BatchItemViewDialog { viewHolder ->
                viewModel.observeClicks((viewHolder as ViewHolderBase).observeClicks())
            }.apply {
                arguments = Bundle().apply {
                    // The item is stored in the arguments bundle, which the FragmentManager keeps
                    // when the dialog is recreated.
                    putSerializable("KEY_BATCH_ITEM", batchItem)
                }
            }.show(it, "BatchItemViewDialog")
        }
    }

    private fun observeLoading(loading: Boolean) {
        // Hidden with GONE, so the progress bar takes no space when idle.
        binding!!.batchApplyProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun observeActivationButtonLoading(loading: Boolean) {
        binding!!.applyButton.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // A value handed back through the back stack takes precedence over the navigation argument
    internal fun getPackageResponseObject(): PackageResponseObject? {
        // This runs again on each call, so a value set on the back stack later is picked up by
        // later reloads.
        return getPreviousBackStackValue<PackageResponseObject>("PACKAGE_RESPONSE_OBJECT")
            ?: navArgs.packageResponseObject
    }
}
