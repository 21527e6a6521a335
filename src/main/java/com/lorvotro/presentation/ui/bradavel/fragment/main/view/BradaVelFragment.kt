/*
 * Drives a screen where the user picks paid features for an ad and then either submits them
 * without payment or goes on to checkout. onCreate gets the view models, with the screen's own
 * scoped to this fragment and the others shared at activity scope, and subscribes to the screen
 * view model's live data, turning its events into snackbars, bottom sheets, dialogs and
 * navigation. onCreateView inflates the layout into a FormRowBinding that is kept until
 * onDestroyView. onViewStateRestored then resets the view model, wires the list and the pay
 * button, and listens for the login result. The pay button's label and its click handler both use
 * the same test on bump selection, selection change, submitting and total price.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.view

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.events2.AnalyticsPropertyResolver as PaidFeatureAnalyticsEvent
import com.lorvotro.analytics.base.EventDispatcher
import app.adapter.ZaldeFenBumpAction
import app.binding.FormRowBinding
import com.google.android.material.button.MaterialButton
import com.lorvotro.core.common.general.extension.orMinusOne
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import com.lorvotro.presentation.common.dialog.zaldefen.BottomSheetListDialog
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog
import com.lorvotro.presentation.common.extension.getInstallSource
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.navigateToLogin
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.observeLiveDataWrapped
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setOnSafeClickListener
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthToLormeDorOrderDetailDirections
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthToPackageInfoDirections
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel.BradaVelViewModel2
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject
import presentation.zaldefen.adapter.ZaldeFenAdapter
import presentation.zaldefen.adapter.ZaldeFenCheckItem
import app.zaldefen.PostAdEvent
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationViewModel

class BradaVelFragment : BaseFragment() {

    override fun getScreenName(): String = tag

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Simple class name, returned by getScreenName and passed to navigateToLogin as the caller
     * tag.
     */
    private val tag = BradaVelFragment::class.java.simpleName

    /**
     * Passed with most navigations from this screen; the order-detail route uses its own literal
     * id instead.
     */
    private val containerId = R.id.bradaVelMainFragment

    /**
     * Scoped to this fragment, so each fragment instance has its own; the two below are scoped to
     * the activity and shared with it and its dialogs.
     */
    private lateinit var viewModel: BradaVelViewModel2
    private lateinit var mainViewModel: MainViewModel
    private lateinit var secureActivationDialogViewModel: SecureActivationViewModel

    private lateinit var adapter: ZaldeFenAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; the observers below read it with !!.
     */
    private var binding: FormRowBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dispatched once for each fragment instance that is created.
        analytics.dispatch(PaidFeatureAnalyticsEvent(26))
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(BradaVelViewModel2::class.java)
        mainViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(MainViewModel::class.java)
        secureActivationDialogViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(SecureActivationViewModel::class.java)
        val infoDialogViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(InfoDialogViewModel::class.java)

        // Each list item hands its click stream to the view model, so item clicks reach the same
        // observeClicks used by the bottom sheets.
        adapter = ZaldeFenAdapter {
            viewModel.observeClicks(it.observeClicks())
        }

        // A missing adId becomes -1 and a missing action becomes -1 via orMinusOne; feature may
        // stay null.
        viewModel.inject(
            arguments?.getLong("adId") ?: -1L,
            requireActivity().getInstallSource(),
            arguments?.getString("feature"),
            arguments?.getInt("action").orMinusOne()
        )

        viewModel.errorEvent.observeLiveData(this, {
            showResultMessage(it, Snackbar.LENGTH_SHORT)
        })

        viewModel.errorLiveData.observeLiveData(this, {
            showMessage(Snackbar.LENGTH_SHORT, it ?: "")
        })

        viewModel.zaldeFenGroupsLiveData.observeLiveData(this, {
            // Only DomainObject entries are kept; a null list leaves the adapter's items
            // unchanged.
            if (it != null) adapter.setItems(it.filterIsInstance<DomainObject>())
        })

        viewModel.paymentReceiptLiveData.observeLiveData(this, {
            // Skips the update while the fragment has no context.
            context ?: return@observeLiveData null
            val payButton = (binding!!.secondaryView as FormRowBinding).tertiaryView as MaterialButton
            // The first branch tests the view model's totalPrice, while the second tests the
            // receipt's. For example, a selected bump with a view-model total of 0 gives an
            // enabled "submit" button; with nothing selected or changed and a receipt total of 150
            // it is an enabled "pay" button; with a total of 0 it is a disabled "pay" button.
            if ((viewModel.isBumpSelected || viewModel.hasSelectionChanged || viewModel.isSubmitting) && viewModel.totalPrice <= 0) {
                payButton.isEnabled = true
                payButton.text = context?.getString(R.string.paid_feature_title_submit)
            } else if (it.totalPrice > 0) {
                payButton.isEnabled = true
                payButton.text = getString(R.string.paid_feature_title_do_payment)
            } else {
                payButton.isEnabled = false
                payButton.text = getString(R.string.paid_feature_title_do_payment)
            }
        })

        viewModel.navigationLiveData.observeLiveData(this, { content ->
            val navigation = content ?: return@observeLiveData null
            // Only the "withoutPayment" type resets the view model and opens the order detail; any
            // other type sends an analytics event and shows the message, or an empty string.
            if (navigation.type == "withoutPayment") {
                viewModel.resetViewModel(false)
                navigateIfCurrent(
                    ViewsGrowthToLormeDorOrderDetailDirections(navigation.modal),
                    2131364304
                )
            } else {
                analytics.dispatch(PaidFeatureAnalyticsEvent(23))
                showMessage(Snackbar.LENGTH_SHORT, navigation.message ?: "")
            }
        })

        viewModel.bradaVelLiveData.observeLiveData(this, {
            // PostAdEvent flags the shared login state as true; check items and bump actions open
            // a bottom sheet only when their list is non-null, with an empty title as fallback.
            // Any other type is ignored.
            when (it) {
                is PostAdEvent -> mainViewModel.userLoginState.value = true
                is ZaldeFenCheckItem -> it.data.options?.let { list ->
                    openListBottomSheet(it.data.optionsTitle ?: "", list)
                }

                is ZaldeFenBumpAction -> it.data.items?.let { list ->
                    openListBottomSheet(it.data.itemsTitle ?: "", list)
                }
            }
        })

        viewModel.successLiveData.observeLiveData(this, {
            analytics().dispatch(PaidFeatureAnalyticsEvent(27))
            // Goes to the package info screen with the success payload, after the analytics event
            // above.
            navigateIfCurrent(
                ViewsGrowthToPackageInfoDirections(it),
                containerId
            )
        })

        viewModel.navigateLiveData.observeLiveData(this, {
            // The success dialog's actions give the form url, or "lorvotro://back" to leave.
            when (it) {
                // A null value does nothing; every branch leaves the lambda returning Unit.
                null -> Unit
                "lorvotro://back" -> findNavController().popBackStack()
                else -> openSecureActivationDialog()
            }
            Unit
        })

        viewModel.loadingLiveData.observeLiveData(this, {
            val loading = binding!!.tertiaryView as FrameLayout
            // Shows the loading overlay while true and sets it to gone otherwise.
            loading.setVisibleOrGone(it)
        })

        viewModel.statusLiveData.observeLiveData(this, {
            // A false status is ignored.
            if (it)
                openSecureActivationDialog()
        })

        viewModel.networkErrorCode.observeLiveData(this, {
            // A null code returns before any prompt is shown; retrying resets the view model with
            // true.
            showRetryPrompt(
                R.id.bradaVelWrapperFragment,
                it ?: return@observeLiveData null
            ) {
                viewModel.resetViewModel(true)
            }
        })

        viewModel.bumpLiveData.observeLiveData(this, {
            // Shown on the child fragment manager, only while attached to an activity; the cancel
            // label falls back to the bump dialog title string.
            activity?.let { activity ->
                SecureActivationDialog.show(
                    parentFragmentManager = childFragmentManager,
                    params = SecureActivationDialog.SecureActivationDialogParams(
                        cancelButton = SecureActivationDialog.ActionInfo(it.title
                            ?: getString(R.string.paid_feature_bump_dialog_title)),
                        serpButton = SecureActivationDialog.ActionInfo(getString(R.string.paid_feature_bump_dialog_see_result)),
                        items = it.items,
                        activateEvent = it.activateEvent,
                        dismissEvent = it.dismissEvent
                    )
                )
            }
        })

        viewModel.unauthenticatedEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { navigateToLogin(it, tag, 2004, containerId) }
        }

        // Both dialog action events are shared through the activity-scoped view model, so clicks
        // in the dialog reach this fragment.
        secureActivationDialogViewModel.firstActionClickEvent.observeLiveDataWrapped(this, {
            openSecureActivationDialog()
        })

        secureActivationDialogViewModel.secondActionClickEvent.observeLiveDataWrapped(this, {
            // Stores a filter with one attribute on the current back-stack entry before leaving,
            // so the search screen can read it.
            setCurrentBackStackValue(
                "serpFilterObject",
                SerpFilterObject(
                    attributes = mutableListOf(
                        SerpFilterAttributeObject(
                            50398L,
                            "true",
                            "a78853"
                        )
                    )
                )
            )
            navigateToDeepLinkIfAt(
                containerId,
                "android-app://com.lorvotro.mobile/serpFragment"
            )
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The four required children are looked up in order, and missingId always holds the one
        // being searched. If progressLayout is absent, for example, missingId is
        // R.id.progressLayout and the exception names that resource.
        val rootView = inflater.inflate(R.layout.layout_bradavel_fragment, container, false)

        var missingId = R.id.progress
        val progressbar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress)
        if (progressbar != null) {
            missingId = R.id.paid_features
            val paid_features = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.paid_features)
            if (paid_features != null) {
                missingId = R.id.progressLayout
                val progressLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.progressLayout)
                if (progressLayout != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val root = rootView as ConstraintLayout
                    missingId = R.id.included
                    val included = ViewBindings.findChildViewById<View>(rootView, R.id.included)
                    if (included != null) {
                        // The included layout gets its own nested binding, which later supplies
                        // the pay button and its progress frame.
                        binding = FormRowBinding(
                            root,
                            paid_features,
                            progressLayout,
                            FormRowBinding.bindFrame(included),
                            29
                        )
                        return root
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held by the fragment.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so setVisible(false) holds only between start and stop.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Runs each time a view is created, which is why the observers here use viewLifecycleOwner.
     * The pay button starts disabled with the pay label until a receipt arrives.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val payButton = (binding!!.secondaryView as FormRowBinding).tertiaryView as MaterialButton
        payButton.text = getString(R.string.paid_feature_title_do_payment)
        payButton.isEnabled = false

        viewModel.resetViewModel(true)

        viewModel.payLiveData.observeLiveData(viewLifecycleOwner, {
            val currentPayButton =
                (binding!!.secondaryView as FormRowBinding).tertiaryView as MaterialButton
            // While paying, the button turns invisible so it keeps its space, and the progress
            // frame in its place is shown.
            currentPayButton.setVisibleOrInvisible(!it)
            val paymentButtonProgress =
                (binding!!.secondaryView as FormRowBinding).primaryView as FrameLayout
            paymentButtonProgress.setVisibleOrGone(it)
        })

        // Any result other than 2004, null included, pops back to homeFragment and keeps it; 2004
        // resets the view model. Nothing is observed if the lookup returns null.
        observeCurrentBackStackValue<Int>("KEY_REQUEST_CODE_LOGIN")?.observe(viewLifecycleOwner,
            {
                if (it == null || it != 2004)
                    findNavController().popBackStack(R.id.homeFragment, false)
                else
                    viewModel.resetViewModel(true)
            })

        (binding!!.primaryView as RecyclerView).apply {
            this.setupLinearLayout(activityContext)
            isNestedScrollingEnabled = false
            // The qualified this is needed because inside apply a bare adapter means the
            // RecyclerView's own property.
            adapter = this@BradaVelFragment.adapter
        }

        payButton.setOnSafeClickListener {
            // Clicks on a disabled button do nothing; analytics are sent before either branch.
            if (payButton.isEnabled) {
                viewModel.sendAnalytics()
                // This is the same test as in the receipt observer, so the action matches the
                // label: submit for free, or go to checkout.
                if ((viewModel.isBumpSelected || viewModel.hasSelectionChanged || viewModel.isSubmitting) && viewModel.totalPrice <= 0) {
                    viewModel.submitSelectedItems()
                } else {
                    analytics.dispatch(PaidFeatureAnalyticsEvent(22))
                    // The selection and payment type are placed on the current back-stack entry
                    // before the deep link, so the checkout screen can read them.
                    setCurrentBackStackValue(
                        "PAID_FEATURE_SELECTED_OBJECT",
                        viewModel.buildSelectedZaldeFen()
                    )
                    setCurrentBackStackValue("PAYMENT_TYPE", "zaldeFen")

                    navigateToDeepLinkIfAt(
                        containerId,
                        "android-app://com.lorvotro.mobile/PaymentCheckoutFragment"
                    )
                }
            }
        }
    }


    /**
     * Opens the form screen rather than a dialog; requireNotNull throws IllegalArgumentException
     * when formUrl is null. The error and message default to empty strings.
     */
    private fun openSecureActivationDialog() {
        val formUrl = requireNotNull(viewModel.formUrl)
        val errorMessage3 = viewModel.error ?: ""
        val successMessage = viewModel.message ?: ""
        navigateIfCurrent(
            ActionBradaVelFragmentToFormFragment(formUrl, errorMessage3, successMessage),
            containerId
        )
    }

    private fun openListBottomSheet(title: String, items: List<DomainObject>) {
        // Sheet clicks go to the same observeClicks as the main list; title and items travel in
        // the arguments under "TITLE" and "ITEMS".
        BottomSheetListDialog { holder ->
            viewModel.observeClicks(holder.observeClicks())
        }.apply {
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putSerializable("ITEMS", items.toTypedArray())
            arguments = bundle
        }.show(parentFragmentManager, "BottomSheetListDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1007 resets the view model; other codes go only to super.
        if (requestCode == 1007) {
            viewModel.resetViewModel(true)
        }
    }

    /** The screen's event dispatcher. */
    fun analytics(): EventDispatcher = analytics
}
