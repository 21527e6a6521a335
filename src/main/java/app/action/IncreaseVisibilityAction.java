/*
 * Stateless adapter item that reports only MY_AD_INCREASE_VISIBILITY and keeps identity-based
 * equality.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class IncreaseVisibilityAction implements AdapterItem {
    @Override
    public final ActionType getType() {
        return ActionType.MY_AD_INCREASE_VISIBILITY;
    }
}
