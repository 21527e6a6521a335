/*
 * Describes a navigation action from shop details to profile details that carries one user id.
 * getArguments packs the id with isMyProfile and selectCommentTab fixed to false. equals, hashCode
 * and toString depend on userId alone.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvotro.presentation.R;

public final class ShopDetailsToProfileDetailsDirections implements NavDirections {
    public final long userId;

    public ShopDetailsToProfileDetailsDirections(long userId) {
        this.userId = userId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShopDetailsToProfileDetailsDirections) && this.userId == ((ShopDetailsToProfileDetailsDirections) obj).userId;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_shopDetailsFragment_to_profileDetailsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", this.userId);
        bundle.putBoolean("isMyProfile", false);
        bundle.putBoolean("selectCommentTab", false);
        return bundle;
    }

    public int hashCode() {
        long userId = this.userId;
        // Mixes the two halves of the long the way Long.hashCode does, then folds in 1237
        // (Boolean.hashCode(false)) once for each fixed flag. For example, userId 5 gives
        // (5*31+1237)*31+1237 = 44389.
        return ((((int) (userId ^ (userId >>> 32))) * 31) + 1237) * 31 + 1237;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionShopDetailsFragmentToProfileDetailsFragment(userId=");
        builder.append(this.userId);
        builder.append(", isMyProfile=false, selectCommentTab=false)");
        return builder.toString();
    }
}
