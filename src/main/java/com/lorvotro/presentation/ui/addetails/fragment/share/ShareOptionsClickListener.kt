/*
 * Maps a fixed action code to a share target. Each click records the target's name with trackShare
 * and then calls shareWithOptionalApp with the ad link, which may be null. The WhatsApp and
 * Telegram branches name their app explicitly.
 */
package com.lorvotro.presentation.ui.addetails.fragment.share

import android.view.View

// action 0 is the default share, 1 WhatsApp, any other value Telegram.
class ShareOptionsClickListener(
    private val bottomSheet: ShareDialog,
    private val adLink: String?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                bottomSheet.trackShare("DEFAULT")
                // Only the context and the link are passed here, so the call uses its default
                // value for the app.
                bottomSheet.shareWithOptionalApp(bottomSheet.requireContext(), adLink)
            }
            1 -> {
                bottomSheet.trackShare("WHATSAPP")
                bottomSheet.shareWithOptionalApp(
                    context = bottomSheet.requireContext(),
                    content = adLink,
                    app = ShareApp.WHATSAPP
                )
            }
            else -> {
                bottomSheet.trackShare("TELEGRAM")
                bottomSheet.shareWithOptionalApp(
                    context = bottomSheet.requireContext(),
                    content = adLink,
                    app = ShareApp.TELEGRAM
                )
            }
        }
    }
}
