/*
 * Carries the ad id passed to the report listing screen as a navigation argument, with equality
 * and hashing based on that id alone, and rebuilds itself from a Bundle.
 */
package com.lorvotro.presentation.ui.reportlisting.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class ReportListingFragmentArgs implements NavArgs {
    public final long adId;

    public ReportListingFragmentArgs(long j) {
        this.adId = j;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportListingFragmentArgs(adId=");
        sb.append(this.adId);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        long j = this.adId;
        // Folds the high 32 bits into the low ones, as Long.hashCode does: adId 0x100000005 gives
        // 1 ^ 0x100000005, which casts to the int 4.
        return (int) (j ^ (j >>> 32));
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportListingFragmentArgs) {
                if (this.adId == ((ReportListingFragmentArgs) obj).adId) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @JvmStatic
    public static final ReportListingFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ReportListingFragmentArgs.class.getClassLoader());
        // A Bundle without the adId key yields -1.
        return new ReportListingFragmentArgs(bundle.containsKey("adId") ? bundle.getLong("adId") : -1L);
    }
}
