/*
 * Holds a single ReportListingFragment in the general fragment holder layout and hands it the id
 * that the launching intent carried.
 */
package com.lorvotro.presentation.ui.reportlisting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvotro.presentation.ui.reportlisting.view.ReportListingFragment;

import ed.R;

import ui.BaseActivity;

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
        setContentView(R.layout.activity_general_fragment_holder);
        // Only on first creation, so a recreated activity keeps the restored fragment and its
        // state instead of building a new one.
        if (savedInstanceState == null) {
            int i = R.id.fragmentContainer;
            // -1 is used when the caller passed no "object" extra, and the fragment receives it
            // unchanged under the name it reads.
            long longExtra = getIntent().getLongExtra("object", -1L);
            Fragment reportListingFragment = new ReportListingFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("adId", longExtra);
            // Arguments are set before the fragment reaches the container, so adId is there when
            // the fragment is created.
            reportListingFragment.setArguments(bundle);
            replaceFragment(i, reportListingFragment);
        }
    }
}
