/*
 * Fixed navigation directions from notifications to the profile details screen, holding no fields.
 * getArguments always builds userId -1, isMyProfile true and selectCommentTab true, under the same
 * keys that ProfileDetailsFragmentArgs.fromBundle reads.
 */
package com.lorvotro.presentation.ui.notifications.fragment.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvotro.presentation.R;

public final class NotificationsToProfileDetailsDirections implements NavDirections {

    @Override
    public Bundle getArguments() {
        Bundle outArgs = new Bundle();
        outArgs.putLong("userId", -1L);
        outArgs.putBoolean("isMyProfile", true);
        outArgs.putBoolean("selectCommentTab", true);
        return outArgs;
    }

    // Hash of the fixed arguments: userId = -1, isMyProfile = true, selectCommentTab = true.
    @Override
    public int hashCode() {
        // (int) -4294967296L keeps only the low 32 bits, which are all zero. The sum therefore
        // runs 0*31+1231 = 1231, then 1231*31+1231 = 39392, which is also what
        // ProfileDetailsFragmentArgs.hashCode gives for the same three values.
        return ((int) -4294967296L * 31 + 1231) * 31 + 1231;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationsToProfileDetailsDirections)) {
            return false;
        }
        // With no fields to compare, every instance equals every other instance, which agrees with
        // the constant hash.
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_notificationsFragment_to_profileDetailsFragment;
    }

    @Override
    public String toString() {
        return "ActionNotificationsFragmentToProfileDetailsFragment(userId=-1, isMyProfile=true, selectCommentTab=true)";
    }
}
