package com.lorvotro.analytics.base

/**
 * Event labels of the listing-result sheet's share row: shown (visit) and tapped (button).
 */
object AccountEvents {
    const val ADS_NEW_MODAL_SHARE_VISIT_ACTION_LABEL = "ads_new_modal_share_visit"
    const val ADS_NEW_MODAL_SHARE_BUTTON_ACTION_LABEL = "ads_new_modal_share_button"
}
