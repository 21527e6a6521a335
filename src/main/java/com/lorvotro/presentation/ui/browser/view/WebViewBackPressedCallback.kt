/*
 * Handles the system back press for several screens. Registered as enabled, it casts the given
 * fragment to the type its kind selects, so the two must match. Most branches send an analytics
 * event and then navigate up, but the chat branch may only close overlay input.
 */
package com.lorvotro.presentation.ui.browser.view

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.TransactionDaoBinding
import analytics.events3.ScreenNameSource
import app.analytics.properties.IndexedAnalyticsProperty
import com.lorvotro.presentation.ui.chat.fragment.components.AttachmentKeyboard
import com.lorvotro.presentation.ui.chat.fragment.components.InputAwareLayout
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment
import com.lorvotro.presentation.ui.postad.fragment.gallery.view.PhoneGalleryFragment
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment

class WebViewBackPressedCallback(
    private val fragment: Fragment,
    private val kind: Int
) : OnBackPressedCallback(true) {
    // kind selects which fragment this callback handles the back press for
    override fun handleOnBackPressed() {
        // Kinds 0, 1, 2 and 4 map to specific fragments. Any other value is treated as
        // SavedSearchFragment. Kinds 3 and 5 are gone: no caller passes them.
        when (kind) {
            0 -> {
                (fragment as WebViewFragment).findNavController().navigateUp()
            }
            // binding is read with !!, so this branch needs a live view binding. The footer is
            // cast to the input layout and the header's extra to the text field.
            1 -> {
                (fragment as ChatFragment).apply {
                    val layout = binding!!.footerView as InputAwareLayout
                    val input =
                        (binding!!.headerView as TransactionDaoBinding).extra as AppCompatEditText

                    // With the attachment panel open, back only closes it. If the keyboard is up,
                    // input is hidden via the text field; otherwise the panel is hidden directly.
                    // Then the selection is cleared and the input state is reset.
                    if (layout.isAttachmentVisible) {
                        if (layout.isKeyboardShown) layout.hideInputThen(input, null)
                        else layout.hideAttachmentKeyboard(false)

                        (attachmentStub!!.view() as AttachmentKeyboard).clearSelection()
                        onAttachmentKeyboardHidden()
                        resetInputState()
                    } else {
                        // Disabling the callback first stops it from catching later back presses.
                        isEnabled = false
                        findNavController().navigateUp()
                    }
                }
            }
            2 -> {
                (fragment as FavoriteAdsFragment).apply {
                    analytics.dispatch(ScreenNameSource(2))
                    // navigateUp runs only while the fragment is attached; the analytics event is
                    // sent either way.
                    if (this.isAdded) findNavController().navigateUp()
                }
            }
            4 -> {
                (fragment as PhoneGalleryFragment).apply {
                    analytics.dispatch(IndexedAnalyticsProperty(10))
                    if (this.isAdded) findNavController().navigateUp()
                }
            }
            else -> {
                (fragment as SavedSearchFragment).apply {
                    analytics.dispatch(ScreenNameSource(5))
                    if (this.isAdded) findNavController().navigateUp()
                }
            }
        }
    }
}
