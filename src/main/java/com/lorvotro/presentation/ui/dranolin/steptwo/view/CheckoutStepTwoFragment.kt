/*
 * Runs the second checkout step, which collects a recipient name, a delivery address and a
 * delivery time, then enables the next button only while all three pass validation. A
 * fragment-scoped view model handles calls, address results, delivery price loading and clicks
 * from the time picker. An activity-scoped shared view model holds the chosen values so they carry
 * across checkout steps. Observers registered in onCreate and onActivityCreated copy view model
 * output into the views and into shared state. The loaded delivery price decides whether a time is
 * shown and required, and a single offered time is picked automatically.
 */
package com.lorvotro.presentation.ui.dranolin.steptwo.view

import actions.DeliveryTimeClickAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import booleans.orFalse
import checkout.CheckoutNavigator
import checkout.CheckoutSharedViewModel
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.cart.DeliveryTimeObject
import com.lorvotro.domain.entity.dranolin.DeliveryPriceObject
import com.lorvotro.presentation.common.dialog.BottomSheetListDialog
import com.lorvotro.presentation.ui.dranolin.steptwo.viewmodel.CheckoutStepTwoViewModel
import events.CheckoutSecurePurchaseStepAddressClick
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_checkout_step_two.*
import logging.CheckoutSecurePurchaseStepEnter
import numbers.orZero
import policy.ToolbarPolicy
import res.R
import strings.isNotNullOrEmpty
import tracking.CheckoutSecurePurchaseStepCallClick
import tracking.CheckoutSecurePurchaseStepSystemBackClick
import ui.observe
import ui.observeNonNull
import ui.observeNullable
import ui.onTextChanged
import ui.setVisible

class CheckoutStepTwoFragment : BaseFragment(), ToolbarPolicy {

    override fun getScreenName() = "Checkout"

    /**
     * The listing is called only after the user confirms the dialog's positive button; it uses the
     * listing id from the shared checkout info.
     */
    override val callClickListener: (View) -> Unit = {
        analytics.log(CheckoutSecurePurchaseStepCallClick(1))
        AlertDialog.Builder(safeContext, R.style.AppThemeDayNight_Dialog)
            .setTitle(R.string.secure_call_dialog_title)
            .setMessage(R.string.secure_call_dialog_message)
            .setPositiveButton(R.string.understood) { _, _ ->
                viewModel.call(sharedViewModel.checkoutInfo().listingId)
            }
            .show()
    }

