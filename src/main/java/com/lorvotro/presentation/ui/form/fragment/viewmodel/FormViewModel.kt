/*
 * Backs a server-driven form screen. refresh loads a form description from a URL and publishes its
 * items, title, button label and required ids through LiveData, while postFormData sends the
 * shared postParams. A delivery-location stream subscribed at construction writes the chosen
 * location into postParams under the name of the form's first location field, so nothing is stored
 * there until a refresh has set that name. Adapter clicks of form kinds are passed on to
 * actionEvent. Loading is set true only by refresh and is cleared when either request succeeds or
 * fails.
 */
package com.lorvotro.presentation.ui.form.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.form.GetFormUseCase
import app.form.PostFormParams
import app.form.PostFormUseCase
import app.form.RefreshFormParams
import app.location.usecase.ProvincesUseCase
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.form.FormLocationObject
import com.lorvotro.domain.entity.form.FormLocationParamObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.common.view.MessageData
import com.lorvotro.domain.entity.form.FormResponseObject
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class FormViewModel @Inject constructor(
    private val refreshFormUseCase: GetFormUseCase,
    private val postFormDataUseCase: PostFormUseCase,
    getDeliveryLocationUseCase: ProvincesUseCase
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val postSuccess = MutableLiveData<Boolean>()
    val actionEvent = MutableLiveData<AdapterItem>()
    val selectedLocation = MutableLiveData<DeliveryLocationObject>()
    val selectedAddress = MutableLiveData<String>()
    /**
     * Empty until a refresh finds a location field; while it is empty, location updates still
     * update the LiveData but are not copied into postParams.
     */
    private var locationKey: String = ""

    private val formItemsLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Exposes the same mutable instance as formItemsLiveData, so callers can also write to it.
     */
    val formItems: MutableLiveData<Any> = formItemsLiveData

    /**
     * Built up over time: refresh sets its url, the location subscription adds an entry, and since
     * it is public other callers may add entries before postFormData sends it.
     */
    val postParams: PostFormParams = PostFormParams()
    val requiredIds = MutableLiveData<MutableSet<Long>>()

    private val pageTitleLiveData: MutableLiveData<String?> = MutableLiveData()
    val pageTitle: LiveData<String?> = pageTitleLiveData

    private val buttonLabelLiveData: MutableLiveData<String?> = MutableLiveData()
    val buttonLabel: LiveData<String?> = buttonLabelLiveData

    init {
        (getDeliveryLocationUseCase.t(SelectedLocationType.DELIVERY.ordinal) as Flowable<DeliveryLocationObject>)
            .distinctUntilChanged()
            .subscribe({
                // Locations with no compact address, or whose text form is empty, are ignored
                // entirely.
                if (it.compactAddress != null && it.compactAddress.toString().isNotEmpty()) {
                    selectedLocation.value = it
                    selectedAddress.value = it.compactAddress.toString()
                    // Stores the selected delivery location as the form's location parameter
                    if (locationKey.isNotEmpty()) {
                        // No entry is written when params is null.
                        postParams.params?.apply {
                            put(
                                key = locationKey,
                                value = FormLocationParamObject(
                                    region = it.province?.id,
                                    city = it.city?.id,
                                    address = it.compactAddress?.address.toString(),
                                    latitude = it.latitude.toString(),
                                    longitude = it.longitude.toString(),
                                    plaque = it.compactAddress?.plaque.toString(),
                                    unit = it.compactAddress?.unit.toString()
                                )
                            )
                        }
                    }
                }
            }, {}).addDisposable(null)
    }

    /**
     * Only five action types (drop-down, numeric input, location, location value, switch) reach
     * actionEvent; every other type is dropped. Each call adds another subscription.
     */
    fun observeClicks(actions: Observable<AdapterItem>) {
        actions
            .subscribe {
                when (it.type) {
                    ActionType.FORM_DROP_DOWN,
                    ActionType.FORM_NUMERIC_INPUT,
                    ActionType.FORM_LOCATION,
                    ActionType.FORM_LOCATION_VALUE,
                    ActionType.FORM_SWITCH -> actionEvent.value = it
                    else -> {}
                }
            }.addDisposable(null)
    }

    /**
     * On success the result is cast to a String and shown through errorEvent as a message, then
     * postSuccess is set; on failure only loading is cleared and postSuccess stays unchanged.
     */
    fun postFormData() {
        postFormDataUseCase.execute(postParams)
            .handleSingleError()
            .subscribe({
                errorEvent.value = MessageData(it as String?)
                loading.value = false
                postSuccess.value = true
            }, {
                loading.value = false
            }).addDisposable(null)
    }

    /**
     * On success the form's postUrl is copied into postParams, which is where a later postFormData
     * sends its data.
     */
    fun refresh(url: String) {
        loading.value = true
        val params = RefreshFormParams()
        params.url = url

        refreshFormUseCase.execute(params)
            .handleSingleError()
            .subscribe({ response ->
                val formResponseObject = response as FormResponseObject
                formItemsLiveData.value = formResponseObject.formItems
                pageTitleLiveData.value = formResponseObject.pageTitle
                buttonLabelLiveData.value = formResponseObject.buttonLabel
                postParams.url = formResponseObject.postUrl
                // The delivery location is stored under the name of the form's first location field.
                locationKey = formResponseObject.formItems.filterIsInstance<FormLocationObject>().firstOrNull()?.name.orEmpty()
                // Replaced on each refresh with a new mutable set built from the response's ids.
                requiredIds.value = formResponseObject.requiredIds.toMutableSet()
                loading.value = false
            }, {
                // A failed refresh leaves the previous items, title, label, postParams and
                // locationKey as they were.
                loading.value = false
            }).addDisposable(null)
    }
}
