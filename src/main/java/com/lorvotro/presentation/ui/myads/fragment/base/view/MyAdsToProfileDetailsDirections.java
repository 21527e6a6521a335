/*
 * A navigation action from the my-ads screen to profile details, with fixed arguments: userId -1,
 * isMyProfile true and selectCommentTab false. getArguments builds a new Bundle with these entries
 * on each call. The class has no fields, so equals, hashCode and toString are the same for every
 * instance.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class MyAdsToProfileDetailsDirections
implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", -1L);
        bundle.putBoolean("isMyProfile", true);
        bundle.putBoolean("selectCommentTab", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Fixed action id, different from the id of the my-account action.
        return 2131361937;
    }

    @Override
    public final String toString() {
        return "ActionMyAdsFragmentToProfileDetailsFragment(userId=-1, isMyProfile=true, selectCommentTab=false)";
    }

    @Override
    public final int hashCode() {
        // Hash of userId -1 as a long, then isMyProfile=true and selectCommentTab=false.
        int result = (int) -4294967296L;
        // The cast keeps the low 32 bits, so result starts at 0 and becomes 1231. The next line
        // gives 31*1231+1237 = 39398.
        result = 31 * result + 1231;
        result = 31 * result + 1237;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyAdsToProfileDetailsDirections)) {
            return false;
        }
        // Any two instances are equal because there are no fields to compare.
        return true;
    }
}
