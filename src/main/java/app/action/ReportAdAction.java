/*
 * Immutable adapter item for the ad with adId, typed REPORT_AD. Its equality, hashing and text
 * form all derive from that id alone.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

import compose.ComposeHelper;

public final class ReportAdAction implements AdapterItem {

    public final long adId;

    public ReportAdAction(long adId) {
        this.adId = adId;
    }

    @Override
    public final ActionType getType() {
        return ActionType.REPORT_AD;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ReportAdAction) {
                ReportAdAction other = (ReportAdAction) object;
                if (this.adId == other.adId) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (int) (this.adId ^ this.adId >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReportAdAction(data=");
        return ComposeHelper.appendLongAndClose(')', this.adId, builder);
    }
}
