/*
 * Immutable adapter item that carries whether an ad description is expanded. It always reports
 * AD_CHANGE_DESCRIPTION_STATE and compares instances by that flag alone.
 */
package app.action;

import com.lorvotro.presentation.adapter.ActionType;

import com.lorvotro.presentation.adapter.AdapterItem;

import compose.ComposeHelper;

public final class AdDescriptionToggleAction implements AdapterItem {

    public final boolean isExpanded;

    public AdDescriptionToggleAction(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public final ActionType getType() {
        return ActionType.AD_CHANGE_DESCRIPTION_STATE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AdDescriptionToggleAction) {
                AdDescriptionToggleAction other = (AdDescriptionToggleAction) object;
                if (this.isExpanded == other.isExpanded) {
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
        if (this.isExpanded) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return ComposeHelper.appendBooleanAndClose(new StringBuilder("AdDetailDescriptionAction(isExpanded="), this.isExpanded, ')');
    }
}
