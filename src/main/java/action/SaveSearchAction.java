/*
 * Same shape as the filter action but reports SAVE_SEARCH, so the same kind of filter object is
 * told apart by type alone; equality is by identity.
 */
package action;

import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

public final class SaveSearchAction implements AdapterItem {
    public final SerpFilterObject filterObject;

    public SaveSearchAction(SerpFilterObject serpFilterObject) {
        this.filterObject = serpFilterObject;
    }

    public final ActionType getType() {
        return ActionType.SAVE_SEARCH;
    }
}
