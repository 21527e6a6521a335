/*
 * Adapter item that carries no data and always reports the buy-online-package action type.
 */
package app.presentation.action;

import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

public final class BuyLormeDorAction implements AdapterItem {
    @Override
    public final ActionType getType() {
        return ActionType.BUY_ONLINE_PACKAGE;
    }
}
