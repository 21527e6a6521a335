/*
 * Names the apps that click listeners pass to shareWithOptionalApp to direct a share.
 */
package com.lorvotro.presentation.ui.addetails.fragment.share

enum class ShareApp {
    TELEGRAM,
    WHATSAPP,
    INSTAGRAM
}
