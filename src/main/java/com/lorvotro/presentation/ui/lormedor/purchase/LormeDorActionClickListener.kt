/*
 * Handles taps on the order-detail bottom sheet by choosing one of three behaviours from an
 * integer type fixed at construction. Type 1 passes a URL to DeepLinkHandler and, if that handler
 * does not take it, to the main view model. Type 0 records an analytics event and opens a share
 * sheet for a listing. Any other value, such as the sheet's download-receipt type 2, opens the URL
 * externally. The listener reaches into the sheet for its context, navigation controller, view
 * model, analytics dispatcher and fragment manager, so it relies on that fragment being attached
 * when clicked.
 */
package com.lorvotro.presentation.ui.lormedor.purchase

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.event.EventProperty
import com.lorvotro.analytics.base.AccountEvents
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.deeplink.DeepLinkHandler
import com.lorvotro.presentation.common.extension.openExternalUrl
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog
import com.lorvotro.presentation.ui.lormedor.purchase.LormeDorOrderDetailBottomSheetDialog.Companion.TYPE_SHARE
import app.crypto.CryptoUtils

class LormeDorActionClickListener(
    private val dialog : LormeDorOrderDetailBottomSheetDialog,
    private val url : String?,
    private val type : Int
)  : View.OnClickListener {

    /**
     * Used for "link" buttons; it reorders the arguments and fixes the type to TYPE_LINK (1).
     */
    constructor(url: String?, dialog: LormeDorOrderDetailBottomSheetDialog):this(dialog, url, TYPE_LINK)

    override fun onClick(v: View) {
        when (type) {
            TYPE_LINK -> {
                if(CryptoUtils.isNotNullOrEmpty(url)) {
                    // Links the app cannot handle itself are opened with the user's ticket appended
                    if(!DeepLinkHandler(
                            dialog.requireContext(),
                            dialog.findNavController())
                            .handleUri(Uri.parse(url)))
                    {
                        dialog.mainViewModel.openDeepLink(
                                StringBuilder(url)
                                    .append("?&xTicket=")
                                    .append((dialog.mainViewModel.preferencesHelper as AppPreferences).getXTicket())
                                    .toString()
                        )
                    }
                }
                // Runs in every link case, so the sheet closes whether or not the URL was handled
                // or was empty.
                dialog.dialog?.cancel();
            }
            TYPE_SHARE -> {
                dialog.analytics.dispatch(EventProperty(AccountEvents.ADS_NEW_MODAL_SHARE_BUTTON_ACTION_LABEL, 13))
                // In this branch url carries a listing id, which is appended to a fixed
                // listing-view address to build the shared link; image and title are passed as
                // null.
                var adsLink = "https://www.listings.example/v/$url"
                    ShareDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putString("ADS_LINK", adsLink)
                                putString("ADS_IMAGE", null)
                                putString("FROM", "dialog")
                                putString("ADS_TITLE", null)
                            }
                        }
                        .show(dialog.parentFragmentManager, "ShareOptionsBottomSheet")
                dialog.apply {
                    this@LormeDorActionClickListener.dialog.dialog?.dismiss()
                }
            }

            else -> {
                // Reached by TYPE_DOWNLOAD_RECEIPT (2) from the sheet, since 2 matches neither 1
                // nor 0; a null URL does nothing and leaves the sheet open.
                url?.let {
                    openExternalUrl(dialog.requireContext(), it)
                }
            }
        }
    }

    companion object {
        /**
         * Private, so only the secondary constructor selects it; the sheet's public types are 0
         * and 2, which keeps all three values distinct.
         */
        private const val TYPE_LINK = 1;
    }
}
