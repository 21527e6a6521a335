/*
 * Stateless adapter item that reports only SHOW_FEED_BACK_PANEL_INFO and keeps identity-based
 * equality.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class FeedbackPanelInfoAction implements AdapterItem {
    @Override
    public final ActionType getType() {
        return ActionType.SHOW_FEED_BACK_PANEL_INFO;
    }
}
