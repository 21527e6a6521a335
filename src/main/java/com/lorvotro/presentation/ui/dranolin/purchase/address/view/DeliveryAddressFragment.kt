/*
 * Collects a delivery address in a form backed by DeliveryAddressViewModel, whose LiveData (city
 * title, address text, plaque, map snapshot URL, submit state) is pushed into the views by
 * observers registered in onCreate. A location arrives either from the map screen opened through
 * CheckoutNavigator, via onActivityResult, or from a DeliveryLocationObject in the arguments, and
 * in both cases goes to fetchDeliveryLocation. Click, focus and text listeners are attached in
 * onViewStateRestored, after the view has been inflated. Text watchers recompute whether saving is
 * allowed, and a true submitting value closes the screen.
 */
package com.lorvotro.presentation.ui.dranolin.purchase.address.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.presentation.common.extension.addRemoveMaterialColor
import com.lorvotro.presentation.common.extension.loadImageFromUrl
import com.lorvotro.presentation.ui.dranolin.purchase.address.viewmodel.DeliveryAddressViewModel
import extensions.BooleanExtensions
import image.ImageTransformation
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_delivery_address.*
import navigation.CheckoutNavigator
import resources.R
import text.StringUtils
import toolbar.IToolbarPolicyActionable
import util.EditTextWatcher
import util.LiveDataObserver
import util.ViewUtils
import com.lorvotro.core.common.presentation.view.ViewModelFactory

/**
 * Gives the toolbar the add-address title and no subtitle through IToolbarPolicyActionable, and
 * reports the screen name as Checkout.
 */
class DeliveryAddressFragment : BaseFragment(), IToolbarPolicyActionable {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigator: CheckoutNavigator

    /**
     * Assigned in onCreate; every observer and listener below reads it, so none of them may run
     * before that.
     */
    lateinit var viewModel: DeliveryAddressViewModel

    override fun getScreenName() = "Checkout"

    override val title: Int?
        get() = R.string.add_address

