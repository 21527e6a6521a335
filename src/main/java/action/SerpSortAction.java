/*
 * Adapter item of type SERP_SORT carrying one sort option id; two instances are equal, and hash
 * alike, when their ids match.
 */
package action;

import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

import compose.ComposeHelper;

public final class SerpSortAction implements AdapterItem {
    public final long optionId;

    public SerpSortAction(long j) {
        this.optionId = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SerpSortAction) && this.optionId == ((SerpSortAction) obj).optionId;
    }

    public final ActionType getType() {
        return ActionType.SERP_SORT;
    }

    public int hashCode() {
        long optionId = this.optionId;
        // Folds the high 32 bits into the low ones, as Long.hashCode does: id 5 gives 5, id 1L<<32
        // gives 1.
        return (int) (optionId ^ optionId >>> 32);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SerpSortAction(optionId=");
        return ComposeHelper.appendAndFinish(')', this.optionId, builder);
    }
}
