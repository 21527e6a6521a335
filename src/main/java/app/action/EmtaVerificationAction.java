/*
 * Adapter item typed EMTA_VERIFICATION that carries an emtaCode string. It has no equals or
 * hashCode override, so two instances match only when they are the same object.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class EmtaVerificationAction implements AdapterItem {

    public final String emtaCode;

    public EmtaVerificationAction(String emtaCode) {
        this.emtaCode = emtaCode;
    }

    @Override
    public final ActionType getType() {
        return ActionType.EMTA_VERIFICATION;
    }
}
