/*
 * Handles taps on the attachment panel's gallery and location buttons by passing each one to the
 * chat screen that owns the panel. The listener reads the keyboard's callback, casts it to
 * ChatFragment and sends an analytics event. If the needed permission is held, it navigates away
 * from the chat destination; if not, it requests the permission. Gallery navigation carries the
 * currently selected image URIs as strings, and the view model's selection is cleared afterwards.
 */
package com.lorvotro.presentation.ui.chat.fragment.components

import app.analytics.events2.ProviderProperty
import android.Manifest
import android.view.View
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.presentation.common.extension.hasPermission
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.chat.fragment.view.ActionChatFragmentToPhoneGalleryFragment
import com.lorvotro.presentation.ui.chat.fragment.view.ActionChatFragmentToPlacePickerFragment
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.R

class AttachmentButtonListener(val keyboard: AttachmentKeyboard, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any type other than GALLERY takes the location branch, so LOCATION and every other value
        // behave the same.
        when (this.type) {
            GALLERY -> {
                // The tap does nothing until setCallback has been called, and a callback that is
                // not a ChatFragment fails the cast.
                val callback: AttachmentCallback = keyboard.callback ?: return
                (callback as ChatFragment).apply {
                    analytics()?.dispatch(ProviderProperty(3))
                    imageProvider.clearCapturedPath()
                    // Either storage permission is enough on its own, and orFalse turns a missing
                    // activity into false.
                    if (activity?.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE).orFalse() || activity?.hasPermission(Manifest.permission.READ_MEDIA_IMAGES).orFalse()) {
                        // A selection of two image URIs becomes a two-element String array, which
                        // is the type the navigation action takes.
                        val pendingUris = viewModel.selectedImageUris()
                        val mappedUris = pendingUris.map { it.toString() }
                        val selectedUris = mappedUris.toTypedArray()
                        val phoneGalleryAction = ActionChatFragmentToPhoneGalleryFragment(selectedUris)
                        navigateIfCurrent(phoneGalleryAction, R.id.chatFragment)
                        // The selection is cleared only after the URIs have been copied into the
                        // action, so the gallery screen still receives them.
                        viewModel.clearSelection()
                    } else {
                        // Both permissions are requested together, and this tap does not navigate
                        // afterwards.
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES), 2006)
                    }
                }
            }
            else -> {
                val callback: AttachmentCallback = keyboard.callback ?: return
                (callback as ChatFragment).apply {
                    analytics()?.dispatch(ProviderProperty(5))
                    if (activity?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION).orFalse()) {
                        val chat = currentChat()
                        // If there is no current chat, nothing happens even when the permission is
                        // granted.
                        chat?.let {
                            navigateIfCurrent(ActionChatFragmentToPlacePickerFragment(it), R.id.chatFragment)
                        }
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 2001)
                    }
                }
            }
        }
    }

    companion object {
        const val GALLERY: Int = 0
        const val LOCATION: Int = 1
    }
}
