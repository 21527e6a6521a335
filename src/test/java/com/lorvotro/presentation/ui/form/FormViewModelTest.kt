/*
 * Exercises the server-driven form view model over a real repository and data source, fed by an
 * in-memory FormDataService and pass-through transformers. getFormData always returns a
 * three-field form: one required text field, one optional text field and one location field.
 * postFormData records the URL and body in posted before answering "thanks". Each test builds a
 * fresh view model whose location repository returns the Flowable it is given, so the location can
 * be never-emitting, single-valued or publish-driven. The last test binds a single numeric row to
 * an inflated layout.
 */
package com.lorvotro.presentation.ui.form

import android.os.Looper
import android.view.LayoutInflater
import app.form.GetFormUseCase
import app.form.PostFormUseCase
import app.location.usecase.ProvincesUseCase
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.form.SmartFormDataSource
import com.lorvotro.data.entity.model.remote.form.FormLocation
import com.lorvotro.data.entity.model.remote.form.FormResponse
import com.lorvotro.data.entity.model.remote.form.FormTextInput
import com.lorvotro.data.entity.model.remote.form.GenericFormResponse
import com.lorvotro.data.entity.model.remote.form.GenericFormResponseItem
import com.lorvotro.data.network.FormDataService
import com.lorvotro.data.repository.FormRepositoryImpl
import com.lorvotro.domain.entity.CompactAddressObject
import com.lorvotro.domain.entity.DeliveryLocationObject
import com.lorvotro.domain.entity.form.FormLocationParamObject
import com.lorvotro.domain.entity.form.FormNumericInputObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.form.epoxy.FormNumericInputEpoxyItem
import com.lorvotro.presentation.ui.form.fragment.viewmodel.FormViewModel
import domain.LocationRepository2
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.processors.PublishProcessor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The server-driven form: a loaded form names its required fields and where the answers go. */
@RunWith(RobolectricTestRunner::class)
class FormViewModelTest {

    /**
     * JUnit creates a new test-class instance for each test method, so each test sees only its own
     * posts.
     */
    private val posted = mutableListOf<Pair<String, Map<String, Any?>?>>()

    private val api = object : FormDataService {
        // The requested URL is ignored; only the post URL inside the reply decides where answers
        // are sent.
        override fun getFormData(url: String): Single<GenericFormResponse> = Single.just(
            GenericFormResponse("Contact", "Send", "https://app.example/form/post", listOf(
                GenericFormResponseItem("text_input", FormTextInput("Name", 11L, "name", true, null)),
                GenericFormResponseItem("text_input", FormTextInput("Note", 12L, "note", false, null)),
                GenericFormResponseItem("location", FormLocation("Address", 13L, "address", false, null))
            ))
        )

        override fun postFormData(url: String, body: Map<String, Any?>?): Single<FormResponse> {
            posted += url to body
            return Single.just(FormResponse("thanks"))
        }
    }

    /** The view model over the stand-in form service, whose location repository answers every call with [location]. */
    private fun viewModel(location: Flowable<Any>): FormViewModel {
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        val flowables = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any>): Publisher<Any> = upstream
        }
        // Every method of the proxy, whatever its name, returns the same location Flowable.
        val locations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationRepository2::class.java)) { _, _, _ ->
            location
        } as LocationRepository2
        val repository = FormRepositoryImpl(SmartFormDataSource(api))
        return FormViewModel(GetFormUseCase(repository, singles), PostFormUseCase(repository, singles),
            ProvincesUseCase(locations, flowables))
    }

    @Test
    fun aDeliveryLocationWithoutAnAddressShowsNoAddress() {
        // A location with all-null fields must leave selectedAddress null, and no call beyond
        // building the view model and idling is made.
        val viewModel = viewModel(Flowable.just(DeliveryLocationObject(null, null, null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.selectedAddress.value)
    }

    @Test
    fun aLoadedFormBlocksOnItsRequiredFieldsAndPostsTheAnswersToItsPostUrl() {
        // A location that never emits keeps the address field out of the posted body.
        val viewModel = viewModel(Flowable.never())

        viewModel.refresh("https://app.example/form/1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Contact", viewModel.pageTitle.value)
        assertEquals("Send", viewModel.buttonLabel.value)
        // Only id 11 (Name) is required; ids 12 and 13 are marked false.
        assertEquals(mutableSetOf(11L), viewModel.requiredIds.value)
        assertEquals(false, viewModel.loading.value)

        // Only name is filled in, so the posted body holds just that key, and the note and address
        // keys are absent rather than null.
        viewModel.postParams.params["name"] = "Sara"
        viewModel.postFormData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://app.example/form/post" to mapOf<String, Any?>("name" to "Sara")), posted)
        // The server's reply text reaches errorEvent even though the post succeeds.
        assertEquals("thanks", viewModel.errorEvent.value?.text)
        assertEquals(true, viewModel.postSuccess.value)
    }

    @Test
    fun aDeliveryLocationPickedOnALoadedFormIsPostedUnderItsLocationField() {
        // The processor emits only when told to, so the pick below arrives after refresh has
        // loaded the form and its location field.
        val picked = PublishProcessor.create<Any>()
        val viewModel = viewModel(picked)
        viewModel.refresh("https://app.example/form/1")
        shadowOf(Looper.getMainLooper()).idle()

        // There is no idle between the pick and the post, so the pick must already be taken in
        // during onNext.
        picked.onNext(DeliveryLocationObject(null, null, null, CompactAddressObject("Main Street", "5", null, null)))
        viewModel.postFormData()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves exactly one post, and the location field's key, address, holds a
        // FormLocationParamObject built from the picked street.
        assertEquals("Main Street", (posted.single().second!!["address"] as FormLocationParamObject).address)
    }

    /** A numeric row with both a minimum and a maximum length takes input up to its maximum. */
    @Test
    fun aNumericRowTakesInputUpToItsMaximumLength() {
        val row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_form_numerical_input, null)
        // The test expects the 6 in this object to be the maximum length for the field.
        FormNumericInputEpoxyItem(FormNumericInputObject("Mileage", 14L, "mileage", 6, 2, true, null)).bind(row)
        val input = row.findViewById<EditTextComponent>(R.id.adapterNumericInput)!!.getInputViewEditText()
        // setText still runs the field's input filters, so eight typed digits are cut to six:
        // "12345678" becomes "123456".
        input.setText("12345678")
        assertEquals("123456", input.text.toString())
    }
}
