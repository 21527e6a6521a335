/*
 * Checks createAttributeView, which turns one TopFilterAttributeObject into a component widget
 * chosen by its componentType. It also checks that the checkbox it builds reports and clears the
 * attribute's value. Every attribute comes from the attribute helper, so cases differ only in type
 * and preset value.
 */
package com.lorvotro.presentation.common.widget.components

import android.view.ContextThemeWrapper
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewfactory.createAttributeView

/** The component dialog's single-attribute view: the component type picks the widget, which reports the attribute's value. */
@RunWith(RobolectricTestRunner::class)
class AttributeViewFactoryTest {

    private val context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /**
     * Id, title and query key are fixed, so only the component type and preset value vary between
     * cases.
     */
    private fun attribute(type: Int, value: Any? = null) =
        TopFilterAttributeObject(id = 42L, title = "Delivery", queryKey = "delivery", componentType = type).also { it.value = value }

    @Test
    fun componentTypePicksTheWidget() {
        // Only the widget class is checked for types 8, 99 and -5. No value is set and nothing is
        // read back.
        assertTrue(createAttributeView(context, attribute(8)) is RadioFilterComponent)
        assertTrue(createAttributeView(context, attribute(99)) is TextFilterComponent)
        assertTrue(createAttributeView(context, attribute(-5)) is TextViewComponent)
    }

    @Test
    fun checkboxReportsItsCheckedStateAsTheFilterValue() {
        // Type 7 builds a checkbox, and the preset "true" comes back as the
        // SerpFilterAttributeObject's value.
        val checkbox = createAttributeView(context, attribute(7, "true")) as ComponentCheckbox
        val changes = mutableListOf<IComponent<*, *>>()
        checkbox.setValueChangedListener { changes.add(it) }
        assertEquals("Delivery", checkbox.getTitleView())
        assertEquals("true", (checkbox.getValue().second as SerpFilterAttributeObject).value)
        // clear fires the change listener exactly once and leaves the reported attribute with no
        // value.
        checkbox.clear()
        assertEquals(1, changes.size)
        assertEquals(false, checkbox.getValue().second.hasValue())
    }
}
