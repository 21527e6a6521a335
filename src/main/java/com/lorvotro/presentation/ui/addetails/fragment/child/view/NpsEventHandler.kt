/*
 * Shows the score dialog for an NPS event once the fragment is attached. The dialog is built from
 * the event, a default dialog object for the detail id, and the user type.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.presentation.common.dialog.nps.NpsDialog
import com.lorvotro.presentation.ui.addetails.fragment.child.events.NpsEventScore
import org.osmdroid.tileprovider.modules.AppVersionNumber

class NpsEventHandler(
        private val receiver: AdDetailsChildFragment
) : (NpsEventScore?) -> Unit {

    override fun invoke(p1: NpsEventScore?) {
        // A null event shows nothing. Attachment is checked because childFragmentManager throws on
        // a fragment that is not attached.
        p1?.apply {
            if (receiver.isAdded) {
                val tag = NpsDialog.TAG
                AppVersionNumber.npsDialog(
                        null,
                        this,
                        NpsDialogObject.default(detail.id),
                        receiver.viewModel.getUserType(),
                ).show(
                        fm = receiver.childFragmentManager
                )
            }
        }
    }
}
