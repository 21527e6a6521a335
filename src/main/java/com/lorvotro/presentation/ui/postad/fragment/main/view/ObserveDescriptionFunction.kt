/*
 * Puts each description string into descriptionComponent through setValue; binding must be
 * non-null when it runs.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

internal class ObserveDescriptionFunction(private val receiver: PostAdFragment) : (String) -> Unit {
    override fun invoke(description: String) {
        receiver.binding!!.apply {
            descriptionComponent.setValue(description)
        }
    }
}
