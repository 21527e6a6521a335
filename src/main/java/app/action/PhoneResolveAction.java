/*
 * Adapter item typed PHONE_RESOLVE that carries a phoneId string. It keeps identity equality, so
 * two instances with equal ids are still unequal.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class PhoneResolveAction implements AdapterItem {

    public final String phoneId;

    public PhoneResolveAction(String phoneId) {
        this.phoneId = phoneId;
    }

    @Override
    public final ActionType getType() {
        return ActionType.PHONE_RESOLVE;
    }
}
