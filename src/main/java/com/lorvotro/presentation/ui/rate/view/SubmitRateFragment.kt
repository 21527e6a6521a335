package com.lorvotro.presentation.ui.rate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.rate.RateDetailsObject
import com.lorvotro.domain.entity.rate.RateInfoObject
import com.lorvotro.domain.entity.rate.RateItemObject
import com.lorvotro.domain.entity.rate.RateStarTypeObject
import com.lorvotro.domain.entity.rate.RateTextInputTypeObject
import com.lorvotro.domain.entity.rate.SubmitRateObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.ToolbarPolicyListeners
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import com.lorvotro.presentation.ui.rate.SubmitRateDataObject
import com.lorvotro.presentation.ui.rate.epoxy.RateDetailsEpoxyItem
import com.lorvotro.presentation.ui.rate.epoxy.RateItemEpoxyItem
import com.lorvotro.presentation.ui.rate.epoxy.RateStarEpoxyItem
import com.lorvotro.presentation.ui.rate.epoxy.RateTextInputEpoxyItem
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel
import app.ui.toolbar.ToolbarFragment
import app.binding.MultiLayoutBinding
import util.isNotNullOrEmpty
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject

class SubmitRateFragment : ToolbarFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory

    private val args by navArgs<SubmitRateFragmentArgs>()
    private lateinit var submitRateViewModel: SubmitRateViewModel

    private var _binding: MultiLayoutBinding? = null
    private val binding get() = _binding!!

    override val screenName: String
        get() = SCREEN_NAME

    /**
     * Lazy, so the back stack value or argument is read once, at first use in onCreate.
     */
    private val rateEventParams by lazy { getSubmitRateObject()?.rateDialogEventParams }

    override fun backButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultBackButtonClick()

    override fun backButtonVisibility(): Int = View.GONE

    override fun closeButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultCloseButtonClick()

    override fun closeButtonVisibility(): Int = View.GONE

    override fun searchButtonVisibility(): Int = View.GONE

    override fun searchButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultSearchButtonClick()

    override fun filterButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultFilterButtonClick()

    override fun toolbarVisibility(): Int = View.VISIBLE

    override fun shareButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultShareButtonClick()

    override fun bookmarkButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultBookmarkButtonClick()

    override fun menuButtonClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultMenuButtonClick()

    override fun filterButtonVisibility(): Int = View.GONE

    override fun logoClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultLogoClick()

    override fun titleVisibility(): Int = View.VISIBLE

    override fun shareButtonVisibility(): Int = View.GONE

    override fun titleClickListener(): (View) -> Unit = ToolbarPolicyListeners.defaultTitleClick()

    override fun getTitle() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_FilterDialog)
        submitRateViewModel = ViewModelProvider(this, factory)[SubmitRateViewModel::class.java]
        // listingId and rateType are required, so requireNotNull throws here if either is missing;
        // invoiceNumber may stay null.
        val listingId = requireNotNull(getSubmitRateObject()?.listingId)
        val invoiceNumber = getSubmitRateObject()?.invoiceNumber
        val rateDialogEventParams = rateEventParams
        val rateType = requireNotNull(getSubmitRateObject()?.rateType)
        submitRateViewModel.listingId = listingId
        submitRateViewModel.invoiceNumber = invoiceNumber
        submitRateViewModel.rateType = rateType
        submitRateViewModel.rateDialogEventParams = rateDialogEventParams
        // Loading starts only after all four inputs are set on the view model, so the request sees
        // them.
        submitRateViewModel.loadRateInfo()

        submitRateViewModel.rateInfoData.observeLiveData(this, ::setRateInfo)
        submitRateViewModel.submitRateObjectData.observeLiveData(this, ::setRateData)
        submitRateViewModel.submitStateData.observeLiveData(this, ::updateState)
        submitRateViewModel.errorEvent.observeLiveData(this) { messageData ->
            if (isVisible) {
                when {
                    // Non-empty text wins over messageRes; if neither is set, nothing is shown.
                    messageData!!.message.isNotNullOrEmpty() -> {
                        messageData.message?.let(::showSnackbar)
                    }
                    messageData.messageRes != null -> {
                        messageData.messageRes?.let(::getString)?.let(::showSnackbar)
                    }
                }

            } else {
                showResultMessage(messageData!!, -1)
            }
        }
        submitRateViewModel.rateStateData.observeLiveData(this) { rateState ->
            if (rateState == SubmitRateViewModel.RateState.ERROR) {
                // A failed rate state closes the whole dialog, unlike a failed submit in
                // updateState.
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_submit_rate, container, false)
        _binding = MultiLayoutBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Turn submission off while there is no view; onViewStateRestored turns it back on when a
        // view is restored.
        submitRateViewModel.submitEnabledState.value = false
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracker on the list produces the visibility events that setObservable forwards.
        val tracker = EpoxyVisibilityTracker()
        tracker.attach(binding.first)
        binding.first.itemAnimator = null
        binding.third.setOnClickListener(SubmitRateClickListener(this, 0))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        submitRateViewModel.submitEnabledState.value = true
    }

    private fun setRateInfo(rateInfoObject: RateInfoObject) {
        val rating = rateInfoObject.rating
        // Only an explicit active == false shows the inactive message; a null rating or null
        // active falls through to the form.
        if (rating?.active == false) {
            val ratingMessage = rating.message
            binding.third.setGone()
            binding.secondary.setVisible()
            setToolbarTitle(getString(R.string.submit_rate_hint))
            ratingMessage?.let { binding.auxiliary.text = it }
            binding.second.setOnClickListener(SubmitRateClickListener(this, 1))
        } else {
            binding.secondary.setGone()
            binding.third.setVisible()
            setToolbarTitle(rateInfoObject.title)
            rateInfoObject.buttonTitle?.let { binding.third.text = it }
            // Rows keep this order: details, the rated item, then each additional question in list
            // order.
            val dataObject = mutableListOf<DomainObject>(
                rateInfoObject.rateDetailsObject,
                rateInfoObject.rateItemObject
            )
            dataObject += rateInfoObject.additionalQuestions
            binding.first.withModels {
                dataObject.map { data ->
                    setFilterDuplicates(true)
                    when (data) {
                        is RateItemObject -> {
                            RateItemEpoxyItem(data)
                        }
                        is RateDetailsObject -> {
                            RateDetailsEpoxyItem(data)
                        }
                        is RateStarTypeObject -> {
                            RateStarEpoxyItem(data)
                        }
                        is RateTextInputTypeObject -> {
                            RateTextInputEpoxyItem(data)
                        }
                        else -> {
                            PlaceholderEpoxyItem(data)
                        }
                    }.apply {
                        // The id comes from hashCode, so equal data objects get the same id.
                        id(data.hashCode())
                        addTo(this@withModels)
                        // Each row's visibility events are forwarded to the view model.
                        setObservable(this)
                    }
                }
            }
        }
    }

    private fun setRateData(rateObject: SubmitRateObject) {
        binding.third.isEnabled = rateObject.submitEnabled
    }

    private fun updateState(submitState: SubmitRateViewModel.RateState) {
        when (submitState) {
            SubmitRateViewModel.RateState.LOADING -> {
                setSubmitting(true)
            }
            // A failed submit only ends the submitting state, which turns the button back on for
            // another try.
            SubmitRateViewModel.RateState.ERROR -> {
                setSubmitting(false)
            }
            // The dialog is dismissed first; if the fragment is no longer visible, the completion
            // text goes through showErrorRes.
            SubmitRateViewModel.RateState.COMPLETED -> {
                dialog?.dismiss()
                if (isVisible) {
                    showSnackbar(getString(R.string.submit_rate_complete_message))
                } else {
                    showErrorRes(R.string.submit_rate_complete_message, -1)
                }
            }
            else -> Unit
        }
    }

    private fun setObservable(epoxyItem: EpoxyItem) {
        submitRateViewModel.observeClicks(epoxyItem.visibilityEvents())
    }

    /**
     * Progress and the enabled state are always flipped together, so the button is disabled while
     * a submit is in flight.
     */
    private fun setSubmitting(boolean: Boolean) {
        binding.tertiary.setVisibleOrGone(boolean)
        binding.third.isEnabled = !boolean
    }

    /**
     * Prefer a value passed back through the previous back stack entry under SUBMIT_RATE_OBJECT;
     * the navigation argument is used only when none was set.
     */
    private fun getSubmitRateObject() = getPreviousBackStackValue<SubmitRateDataObject>(
        SUBMIT_RATE_OBJECT
    ) ?: args.submitRateObject

    companion object {
        private const val SUBMIT_RATE_OBJECT = "submitRateObject"
        private const val SCREEN_NAME = "SubmitRateScreen"
    }
}
