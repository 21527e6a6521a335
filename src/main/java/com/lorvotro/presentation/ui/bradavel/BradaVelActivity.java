/*
 * Hosts the paid-feature flow for one ad. On a fresh start, onCreate copies three launch extras
 * into a BradaVelFragment and adds it to the container. The fragments then call back through the
 * navigator interfaces. Some calls swap or stack fragments in the same container, and others go to
 * the shared AppNavigator. Leaving to ad details or to main also finishes this activity. openUrl
 * tries an outside viewer first and falls back to an in-app web view.
 */
package com.lorvotro.presentation.ui.bradavel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bradavel.BradaVelNavigator;
import bradavel.ZaldeFenActionsNavigator;

import com.lorvotro.common.util.BuildFlavor;
import com.lorvotro.domain.entity.addetails.SummaryObject;
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject;
import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.presentation.ui.browser.view.WebViewFragment;
import com.lorvotro.presentation.ui.bradavel.fragment.main.view.BradaVelFragment;

import contactsupport.ContactSupportFragment;

import featuredetails.FeatureDetailsFragment;

import featurenav.FeatureNavigator;

import res.IdRes;
import res.LayoutRes2;

import base.BaseActivity;

import java.util.Objects;

import navigation.AppNavigator;

import paidfeatureinfo.BradaVelInfoFragment;

/**
 * Every screen of the paid-feature flow shares the single fragmentContainer. Later screens replace
 * or stack over BradaVelFragment there.
 */
public final class BradaVelActivity extends BaseActivity implements BradaVelNavigator, FeatureNavigator, ZaldeFenActionsNavigator {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        // Runs only on a first launch, because after recreation the fragment manager restores the
        // existing fragment and adding again would create a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // Missing extras become -1 for the ad id, 0 for placements and null for the
                // source, and they reach the fragment under the same keys.
                long longAdId = intent.getLongExtra("object", -1L);
                int placements = intent.getIntExtra("object1", 0);
                String source = intent.getStringExtra("object2");
                Fragment fragment = new BradaVelFragment();
                Bundle arguments = new Bundle();
                arguments.putLong("object", longAdId);
                arguments.putInt("object1", placements);
                arguments.putString("object2", source);
                fragment.setArguments(arguments);
                // The same fragment instance is kept across configuration changes instead of being
                // rebuilt from its arguments.
                fragment.setRetainInstance(true);
                BaseActivity.addFragment$default(this, IdRes.fragmentContainer, fragment, false, 4, null);
            }
        }
    }

    @Override
    public void openContactSupport(ContactSupportObject contactSupportObject) {
        Fragment fragment = new ContactSupportFragment();
        Bundle arguments = new Bundle();
        // The support object travels as a Serializable argument, so it is restored with the
        // fragment after recreation.
        arguments.putSerializable("object", contactSupportObject);
        fragment.setArguments(arguments);
        BaseActivity.replaceFragment$default(this, IdRes.fragmentContainer, fragment, false, 4, null);
    }

    @Override
    public void openLogin(Fragment fragment, int requestCode) {
        AppNavigator.openLogin$default(navigator, fragment, requestCode, "zaldeFen", null, 8);
    }

    @Override
    public void openInfo() {
        // Added rather than replaced, so the screen underneath stays in the container beneath the
        // info page.
        addFragment(IdRes.fragmentContainer, new BradaVelInfoFragment(), true);
    }

    @Override
    public void openAdDetails(long liveAdvertId) {
        // The summary array holds just this one ad. Finishing afterwards means Back from ad
        // details does not land in this flow again.
        AppNavigator.openAdDetails$default(navigator, this, 101, liveAdvertId, null, new SummaryObject[]{new SummaryObject(liveAdvertId)}, null, null, 104);
        finish();
    }

    @Override
    public void openFeatureDetails(String title, long liveAdId) {
        BaseActivity.replaceFragment$default(this, IdRes.fragmentContainer, FeatureDetailsFragment.newInstance(title, liveAdId), false, 4, null);
    }

    @Override
    public void returnToMain() {
        // Finishing removes this flow from the task once main is opened.
        AppNavigator.openMain$default(navigator, this, true, null, null, 12);
        finish();
    }

    @Override
    public void openMyPayments() {
        navigator.openMyPayments(this);
    }

    @Override
    public void openSerp(SerpFilterObject serpFilterObject) {
        navigator.openSerp(this, serpFilterObject);
    }

    @Override
    public void openPayment(Fragment fragment, String selectedCode, String selectedTitle, String analytics) {
        navigator.openPayment(fragment, selectedCode, selectedTitle, analytics);
    }

    @Override
    public void openUrl(String url) {
        Objects.requireNonNull(BuildFlavor.Companion);
        // If no app can handle the VIEW intent, startActivity throws. Any exception, including one
        // from a bad url, falls through to the in-app page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showWebPage(url);
        }
    }

    public final void showWebPage(String url) {
        // Shows the url in a WebViewFragment that replaces whatever the shared container currently
        // holds.
        replaceFragment(IdRes.fragmentContainer,
                WebViewFragment.Companion.newInstance$default(
                        WebViewFragment.Companion,
                        url,
                        true,
                        true,
                        false,
                        false,
                        24
                ),
                true);
    }
}
