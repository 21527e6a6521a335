/*
 * Holds the adId argument of the delete-ad screen. fromBundle reads it from a navigation Bundle,
 * and equals, hashCode and toString use only that id, so two args with the same adId are equal.
 */
package com.lorvotro.presentation.ui.myads.fragment.delete.view;

import compose.ComposeHelper;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class DeleteAdFragmentArgs
implements NavArgs {
    /**
     * 0 when fromBundle found no adId key.
     */
    public final long adId;

    public DeleteAdFragmentArgs(long adId) {
        this.adId = adId;
    }

    @JvmStatic
    public static final DeleteAdFragmentArgs fromBundle(Bundle bundle) {
        // Falls back to 0 when the bundle holds no adId.
        bundle.setClassLoader(DeleteAdFragmentArgs.class.getClassLoader());
        long adId = bundle.containsKey("adId")
                ? bundle.getLong("adId") : 0L;
        return new DeleteAdFragmentArgs(adId);
    }

    @Override
    public final int hashCode() {
        long l = this.adId;
        // Folds the 64-bit id into an int the way Long.hashCode does. For example, adId 5 gives 5
        // and adId -1 gives 0.
        return (int)(l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeleteAdFragmentArgs(adId=");
        return ComposeHelper.appendWithSuffix(')', this.adId, builder);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteAdFragmentArgs)) {
            return false;
        }
        DeleteAdFragmentArgs deleteAdFragmentArgs = (DeleteAdFragmentArgs)object;
        // Only the id is compared, which matches hashCode.
        return this.adId == deleteAdFragmentArgs.adId;
    }

}
