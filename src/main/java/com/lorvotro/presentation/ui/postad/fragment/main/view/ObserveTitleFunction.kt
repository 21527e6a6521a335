/*
 * Puts each title string into titleComponent through setValue; binding must be non-null when it
 * runs.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

internal class ObserveTitleFunction(private val receiver: PostAdFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        receiver.binding!!.apply {
            titleComponent.setValue(title)
        }
    }
}
