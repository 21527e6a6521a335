/*
 * Holds the three profile-details navigation arguments and rebuilds them from a Bundle, using
 * defaults for absent keys. Equality and hashing cover all three fields.
 */
package com.lorvotro.presentation.ui.profile.details.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class ProfileDetailsFragmentArgs implements NavArgs{

    public final long userId;
    public final boolean isMyProfile;
    public final boolean selectCommentTab;

    public ProfileDetailsFragmentArgs(long userId, boolean isMyProfile, boolean selectCommentTab) {

        this.userId = userId;
        this.isMyProfile = isMyProfile;
        this.selectCommentTab = selectCommentTab;
    }

    @JvmStatic
    public static final ProfileDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so the Bundle unpacks its values with this class's loader.
        bundle.setClassLoader(ProfileDetailsFragmentArgs.class.getClassLoader());
        long userId;
        if (bundle.containsKey("userId")) {
            userId = bundle.getLong("userId");
        } else {
            // A missing userId becomes -1 and missing boolean keys become false, so an empty
            // Bundle yields (-1, false, false).
            userId = -1;
        }

        boolean isMyProfile = bundle.containsKey("isMyProfile") ? bundle.getBoolean("isMyProfile") : false;
        boolean selectCommentTab = bundle.containsKey("selectCommentTab") ? bundle.getBoolean("selectCommentTab") : false;

        return new ProfileDetailsFragmentArgs(userId, isMyProfile, selectCommentTab);
    }

    @Override
    public String toString() {
        long id = this.userId;
        return "ProfileDetailsFragmentArgs(userId=" + id + ", isMyProfile=" + this.isMyProfile + ", selectCommentTab=" + this.selectCommentTab + ")";
    }

    @Override
    public int hashCode() {
        long id = this.userId;
        // Example: userId -1, isMyProfile true and selectCommentTab true give 0, then 1231, then
        // 1231*31+1231 = 39392. A false flag contributes 1237 instead of 1231.
        int result = (int)(id ^ id >>> 32);
        result = ((result * 31 + (isMyProfile ? 1231 : 1237))
                * 31 + (selectCommentTab ? 1231 : 1237));
        return result;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true at once, and null or another type fails the instanceof
        // test and returns false. Otherwise all three fields must match.
        if (this != object) {
            if (object instanceof ProfileDetailsFragmentArgs) {
                ProfileDetailsFragmentArgs other = (ProfileDetailsFragmentArgs)object;

                if(this.userId != other.userId) {
                    return false;
                } else if (this.isMyProfile != other.isMyProfile) {
                    return false;
                } else if(this.selectCommentTab != other.selectCommentTab) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
