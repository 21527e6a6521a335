/*
 * Exercises InfoDialogViewModel. Items go in through setItems, and input() builds the
 * InfoDialogInputTextObject entries. validateRequiredFields returns a pass or fail and sets
 * showError on the very objects it was given. State and dismiss are exposed as events that can be
 * read only once through getContentIfNotHandled.
 */
package com.lorvotro.presentation.common.dialog

import com.lorvotro.domain.entity.infoDialog.InfoDialogInputTextObject
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the dialogs' view models. */
@RunWith(RobolectricTestRunner::class)
class DialogViewModelsTest {
    /**
     * showError starts false, so any true seen later was set by validation.
     */
    private fun input(id: String, value: String?, required: Boolean) =
        InfoDialogInputTextObject(id, value, id, required, showError = false)

    @Test
    fun aRequiredInputWithoutValueFailsAndIsMarkedInPlace() {
        val viewModel = InfoDialogViewModel()
        val name = input("name", null, required = true)
        val note = input("note", null, required = false)
        val phone = input("phone", "0912", required = true)
        viewModel.setItems(listOf(name, note, phone))

        // One required input without a value fails the whole check. Only that input is flagged,
        // and the list still holds the same objects in the same order, so the marking happens in
        // place.
        assertFalse(viewModel.validateRequiredFields())
        assertTrue(name.showError)
        assertFalse(note.showError)
        assertFalse(phone.showError)
        assertEquals(listOf(name, note, phone), viewModel.items.value)
    }

    @Test
    fun filledOrOptionalInputsPassAndLeaveTheListAlone() {
        val viewModel = InfoDialogViewModel()
        // With no items set, there is nothing to fail.
        assertTrue(viewModel.validateRequiredFields()) // nothing set yet
        // The plain String is not an input and is skipped. "b" is empty but optional, so it
        // passes.
        val items = listOf(input("a", "x", true), input("b", "", false), "a title")
        viewModel.setItems(items)

        assertTrue(viewModel.validateRequiredFields())
        // assertSame shows that a passing check leaves the very list instance that was set.
        assertSame(items, viewModel.items.value)
    }

    @Test
    fun anEmptyValueCountsAsMissing() {
        val viewModel = InfoDialogViewModel()
        viewModel.setItems(listOf(input("code", "", true)))
        // An empty string counts as missing, just as null does.
        assertFalse(viewModel.validateRequiredFields())
    }

    @Test
    fun publishStateAndDismissAreOneShotEvents() {
        val viewModel = InfoDialogViewModel()
        viewModel.values["rating"] = 4
        viewModel.publishState()
        val state = viewModel.stateLiveData.value!!
        // The first read returns the values map and the second returns null, so the state is
        // delivered once.
        assertEquals(mapOf("rating" to 4), state.getContentIfNotHandled())
        assertNull(state.getContentIfNotHandled())

        viewModel.emitDismiss()
        assertEquals(Unit, viewModel.dismissEvent.value!!.getContentIfNotHandled())
    }
}
