package com.lorvotro.presentation.common.widget.components

import com.google.android.material.button.MaterialButton
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.SerpFilterAttributeObject

/**
 *  Invoked each time a [ComponentDialog]'s option is selected that accept multiple atrributes so if there any value selected the enabled the
 *  apply button.
 */
class ComponentDialogMultipleAttributesCallback(
    private val componentDialog: ComponentDialog) : (FilterComponent) -> Unit {

    /**
     * The apply button is enabled only if at least one entry is a SerpFilterAttributeObject that
     * reports hasValue(). An empty list or entries of other types leave it disabled.
     */
    override fun invoke(values: FilterComponent) {
        (componentDialog.binding!!.tertiary as MaterialButton).isEnabled = values.value.second.any { (it.second as? SerpFilterAttributeObject)?.hasValue().orFalse() }
    }
}
