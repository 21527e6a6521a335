/*
 * Holds one SerpFragment reference in a final field that is set once by the constructor.
 */
package com.lorvotro.presentation.ui.serp.fragment.view;

public final class SerpFragmentHolder {
    public final SerpFragment fragment;

    public SerpFragmentHolder(SerpFragment serpFragment) {
        this.fragment = serpFragment;
    }
}
