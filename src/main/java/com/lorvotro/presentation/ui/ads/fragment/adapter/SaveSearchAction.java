/*
 * Adapter item that carries one save-search flag and reports the SAVE_SEARCH_TRIGGER type.
 * Equality, hashing and the text form depend only on that flag, so two items built with the same
 * flag compare equal.
 */
package com.lorvotro.presentation.ui.ads.fragment.adapter;

import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

public final class SaveSearchAction implements AdapterItem {
    public final boolean saveSearch;

    public SaveSearchAction(boolean saveSearch) {
        this.saveSearch = saveSearch;
    }

    @Override
    public final ActionType getType() {
        return ActionType.SAVE_SEARCH_TRIGGER;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SaveSearchAction) && this.saveSearch == ((SaveSearchAction) obj).saveSearch) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps the
        // hash consistent with equals.
        if (this.saveSearch) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return "SaveSearchAction(saveSearch=" + this.saveSearch + ')';
    }
}
