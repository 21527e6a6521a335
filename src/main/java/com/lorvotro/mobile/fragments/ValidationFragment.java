/*
 * Abstract Fragment base whose validate does nothing and whose getErrorMessage returns null.
 */
package com.lorvotro.mobile.fragments;

import android.support.v4.app.Fragment;

public abstract class ValidationFragment extends Fragment {
    public void validate() {

    }

    public String getErrorMessage() {
        return null;
    }
}
