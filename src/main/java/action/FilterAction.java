/*
 * Wraps one filter object in an adapter item whose type is always FILTER; equality is by identity,
 * since equals is not overridden.
 */
package action;

import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

public final class FilterAction implements AdapterItem {
    public final SerpFilterObject filterObject;

    public FilterAction(SerpFilterObject serpFilterObject) {
        this.filterObject = serpFilterObject;
    }

    public final ActionType getType() {
        return ActionType.FILTER;
    }
}
