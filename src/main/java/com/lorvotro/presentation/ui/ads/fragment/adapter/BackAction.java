/*
 * Adapter item with no data that only reports the BACK action type.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter;

import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

public final class BackAction implements AdapterItem {
    @Override
    public final ActionType getType() {
        return ActionType.BACK;
    }
}
