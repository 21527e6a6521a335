/*
 * Checks BradaVelViewModel against an in-memory repository that returns two groups: a
 * non-collapsible group m with mandatory features A, the default at 1000, and B at 2000, and a
 * collapsible group o with bump U offering u1 at 500 and u2 at 800, u2 being the default. Each
 * case starts collecting events on a Main.immediate scope, submits SetData, drains the main
 * looper, and cancels the scope at its end. The asked list records every load request so its
 * arguments can be checked.
 */
package com.lorvotro.promotion.presentation.bradavel

import android.os.Looper
import app.promotion.HeaderInfo
import app.promotion.ZaldeFenDetails
import app.promotion.ZaldeFenGroup
import app.promotion.ZaldeFenItem
import app.promotion.ZaldeFenModalDetails
import app.promotion.ZaldeFenPaymentRequest
import app.promotion.ZaldeFenPaymentResponse
import app.promotion.ZaldeFenSelectionOption
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenItemType
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenSource
import com.lorvotro.trumpetds.ui.snackbar.DsSnackbarMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.PaidFeatureRepository
import usecase.PaidFeatureGetRepository
import usecase.SendSelectedPaidFeature
import zaldefen.ButtonAction
import zaldefen.CardClicked
import zaldefen.ModalResult
import zaldefen.NavigateToPaymentCheckout
import zaldefen.OpenOptionPicker
import zaldefen.OptionSelected
import zaldefen.SetData
import zaldefen.ShowSnackBarMessage
import zaldefen.UiAction

/** The paid-features page: loading with the default mandatory choice, its rules, and a paid checkout. */
@RunWith(RobolectricTestRunner::class)
class BradaVelViewModelTest {

    /**
     * Arguments of each getBradaVel call; JUnit makes a new test instance per case, so each case
     * starts with an empty list.
     */
    private val asked = mutableListOf<Any>()

    /**
     * The option's text fields reuse uId; only id, price and default differ between options.
     */
    private fun option(uId: String, id: Int, price: Int, default: Boolean = false) =
        ZaldeFenSelectionOption(uId, id, "$uId days", "", price, uId, uId, true, false, default, 0)

    /**
     * The item's text fields reuse uId, default marks it preselected, and its modal lists the
     * given options.
     */
    private fun item(uId: String, id: Int, type: ZaldeFenItemType, default: Boolean, vararg options: ZaldeFenSelectionOption) =
        ZaldeFenItem(uId, id, uId, "", uId, "", true, default, 0, type, ZaldeFenModalDetails(null, "ok", arrayListOf(*options)))

    /**
     * collapsible goes into the header; m is built with false and o with true.
     */
    private fun group(id: String, collapsible: Boolean, vararg items: ZaldeFenItem) =
        ZaldeFenGroup(id, id, HeaderInfo(id, "", "#000000", collapsible, false), arrayListOf(*items))

    private val repository = object : PaidFeatureRepository {
        // Records the request so the load case can check that SetData's 42 arrives as the string
        // "42", together with 7 and PostListing.
        override suspend fun getBradaVel(listingId: String, bazaarVersionCode: Int, source: ZaldeFenSource): ZaldeFenDetails {
            asked.add(listOf(listingId, bazaarVersionCode, source))
            // The final 9.0 is the VAT the load case reads back as vatPercent.
            return ZaldeFenDetails(
                null, null,
                arrayListOf(
                    group("m", false,
                        item("A", 1, ZaldeFenItemType.MANDATORY, true, option("a1", 11, 1000)),
                        item("B", 2, ZaldeFenItemType.MANDATORY, false, option("b1", 21, 2000))),
                    group("o", true,
                        item("U", 3, ZaldeFenItemType.BUMP, false, option("u1", 31, 500), option("u2", 32, 800, default = true)))
                ),
                null, null, 9.0
            )
        }

        // Every send answers success with withoutPayment; the checkout case expects
        // NavigateToPaymentCheckout with this answer.
        override suspend fun sendSelectedBradaVel(listingId: Long, request: ZaldeFenPaymentRequest): Any =
            ZaldeFenPaymentResponse(null, null, true, null, null, "withoutPayment", null, null)
    }

