package com.lorvotro.presentation.ui.reportlisting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvotro.presentation.ui.reportlisting.fragment.view.ReportListingFragment;

import ed.IdRes;
import ed.LayoutRes2;

import id.BaseActivity;

import java.util.LinkedHashMap;

import pk.ReportListingView;

public final class ReportListingActivity extends BaseActivity implements ReportListingView {

    public ReportListingActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        // Only on a fresh start: after recreation the fragment manager restores the fragment with
        // its arguments, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            int i = IdRes.fragmentContainer;
            // -1 is used when the caller passed no "object" extra, and the fragment receives it
            // unchanged.
            long longExtra = getIntent().getLongExtra("object", -1L);
            Fragment reportListingFragment = new ReportListingFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("object", longExtra);
            reportListingFragment.setArguments(bundle);
            BaseActivity.replaceFragment(this, i, reportListingFragment, false, 4, null);
        }
    }
}
