/*
 * Writes the received string into the tertiaryInput field. That field is cast to
 * EditTextComponent, and binding must be non-null.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

internal class PostAdFragmentOnViewStateRestored2_11(private val receiver: PostAdFragment) :
        Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver.binding!!.tertiaryInput as EditTextComponent).setValue(p1)
    }
}