    private val messages = object : BradaVelMessaging {
        // Returns the replacement title unchanged, ignoring the previous title and template.
        override fun bumpReplacementMessage(previousTitle: String, replacementTitle: String, template: String?) = replacementTitle
    }

    private fun loaded(events: MutableList<UiAction>): Pair<BradaVelViewModel, CoroutineScope> {
        val viewModel = BradaVelViewModel(PaidFeatureGetRepository(repository), SendSelectedPaidFeature(repository), messages, EventDispatcher())
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // Collection starts before SetData, so no event emitted during the load is missed;
        // Main.immediate runs the collector in place on the main thread.
        scope.launch { viewModel.events.collect { events += it } }
        // SetData's 42 and 7 become the listing id and version code the repository sees, and
        // "PostListing" maps to ZaldeFenSource.PostListing.
        viewModel.submitAction(SetData(42, 7, "token", "PostListing", 5, null, "direct"))
        // Lets the load finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to scope
    }

    /**
     * uIds of every selected feature across all groups, in group order.
     */
    private fun selected(viewModel: BradaVelViewModel) =
        viewModel.state.value.featureGroups.flatMap { it.features }.filter { it.isSelected }.map { it.uId }

    @Test
    fun loadPicksTheDefaultMandatoryFeatureWhichCannotBeClearedButCanBeSwitched() {
        val events = mutableListOf<UiAction>()
        val (viewModel, scope) = loaded(events)

        // single() also proves the page was loaded exactly once.
        assertEquals(listOf("42", 7, ZaldeFenSource.PostListing), asked.single())
        assertEquals(listOf("A"), selected(viewModel))
        // Only the default A is selected, so the total is A's 1000.
        assertEquals(1000, viewModel.state.value.totalAmount)
        assertEquals(9.0, viewModel.state.value.vatPercent, 0.0)

        // Clicking the already selected mandatory A must not clear it.
        viewModel.submitAction(CardClicked("A", "m"))
        shadowOf(Looper.getMainLooper()).idle()
        // The view model emits exactly one info snackbar instead, and A stays selected.
        assertEquals(ShowSnackBarMessage("این گزینه الزامی است", DsSnackbarMode.Info), events.single())
        assertEquals(listOf("A"), selected(viewModel))

        // Clicking B in the same group switches the choice; this is asserted without idle, so the
        // new state is already in place after submit.
        viewModel.submitAction(CardClicked("B", "m"))
        assertEquals(listOf("B"), selected(viewModel))
        assertEquals(2000, viewModel.state.value.totalAmount)
        scope.cancel()
    }

    @Test
    fun aPickedBumpOptionIsAddedToTheTotalAndSentToCheckout() {
        val events = mutableListOf<UiAction>()
        val (viewModel, scope) = loaded(events)

        // Clicking the unselected bump U opens the option picker rather than selecting it straight
        // away.
        viewModel.submitAction(CardClicked("U", "o"))
        shadowOf(Looper.getMainLooper()).idle()
        // The picker opens on the bump's default option.
        assertEquals("u2", (events.single() as OpenOptionPicker).selectedOptionId)

        // Choosing u1 selects U; the total is A's 1000 plus u1's 500, not the default u2's 800.
        viewModel.submitAction(ModalResult(OptionSelected("U", "u1")))
        assertEquals(listOf("A", "U"), selected(viewModel))
        assertEquals(1500, viewModel.state.value.totalAmount)

        // Submit sends the selection and, given the success answer, the checkout navigation is the
        // last event.
        viewModel.submitAction(ButtonAction.Submit)
        shadowOf(Looper.getMainLooper()).idle()
        val selection = (events.last() as NavigateToPaymentCheckout).selection
        assertEquals(42L, selection.listingId)
        // Bump and mandatory choices travel as separate fields: ids 31 and 1, with prices as Long.
        assertEquals(31 to 500L, selection.bumpItem!!.id to selection.bumpItem!!.price)
        assertEquals(1 to 1000L, selection.mandatoryItem!!.id to selection.mandatoryItem!!.price)
        // The general item list stays empty because both chosen items sit in their own fields.
        assertEquals(emptyList<Any>(), selection.zaldeFenItems)
        // The callback is built from listing id 42.
        assertEquals("marketplace://listings/42", selection.callbackParam)
        assertEquals(1500.0, selection.totalPrice, 0.0)
        scope.cancel()
    }
}
