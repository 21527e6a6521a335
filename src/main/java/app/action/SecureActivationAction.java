/*
 * Stateless adapter item that reports only AD_DETAILS_SECURE_ACTIVATION_REQUEST and keeps
 * identity-based equality.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class SecureActivationAction implements AdapterItem {
    @Override
    public final ActionType getType() {
        return ActionType.AD_DETAILS_SECURE_ACTIVATION_REQUEST;
    }
}
