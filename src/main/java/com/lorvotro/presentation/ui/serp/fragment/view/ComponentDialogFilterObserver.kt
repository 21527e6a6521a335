/*
 * Opens a ComponentDialog for a top filter item that has attributes. The item goes into the
 * dialog's arguments under "object", and a ComponentDialogFilterListener reports value changes
 * back to the fragment for that item.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.presentation.common.widget.components.ComponentDialog

class ComponentDialogFilterObserver(
    private val receiver: SerpFragment
) : (SerpTopFilterItemObject) -> Unit {
    override fun invoke(item: SerpTopFilterItemObject) {
        val bundle = Bundle().apply {
            putSerializable(
                "object",
                item
            )
        }

        if (item.attributes == null) return

        val dialog = ComponentDialog().apply {
            valueChangedListener = ComponentDialogFilterListener(receiver, item)
            arguments = bundle
        }

        // The dialog is shown through the fragment's child fragment manager without a tag.
        dialog.show(receiver.childFragmentManager, null)
    }
}
