/*
 * Hands one ad id from the ad-details screen to the delete-ad destination as a Navigation
 * NavDirections value. getActionId names the navigation action, and getArguments packs the id into
 * a new Bundle under the key "adId". equals and hashCode compare instances by that id alone, so
 * two directions built for the same ad are equal.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvotro.presentation.R;

public final class ActionAdDetailsFragmentToDeleteAdFragment implements NavDirections {
    public final long adId;

    public ActionAdDetailsFragmentToDeleteAdFragment(long adId) {
        this.adId = adId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putLong("adId", this.adId);
        return result;
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into an int by XOR of its high and low halves. For example, adId
        // 1 hashes to 1, and adId 2^32 also hashes to 1.
        return (int) (this.adId ^ this.adId >>> 32);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionAdDetailsFragmentToDeleteAdFragment(adId=");
        builder.append(this.adId);
        char closing = ')';
        builder.append(closing);
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionAdDetailsFragmentToDeleteAdFragment)) {
            return false;
        } else {
            ActionAdDetailsFragmentToDeleteAdFragment other = (ActionAdDetailsFragmentToDeleteAdFragment) o;
            return this.adId == other.adId;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_adDetailsFragment_to_deleteAdFragment;
    }
}
