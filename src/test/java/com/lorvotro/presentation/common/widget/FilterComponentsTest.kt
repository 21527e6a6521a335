/*
 * Builds filter widgets directly in a Material-themed Robolectric context and drives them through
 * setAttributes, setValue, validate and clear. Each test configures one component from a
 * TopFilterAttributeObject, whose fields (id, isRequired, attributeType, componentType) select the
 * rule under test. It then reads back the validation result, the error text, the shown text or the
 * reported value pair.
 */
package com.lorvotro.presentation.common.widget

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the filter components: required text input, the 4-digit field, radio choice. */
@RunWith(RobolectricTestRunner::class)
class FilterComponentsTest {

    /**
     * Material widgets require a MaterialComponents theme, which the bare application context does
     * not supply.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun editTextValidatesRequiredAndFourDigitFields() {
        val required = EditTextComponent(context)
        // Required with nothing entered fails validation, and the error text names the attribute's
        // title.
        required.setAttributes(TopFilterAttributeObject(7L, title = "Mileage", isRequired = true, componentType = 1))
        assertFalse(required.validate())
        assertEquals("Please fill in Mileage", required.error())
        required.setValue("1200")
        assertTrue(required.validate())
        // value.second is the filter attribute, and its value holds the entered text unchanged.
        assertEquals("1200", required.value.second.value)

        val code = EditTextComponent(context)
        // The test depends on attribute id 68101 selecting the four-digit rule: "123" fails and
        // "1234" passes.
        code.setAttributes(TopFilterAttributeObject(68101L, title = "Code", componentType = 1))
        code.setValue("123")
        assertFalse(code.validate())
        code.setValue("1234")
        assertTrue(code.validate())
    }

    @Test
    fun aNumberFieldKeepsItsNumberWhenAStrayCharacterIsTyped() {
        val price = EditTextComponent(context)
        // attributeType = 1 marks a number field. The shown text is captured after setValue, so
        // the check holds however "1200" is formatted. Appending "-" must leave that text as it
        // was.
        price.setAttributes(TopFilterAttributeObject(9L, title = "Price", attributeType = 1, componentType = 1))
        price.setValue("1200")
        val input = price.getInputViewEditText()
        val shown = input.text.toString()
        input.append("-")
        assertEquals(shown, input.text.toString())
    }

    @Test
    fun radioReportsItsAttributeOnlyWhenChecked() {
        val radio = RadioFilterComponent(context)
        var changed: FilterComponent? = null
        // Records the component passed to the listener, so the test can check that checking the
        // radio notifies it.
        radio.valueChangedListener = { changed = it }
        radio.setAttributes(TopFilterAttributeObject(12L, title = "Urgent", componentType = 2))
        // An unchecked radio reports no value. Checking it reports the attribute id as a string,
        // "12", and clear drops it again.
        assertNull(radio.values.second.value)
        radio.setValue("yes")
        assertEquals("12", radio.values.second.value)
        assertEquals(radio, changed)
        radio.clear()
        assertNull(radio.values.second.value)
    }

    @Test
    fun aClearedRadioDropsItsPresetValueFromTheSearch() {
        val radio = RadioFilterComponent(context)
        // A value preset on the attribute before setAttributes makes the radio start checked.
        // clear must still remove it from the reported value.
        radio.setAttributes(TopFilterAttributeObject(12L, title = "Urgent", componentType = 2).apply { value = "yes" })
        assertEquals("12", radio.value.second.value)
        radio.clear()
        assertNull(radio.value.second.value)
    }
}
