package com.lorvotro.presentation.common.widget.components

import com.google.android.material.button.MaterialButton
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.SerpFilterAttributeObject

/**
 *  Invoked each time a [ComponentDialog]'s option is selected that has single attribute so we can enable the apply button.
 */
class ComponentDialogSingleAttributeCallback(
    private val componentDialog: ComponentDialog) : (FilterComponent) -> Unit {

    /**
     * The button is disabled if the value is not a SerpFilterAttributeObject, or if hasValue()
     * yields null, because orFalse() turns null into false.
     */
    override fun invoke(value: FilterComponent) {
        (componentDialog.binding!!.tertiary as MaterialButton).isEnabled = (value.value.second as? SerpFilterAttributeObject)?.hasValue().orFalse()
    }
}