    override val subtitle: Int?
        get() = null

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or map leaves the form unchanged.
     * A 1002 result from the address picker chains straight into the map screen under request code
     * 2007, and that second result carries the chosen location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1002 -> navigator.openMapForResult(
                    this,
                    123,
                    2007
                )
                2007 -> {
                    // A missing extra, or one of another type, yields null through the safe cast,
                    // and then nothing is fetched.
                    val deliveryLocation =
                        data?.getSerializableExtra("object1") as? DeliveryLocationObject
                    if (deliveryLocation != null) {
                        viewModel.fetchDeliveryLocation(
                            deliveryLocation.latitude,
                            deliveryLocation.longitude
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it survives configuration changes but not
        // the fragment's removal.
        viewModel = ViewModelProvider(this, factory).get(DeliveryAddressViewModel::class.java)
        // The loading value is what decides whether the save button can be pressed; the text
        // watchers in onViewStateRestored are the code that sets it.
        LiveDataObserver.observe(this, viewModel.loading) { enabled ->
            deliveryAddressSaveButton.isEnabled = enabled
        }
        LiveDataObserver.observe(this, viewModel.locationTitle, ::observeLocation)
        LiveDataObserver.observe(this, viewModel.addressText, ::observeAddressText)
        LiveDataObserver.observe(this, viewModel.plaqueText, ::observePlaque)
        LiveDataObserver.observe(this, viewModel.snapshotUrl, ::observeMapScreenShotUrl)
        LiveDataObserver.observe(this, viewModel.submitting, ::observeFinish)
    }

    private fun observeLocation(title: String?) {
        // A null title leaves whatever the city field already shows.
        if (title != null) {
            deliveryAddressCity.setText(title)
        }
    }

    private fun observeAddressText(address: String?) {
        // A null address clears the field instead of keeping the old text.
        deliveryAddressDetailedAddress.setText(address ?: "")
    }

    private fun observePlaque(plaque: String) {
        deliveryAddressHouseNumber.setText(plaque)
    }

    private fun observeMapScreenShotUrl(url: String?) {
        // With no snapshot, the plain address field is shown. With a URL, the screenshot group
        // replaces it, and tapping the image reopens the map under request code 2007, so a new
        // location flows back through onActivityResult.
        if (url == null || url.isEmpty()) {
            ViewUtils.visible(deliveryAddressAddress)
            ViewUtils.gone(deliveryAddressMapScreenShotGroup)
        } else if (BooleanExtensions.isTrue(url.isNotEmpty())) {
            ViewUtils.gone(deliveryAddressAddress)
            ViewUtils.visible(deliveryAddressMapScreenShotGroup)
            deliveryAddressMapScreenshotImageView.loadImageFromUrl(
                url,
                transformation = ImageTransformation()
            )
            deliveryAddressMapScreenshotImageView.setOnClickListener {
                navigator.openMapForResult(
                    this,
                    123,
                    2007
                )
            }
        }
    }

    private fun observeFinish(submitting: Boolean?) {
        // Once submitting turns true, the screen leaves through the activity's back action; if the
        // fragment has no activity, nothing happens.
        if (BooleanExtensions.isTrue(submitting)) {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delivery_address, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        deliveryAddressCity.setClickListener {
            navigator.openAddressPickerForResult(this, 1002, 121)
        }
        deliveryAddressSaveButton.setOnClickListener {
            // Sends city, detailed address, unit and house number. An empty detailed-address field
            // falls back to the ViewModel's addressText, so an address filled in from the map is
            // still sent: an empty field with addressText "X" submits "X", and if both are null or
            // empty, "" is sent.
            viewModel.submitAddress(
                deliveryAddressCity.value.second.value,
                if (deliveryAddressDetailedAddress.value.second.value.isNullOrEmpty()) {
                    viewModel.addressText.value ?: ""
                } else {
                    deliveryAddressDetailedAddress.value.second.value
                },
                deliveryAddressUnitNumber.value.second.value,
                deliveryAddressHouseNumber.value.second.value
            )
        }
        deliveryAddressUnitNumber.inputViewEditText.setOnFocusChangeListener { v, hasFocus ->
            v.addRemoveMaterialColor(hasFocus, R.attr.colorPrimary, R.attr.greyFair)
        }
        deliveryAddressDetailedAddress.inputViewEditText.setOnFocusChangeListener { v, hasFocus ->
            v.addRemoveMaterialColor(hasFocus, R.attr.colorPrimary, R.attr.greyFair)
        }
        deliveryAddressHouseNumber.inputViewEditText.setOnFocusChangeListener { v, hasFocus ->
            v.addRemoveMaterialColor(hasFocus, R.attr.colorPrimary, R.attr.greyFair)
        }
        // Tapping the outer layout clears the city field's value.
        deliveryAddressLinearLayout.setOnClickListener {
            deliveryAddressCity.value.second.value = ""
        }
        // Saving is enabled only when a location title exists, the edited text is non-empty and
        // the house number has text. For example, typing "A" here with a title set but an empty
        // house number keeps save disabled.
        EditTextWatcher.onValueChanged(deliveryAddressDetailedAddress) {
            viewModel.setLoading(
                StringUtils.hasText(
                    viewModel.locationTitle.value
                ) && it.isNotEmpty() && StringUtils.hasText(deliveryAddressHouseNumber.value.second.value)
            )
        }
        // Unit number edits additionally require text in both the address field and the house
        // number.
        EditTextWatcher.onValueChanged(deliveryAddressUnitNumber) {
            viewModel.setLoading(
                StringUtils.hasText(
                    viewModel.locationTitle.value
                ) && it.isNotEmpty() && StringUtils.hasText(deliveryAddressAddress.value.second.value) &&
                        StringUtils.hasText(deliveryAddressHouseNumber.value.second.value)
            )
        }
        // House number edits require a location title and text in the address field.
        EditTextWatcher.onValueChanged(deliveryAddressHouseNumber) {
            viewModel.setLoading(
                StringUtils.hasText(
                    viewModel.locationTitle.value
                ) && it.isNotEmpty() && StringUtils.hasText(deliveryAddressAddress.value.second.value)
            )
        }
        deliveryAddressAddress.setClickListener {
            navigator.openMapForResult(
                this,
                123,
                2007
            )
        }
        deliveryAddressMapEditFab.setOnClickListener {
            navigator.openMapForResult(
                this,
                123,
                2007
            )
        }
        unitNumberEditorAction()
        Array(10) { 10 }
        // Because onViewStateRestored runs each time the view is recreated, a location passed in
        // the "object" argument is fetched again after every recreation.
        val mapRequest =
            arguments?.getSerializable("object") as? DeliveryLocationObject
        if (mapRequest != null) {
            viewModel.fetchDeliveryLocation(
                mapRequest.latitude,
                mapRequest.longitude
            )
        }
    }

    private fun unitNumberEditorAction() {
        // The Next key on the unit number submits only when save is enabled, and it consumes the
        // action either way, so focus does not move on. Other actions return false and get the
        // default handling.
        deliveryAddressUnitNumber.inputViewEditText.setOnEditorActionListener { _, key, _ ->
            if (key == EditorInfo.IME_ACTION_NEXT) {
                if (deliveryAddressSaveButton.isEnabled) {
                    deliveryAddressSaveButton.performClick()
                }
                true
            } else
                false
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
