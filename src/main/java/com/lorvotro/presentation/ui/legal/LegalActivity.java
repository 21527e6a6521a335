/*
 * Shows a LegalFragment in the general fragment holder layout, adding it only on first creation so
 * that a restored activity keeps the fragment the system recreated.
 */
package com.lorvotro.presentation.ui.legal;

import android.os.Bundle;

import res.R;

import ui.BaseActivity;

import java.util.LinkedHashMap;


public final class LegalActivity extends BaseActivity {

    public LegalActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_fragment_holder);
        if (bundle == null) {
            addFragment(R.id.fragmentContainer, new LegalFragment());
        }
    }
}