    /**
     * Logs the system back press and returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        analytics.log(CheckoutSecurePurchaseStepSystemBackClick(1))
        return false
    }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: CheckoutNavigator

    lateinit var viewModel: CheckoutStepTwoViewModel
    /**
     * Scoped to the activity in onCreate, so values set here stay available to the other checkout
     * steps.
     */
    lateinit var sharedViewModel: CheckoutSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[CheckoutStepTwoViewModel::class.java]
        sharedViewModel =
            ViewModelProvider(requireActivity(), factory)[CheckoutSharedViewModel::class.java]
        // Picks from the time bottom sheet arrive here through observeClicks in showTimeOptions.
        // Only DeliveryTimeClickAction is handled; it stores the time in shared state, and the
        // deliveryTime observer then displays it.
        observe(viewModel.clicks) { action ->
            if (action is DeliveryTimeClickAction) {
                sharedViewModel.deliveryTime.value = action.deliveryTime
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_checkout_step_two, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        setToolbarTitle(getString(R.string.purchase))

        // An empty name shows an error but keeps the recipient name stored earlier. Either way,
        // the button state is recomputed.
        checkoutStepTwoFullNameEditText.onTextChanged { fullName ->
            if (fullName.isEmpty()) {
                checkoutStepTwoFullNameEditText.showError()
            } else {
                sharedViewModel.setRecipientName(fullName)
            }
            updateNextButton()
        }

        // Sets the initial button state before the user types anything.
        updateNextButton()

        checkoutStepTwoIndicator.setStep(2)

        checkoutStepTwoNextButton
            .setOnClickListener {
                findNavController().navigate(CheckoutStepTwoFragmentDirections.actionToStepThree())
            }

        checkoutStepTwoAddressTextView
            .setClickListener {
                analytics.log(CheckoutSecurePurchaseStepAddressClick(2))
                // Null starts the location flow with no given location. onActivityResult passes
                // the returned one instead.
                navigator.openDeliveryLocation(null)
            }

        checkoutStepTwoTimeTextView
            .setClickListener {
                showTimeOptions()
            }

        // The entry event is logged only on a fresh start, not when the state is restored.
        if (savedInstanceState == null) {
            analytics.log(CheckoutSecurePurchaseStepEnter(2, 1))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeNonNull(viewModel.navigation) {
            navigator.navigate(it)
        }

        // A resolved location updates the shared address text and location, then requests the
        // delivery price again. An unset delivery type defaults to 0. Writing addressText also
        // triggers the addressText observer below.
        observe(viewModel.deliveryLocation) {
            sharedViewModel.addressText.value = it.compactAddress.toString()
            sharedViewModel.deliveryLocation = it
            viewModel.getDeliveryPrice(
                sharedViewModel.checkoutInfo().listingId,
                sharedViewModel.deliveryType.value.orZero()
            )
        }

        observe(viewModel.deliveryPrice) {
            showDeliveryPrice(it)
        }

        // While loading, the button stays disabled even if the form is valid.
        observe(viewModel.loading) {
            checkoutStepTwoProgressBar.setVisible(it)
            checkoutStepTwoNextButton.isEnabled = !it && isFormValid()
        }

        observe(viewModel.message) {
            showMessage(it)
        }

        observe(sharedViewModel.addressText) {
            checkoutStepTwoAddressTextView.setText(it)
            updateNextButton()
            // An empty address forces the field to show its error state.
            if (it.isEmpty()) {
                checkoutStepTwoAddressTextView.forceError()
            }
        }

        // Only non-blank names are written back, so a cleared stored name never wipes the field.
        observeNullable(sharedViewModel.recipientName) {
            if (it.isNullOrBlank().not()) {
                checkoutStepTwoFullNameEditText.setText(it)
            }
        }

        observe(sharedViewModel.deliveryTime) {
            showDeliveryTime(it)
            updateNextButton()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // A delivery location returned to this screen
            2007 -> {
                // A missing extra, or one of another type, casts to null, and nothing happens.
                val deliveryLocation =
                    data?.getSerializableExtra("object1") as? DeliveryLocationObject
                deliveryLocation?.let {
                    navigator.openDeliveryLocation(it)
                }
            }
        }
    }

    /**
     * With both a date and a time, the text is formatted through vertical_separator. With no time
     * it falls back to the date alone, for example date "Mon" with a null time shows "Mon". A null
     * object sets null text.
     */
    fun showDeliveryTime(oCash: DeliveryTimeObject?) {
        val selectTime = oCash?.time
        checkoutStepTwoTimeTextView
            .setText(
                oCash?.let {
                    selectTime?.let {
                        getString(
                            R.string.vertical_separator,
                            oCash.date,
                            selectTime
                        )
                    }
                }
                    ?: oCash?.date
            )
    }

    fun updateNextButton() {
        checkoutStepTwoNextButton.isEnabled = isFormValid()
    }

    fun isFormValid(): Boolean {

        // Reads the current value of each of the three fields.
        val fullName = checkoutStepTwoFullNameEditText.value.second.value
        val address = checkoutStepTwoAddressTextView.value.second.value
        val time = checkoutStepTwoTimeTextView.value.second.value

        val isFullNameAccept = fullName.isNotNullOrEmpty()
        val isAddressAccept =
            address.isNotNullOrEmpty() && checkoutStepTwoAddressTextView.isValid()

        // A time is only required when delivery times are offered
        val isTimeAccept = !viewModel.deliveryPrice.value?.deliveryTimes?.isNotEmpty().orFalse() ||
            (time.isNotNullOrEmpty() && checkoutStepTwoTimeTextView.isValid())

        // The time rule accepts the form when no price is loaded. For example, a null
        // deliveryPrice gives a null isNotEmpty, orFalse turns that into false, and the negation
        // makes isTimeAccept true.
        return isFullNameAccept && isAddressAccept && isTimeAccept
    }

    private fun showTimeOptions() {
        // Returns without showing anything when no fragment manager is available.
        val fragmentManager = fragmentManager ?: return
        // No dialog opens until a price with a non-null list of times has loaded.
        viewModel.deliveryPrice.value?.deliveryTimes?.let { deliveryTimes ->
            val title = getString(R.string.choose_delivery_time)

            // Each row's click actions are passed to the view model, and they come back through
            // the clicks observer set up in onCreate.
            val dialog = BottomSheetListDialog { viewHolder ->
                viewModel.observeClicks(viewHolder.actions())
            }
            dialog.arguments = bundleOf("TITLE" to title).apply {
                // The times go in as a Serializable array of DomainObject under "ITEMS", next to
                // "TITLE".
                putSerializable("ITEMS", deliveryTimes.toTypedArray<DomainObject>() as Serializable)
            }
            dialog.show(fragmentManager, BottomSheetListDialog::class.java.simpleName)
        }
    }

    private fun showDeliveryPrice(deliveryPrice: DeliveryPriceObject?) {
        // A null price leaves the earlier shared price in place.
        deliveryPrice?.let { sharedViewModel.deliveryPrice.value = it }
        checkoutStepTwoTimeTextView
            .setVisible(deliveryPrice?.deliveryTimes.isNullOrEmpty().not())
        when {
            // Exactly one time is selected automatically, both shown and stored. Zero or several
            // times show the hint for a manual choice instead.
            deliveryPrice?.deliveryTimes?.size == 1 -> {
                showDeliveryTime(deliveryPrice.deliveryTimes?.get(0))
                sharedViewModel.deliveryTime.value = deliveryPrice.deliveryTimes?.get(0)
            }
            else -> {
                checkoutStepTwoTimeTextView
                    .setHint(getString(R.string.delivery_time))
            }
        }
        // Revalidated because whether a time is required depends on the new price.
        checkoutStepTwoNextButton.isEnabled = isFormValid()
    }
}
