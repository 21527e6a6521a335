/*
 * Hands one ad id from the ad-details screen to the report-listing destination as a Navigation
 * NavDirections value. getActionId names the navigation action, and getArguments writes the id
 * into a new Bundle under the key "adId". equals and hashCode depend only on that id.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvotro.presentation.R;

public final class ActionAdDetailsFragmentToReportListingFragment implements NavDirections {
    public final long adId;

    public ActionAdDetailsFragmentToReportListingFragment(long adId) {
        this.adId = adId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // A new Bundle is built on every call, so no two callers hold the same instance.
        result.putLong("adId", this.adId);
        return result;
    }

    @Override
    public int hashCode() {
        // The high half is XORed into the low half before the int cast. For example, adId -1
        // hashes to 0, because both halves are all ones.
        return (int) (this.adId ^ this.adId >>> 32);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionAdDetailsFragmentToReportListingFragment(adId=");
        builder.append(this.adId);
        char closing = ')';
        builder.append(closing);
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionAdDetailsFragmentToReportListingFragment)) {
            return false;
        } else {
            ActionAdDetailsFragmentToReportListingFragment other = (ActionAdDetailsFragmentToReportListingFragment) o;
            return this.adId == other.adId;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_adDetailsFragment_to_reportListingFragment;
    }
}
