/*
 * Adapter item whose type is picked from a fixed table by typeIndex, so this one class serves
 * several actions that carry no data.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

public final class IndexedAction implements AdapterItem {
    public final int typeIndex;

    public IndexedAction(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final ActionType getType() {
        switch (typeIndex) {
            case 0:
                return ActionType.RATE_FROM_AD_DETAIL;
            case 1:
                return ActionType.VIEW_SHARE;
            case 2:
                return ActionType.SERP_CATEGORY;
            case 3:
                return ActionType.SERP_TAP_SORT;
            case 4:
                return ActionType.SHOW_ALL_RESUMES;
            case 5:
                return ActionType.COMPONENT;
            default:
                return ActionType.ALL_LOCATION;
        }
    }
}
