/*
 * Holds a fragment, an edit text component and a GalveLio response, and later calls applyGalveLio
 * with them as a no-argument callback.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.galvelio.GalveLio
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

internal class GalveLioApplyAction(
    private val fragment: PostAdFragment,
    private val component: EditTextComponent,
    private val response: GalveLio.Response
) : () -> Unit {
    override fun invoke() {
        fragment.applyGalveLio(component, response)
    }
}
