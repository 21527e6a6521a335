package com.lorvotro.presentation.ui.legal;

import android.os.Bundle;

import res.IdRes;
import res.LayoutRes2;

import base.BaseActivity;

import java.util.LinkedHashMap;

import legal.LegalFragment;

public final class LegalActivity extends BaseActivity {

    public LegalActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        // This is added only on first creation, and a recreated activity keeps the restored
        // fragment.
        if (bundle == null) {
            BaseActivity.addFragment(this, IdRes.fragmentContainer, new LegalFragment(), false, 4, null);
        }
    }
}
