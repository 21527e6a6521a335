/*
 * A navigation action from the my-account screen to profile details, with fixed arguments: userId
 * -1, isMyProfile true and selectCommentTab false. getArguments builds a new Bundle with these
 * three entries on each call. The class has no state, so equals, hashCode and toString give the
 * same result for every instance.
 */
package com.lorvotro.presentation.ui.myaccount.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class MyAccountToProfileDetailsDirections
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
        // Fixed action id, the same for every instance.
        return 2131361930;
    }

    @Override
    public final String toString() {
        return "ActionMyAccountFragmentToProfileDetailsFragment(userId=-1, isMyProfile=true, selectCommentTab=false)";
    }

    @Override
    public final int hashCode() {
        // Hash of userId -1 as a long, then isMyProfile=true and selectCommentTab=false.
        int result = (int) -4294967296L;
        // The cast keeps the low 32 bits of -4294967296, which gives 0. So result is 1231, Boolean
        // true's hash, and the next line gives 31*1231+1237 = 39398 for every instance.
        result = 31 * result + 1231;
        result = 31 * result + 1237;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyAccountToProfileDetailsDirections)) {
            return false;
        }
        // With no fields, any two instances are equal, which matches the constant hashCode.
        return true;
    }
}
