/*
 * Turns a tapped ComponentOptionAction into a value-changed report for the dialog's top filter
 * attribute, then dismisses the dialog; other items are ignored.
 */
package com.lorvotro.presentation.common.widget.components

import app.topfilter.ComponentOptionAction
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.ui.serp.fragment.view.invoke

/**
 *  When the [ComponentDialog] item of [AdapterItem] is an [ComponentOptionAction], it invokes the value changed passing its attribute and destroy itself.
 */
class ComponentDialogAttributeSelectedCallback(
    private val componentDialog: ComponentDialog,
    private val topFilterAttribute: TopFilterAttributeObject) : (AdapterItem) -> Unit {

    override fun invoke(item: AdapterItem) {
        if (item is ComponentOptionAction) {
            (item.component.value?.second as SerpFilterAttributeObject?)?.let {
                // Sends a one-entry map keyed by the attribute id as text, e.g. id 7 gives "7";
                // only the value comes from the option.
                componentDialog.valueChangedListener?.invoke(mutableMapOf(Pair(topFilterAttribute.id.toString(),
                    SerpFilterAttributeObject.createBy(topFilterAttribute.id,
                        it.value, topFilterAttribute.queryKey, topFilterAttribute.localyticsKey, topFilterAttribute.groupName))))
            }
            // Dismisses even when the option holds no SerpFilterAttributeObject, so nothing is
            // reported then.
            componentDialog.dismiss()
        }
    }
}
