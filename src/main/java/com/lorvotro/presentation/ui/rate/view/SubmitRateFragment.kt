/*
 * Collects a rating for one listing, shown either as a frameless dialog or as a navigation page.
 * In onCreate it reads the submit-rate data, copies the listing id, invoice number, rate type and
 * event params into SubmitRateViewModel, calls loadRateInfo, and then observes the view model's
 * LiveData. The loaded rate info either shows an inactive panel or builds an Epoxy list whose
 * items report their events back through observeClicks. Submit state drives the progress view and
 * the button, and completion closes the screen with a message. The view slots exist only between
 * onCreateView and onDestroyView.
 */
package com.lorvotro.presentation.ui.rate.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvotro.presentation.common.extension.showSnackbar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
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
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject

class SubmitRateFragment : ToolbarFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory

    private val args by navArgs<SubmitRateFragmentArgs>()
    internal lateinit var submitRateViewModel: SubmitRateViewModel

    private var _binding: MultiLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val rateBinding get() = _binding!!

    // Slots of fragment_submit_rate: list, submit button, inactive panel, its message, its close
    // button and the submit progress.
    private val list get() = rateBinding.second as EpoxyRecyclerView
    private val submitButton get() = rateBinding.third as MaterialButton
    private val inactivePanel get() = rateBinding.fourth as View
    private val inactiveMessage get() = rateBinding.fifth as AppCompatTextView
    private val inactiveCloseButton get() = rateBinding.sixth as View
    private val submitProgress get() = rateBinding.seventh as View

    override fun getScreenName(): String = SCREEN_NAME

    /**
     * Lazy, so the first read in onCreate fixes the params from whichever source
     * getSubmitRateObject returns at that moment.
     */
    internal val rateEventParams by lazy { getSubmitRateObject()?.rateDialogEventParams }

    // ToolbarFragment shows the title by settingsIconVisibility; every toolbar button stays hidden.
    override val settingsIconVisibility: Int get() = View.VISIBLE
    override val closeIconVisibility: Int get() = View.GONE
    override val searchIconVisibility: Int get() = View.GONE
    override val helpIconVisibility: Int get() = View.GONE
    override val moreIconVisibility: Int get() = View.GONE
    override val menuRes: Int get() = View.GONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate rather than in
        // the view callbacks.
        setStyle(STYLE_NO_FRAME, R.style.Theme_FilterDialog)
        submitRateViewModel = ViewModelProvider(this, factory)[SubmitRateViewModel::class.java]
        // requireNotNull throws IllegalArgumentException when the listing id or rate type is
        // missing, while a null invoice number is passed through. Every field is assigned before
        // loadRateInfo, so the load reads the values set here.
        val listingId = requireNotNull(getSubmitRateObject()?.listingId)
        val invoiceNumber = getSubmitRateObject()?.invoiceNumber
        val rateDialogEventParams = rateEventParams
        val rateType = requireNotNull(getSubmitRateObject()?.rateType)
        submitRateViewModel.listingId = listingId
        submitRateViewModel.invoiceNumber = invoiceNumber
        submitRateViewModel.rateType = rateType
        submitRateViewModel.rateDialogEventParams = rateDialogEventParams
        submitRateViewModel.loadRateInfo()

        // A null rate info is ignored, so the list and panel keep their current state.
        submitRateViewModel.rateInfoData.observeLiveData(this) { it?.let(::setRateInfo) }
        observeLiveData(submitRateViewModel.submitRateObjectData, this, ::setRateData)
        observeLiveData(submitRateViewModel.submitStateData, this, ::updateState)
        // While visible, non-empty text wins over messageRes, and an empty string falls through to
        // messageRes. If neither is set, nothing is shown. When not visible, the whole message
        // goes to showResultMessage with -1.
        observeLiveData(submitRateViewModel.errorEvent, this) { messageData ->
            if (isVisible) {
                when {
                    !messageData!!.text.isNullOrEmpty() -> {
                        messageData.text?.let(::showSnackbar)
                    }
                    messageData.messageRes != null -> {
                        messageData.messageRes?.let(::getString)?.let(::showSnackbar)
                    }
                }

            } else {
                showResultMessage(messageData!!, -1)
            }
        }
        // In page mode dialog is null and this does nothing; the ERROR case in updateState still
        // resets the button.
        observeLiveData(submitRateViewModel.rateStateData, this) { rateState ->
            if (rateState == SubmitRateViewModel.RateState.ERROR) {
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
        // The slot order here defines the second to seventh getters above. requireViewById throws
        // if the layout lacks any of these ids.
        _binding = MultiLayoutBinding(view, ViewCompat.requireViewById(view, R.id.submitRateList),
            ViewCompat.requireViewById(view, R.id.submitRateButton),
            ViewCompat.requireViewById(view, R.id.submitRateInactive),
            ViewCompat.requireViewById(view, R.id.submitRateInactiveMessage),
            ViewCompat.requireViewById(view, R.id.submitRateInactiveClose),
            ViewCompat.requireViewById(view, R.id.submitRateProgress), 0)
        return view
    }

    override fun onDestroyView() {
        // Paired with onViewStateRestored, which sets it back to true, so the flag is false while
        // no view exists.
        submitRateViewModel.submitEnabledState.value = false
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar reads its rules from this screen.
        policy = this
        super.onViewCreated(view, savedInstanceState)
        val tracker = EpoxyVisibilityTracker()
        // The tracker must be attached for Epoxy visibility callbacks to reach the items.
        tracker.attach(list)
        // With no item animator, rebuilding the models swaps rows without change animations.
        list.itemAnimator = null
        // The same listener class is used with 0 here and with 1 for the inactive close button.
        submitButton.setOnClickListener(SubmitRateClickListener(this, 0))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        submitRateViewModel.submitEnabledState.value = true
    }

    private fun setRateInfo(rateInfoObject: RateInfoObject) {
        val rating = rateInfoObject.rating
        // Only an explicit false takes this branch; a null rating or a null or true active flag
        // builds the list.
        if (rating?.active == false) {
            val ratingMessage = rating.message
            submitButton.setGone()
            inactivePanel.setVisible()
            setToolbarTitle(getString(R.string.submit_rate_hint))
            ratingMessage?.let { inactiveMessage.text = it }
            inactiveCloseButton.setOnClickListener(SubmitRateClickListener(this, 1))
        } else {
            inactivePanel.setGone()
            submitButton.setVisible()
            setToolbarTitle(rateInfoObject.title)
            rateInfoObject.buttonTitle?.let { submitButton.text = it }
            // The order is details, item, then additional questions. With two additional
            // questions, four models are built in that order.
            val dataObject = mutableListOf<DomainObject>(
                rateInfoObject.rateDetailsObject,
                rateInfoObject.rateItemObject
            )
            dataObject += rateInfoObject.additionalQuestions
            list.withModels {
                dataObject.map { data ->
                    setFilterDuplicates(true)
                    // Any type not matched below becomes a PlaceholderEpoxyItem, so unknown
                    // question types still occupy a row.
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
                        id(data.hashCode())
                        addTo(this@withModels)
                        // Runs on every model build, handing each newly created item's event
                        // stream to the view model.
                        setObservable(this)
                    }
                }
            }
        }
    }

    private fun setRateData(rateObject: SubmitRateObject) {
        // setSubmitting also writes isEnabled, so whichever update arrives last decides the button
        // state.
        submitButton.isEnabled = rateObject.submitEnabled
    }

    /**
     * LOADING shows progress and disables the button. ERROR hides progress and re-enables the
     * button without consulting submitEnabled.
     */
    private fun updateState(submitState: SubmitRateViewModel.RateState) {
        when (submitState) {
            SubmitRateViewModel.RateState.LOADING -> {
                setSubmitting(true)
            }
            SubmitRateViewModel.RateState.ERROR -> {
                setSubmitting(false)
            }
            SubmitRateViewModel.RateState.COMPLETED -> {
                dialog?.dismiss()
                // dialog is null when the fragment is hosted as a page rather than shown as a
                // dialog.
                if (dialog == null) {
                    // Shown as a page (the graph's destination): back to where it was opened, with the message there.
                    activity?.showSnackbar(getString(R.string.submit_rate_complete_message), Snackbar.LENGTH_LONG)
                    findNavController().navigateUp()
                } else if (isVisible) {
                    showSnackbar(getString(R.string.submit_rate_complete_message))
                } else {
                    // When not visible, the completion text is routed through showErrorRes with -1
                    // instead of a snackbar.
                    showErrorRes(R.string.submit_rate_complete_message, -1)
                }
            }
            else -> Unit
        }
    }

    /**
     * Links one list item to the view model, so item events such as star taps or text input reach
     * it.
     */
    private fun setObservable(epoxyItem: EpoxyItem) {
        submitRateViewModel.observeClicks(epoxyItem.observeEvents())
    }

    private fun setSubmitting(boolean: Boolean) {
        submitProgress.setVisibleOrGone(boolean)
        submitButton.isEnabled = !boolean
    }

    private fun setToolbarTitle(title: String?) {
        // This uses the toolbar's own binding, not rateBinding. The safe calls make it a no-op
        // when that binding or hintText is null.
        binding?.hintText?.text = title
    }

    /**
     * A value left on the previous back stack entry under SUBMIT_RATE_OBJECT takes precedence over
     * the navigation argument. Each call reads it again.
     */
    private fun getSubmitRateObject() = getPreviousBackStackValue<SubmitRateDataObject>(
        SUBMIT_RATE_OBJECT
    ) ?: args.submitRateObject

    companion object {
        private const val SUBMIT_RATE_OBJECT = "submitRateObject"
        private const val SCREEN_NAME = "SubmitRateScreen"
    }
}
