/*
 * Shows an NPS dialog in the chat fragment's child fragment manager whenever an NpsDialogObject
 * arrives, using a ShowNpsCallback bound to the fragment and the view model's score.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.presentation.common.events.UserType
import org.osmdroid.tileprovider.modules.AppVersionNumber

internal class NpsObserver(private val receiver: ChatFragment) : (NpsDialogObject) -> Unit {
    /**
     * The chat's mine flag maps to SELLER when true and BUYER when false. If no chat value is
     * loaded yet, the role is NONE.
     */
    override fun invoke(npsDialogObject: NpsDialogObject) {
        // Builds the NPS dialog for the current user's role in the chat
        AppVersionNumber.npsDialog(
            ShowNpsCallback(receiver),
            receiver.viewModel.npsEventScore,
            npsDialogObject,
            receiver.viewModel.chatObjectLiveData.value?.let { if (it.mine) UserType.SELLER else UserType.BUYER } ?: UserType.NONE
        ).show(receiver.childFragmentManager)
    }
}
