/*
 * Maps a generic form response in one pass over its components, building each known item while it
 * collects the ids of required components. The page title, button label and post url are then
 * added around them.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.form.FormDropDown
import com.lorvotro.data.entity.model.remote.form.FormLocation
import com.lorvotro.data.entity.model.remote.form.FormNumericInput
import com.lorvotro.data.entity.model.remote.form.FormPlainText
import com.lorvotro.data.entity.model.remote.form.FormSwitch
import com.lorvotro.data.entity.model.remote.form.FormTextInput
import com.lorvotro.data.entity.model.remote.form.GenericFormResponse
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.form.FormDropDownObject
import com.lorvotro.domain.entity.form.FormDropDownOptionsObject
import com.lorvotro.domain.entity.form.FormLocationObject
import com.lorvotro.domain.entity.form.FormNumericInputObject
import com.lorvotro.domain.entity.form.FormPlainTextObject
import com.lorvotro.domain.entity.form.FormResponseObject
import com.lorvotro.domain.entity.form.FormSwitchObject
import com.lorvotro.domain.entity.form.FormTextInputObject

/**
 * A loaded form as the form screen shows it: one item per component the deserializer knew (other
 * types are dropped), and the ids of the components marked required. A drop-down's value is the
 * option with the stored id, or none.
 */
object FormDataMapper : (GenericFormResponse) -> FormResponseObject {
    override fun invoke(response: GenericFormResponse): FormResponseObject {
        // A set, so an id that appears on several required components is recorded only once.
        val requiredIds = mutableSetOf<Long>()
        // The mapped items keep the components' order.
        val items = response.components.mapNotNull { component ->
            val item: DomainObject? = when (val data = component.data) {
                is FormNumericInput -> FormNumericInputObject(data.title, data.id, data.name, data.maxLength,
                    data.minLength, data.isRequired, data.value)
                is FormTextInput -> FormTextInputObject(data.title, data.id, data.name, data.isRequired, data.value)
                is FormSwitch -> FormSwitchObject(data.id, data.title, data.name, data.value)
                is FormDropDown -> {
                    // The options keep their order.
                    val options = data.options.map { FormDropDownOptionsObject(it.title, it.id) }
                    // For example, with option ids 3 and 7 and a value of 7, option 7 is selected.
                    // A value of 9 or null selects none, and if ids repeat, the first match is
                    // selected.
                    FormDropDownObject(data.title, data.id, data.name, data.isRequired, options,
                        options.firstOrNull { it.id == data.value })
                }
                is FormLocation -> FormLocationObject(data.title, data.id, data.name, data.isRequired,
                    data.value?.address?.toString())
                is FormPlainText -> FormPlainTextObject(data.text, data.isBold)
                else -> null
            }
            // Only these four types can be required; switches and plain text never add an id.
            val required = when (val data = component.data) {
                is FormNumericInput -> data.isRequired to data.id
                is FormTextInput -> data.isRequired to data.id
                is FormDropDown -> data.isRequired to data.id
                is FormLocation -> data.isRequired to data.id
                else -> null
            }
            // A null isRequired counts as not required, and a required component with a null id is
            // skipped. For example, a required text input with id 12 adds 12.
            required?.let { (isRequired, id) -> if (isRequired == true && id != null) requiredIds.add(id) }
            // The item is returned whether or not an id was recorded, so collecting ids never
            // drops an item.
            item
        }
        // A missing title, label or url becomes an empty string.
        return FormResponseObject(
            response.pageTitle.orEmpty(),
            response.buttonLabel.orEmpty(),
            response.postUrl.orEmpty(),
            requiredIds,
            items
        )
    }
}
