/*
 * Hosts a FormFragment whose url and two event names come from the launching intent's "object",
 * "object1" and "object2" string extras. The fragment then calls back here to open the delivery
 * address screen and to pass fragment results to the shared navigator.
 */
package com.lorvotro.presentation.ui.form;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvotro.domain.entity.DeliveryLocationObject;
import com.lorvotro.presentation.adapter.FragmentDestination;
import com.lorvotro.presentation.ui.form.fragment.view.FormFragment;

import res.IdRes;
import res.LayoutRes2;

import base.BaseActivity;

import java.util.LinkedHashMap;

import form.FormNavigator;
import navigation.NavigatorDefaults;

public final class FormActivity extends BaseActivity implements FormNavigator {

    public FormActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void openDeliveryAddress(DeliveryLocationObject deliveryLocationObject) {
        // The destination is given as the ordinal of FragmentDestination.DELIVERY_ADDRESS, so
        // reordering that enum changes the number sent.
        NavigatorDefaults.openDeliveryAddress(navigator, this, deliveryLocationObject, null, false, null, FragmentDestination.DELIVERY_ADDRESS.ordinal(), 0, 92);
    }

    @Override
    public void handleFragmentResult(Fragment fragment, int requestCode, int resultCode) {
        navigator.handleFragmentResult(fragment, requestCode, resultCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        Intent intent = getIntent();
        Bundle extras;
        // All three extras are read on every creation, but they are used only when the fragment is
        // first added.
        String url = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getString("object");
        Intent intent2 = getIntent();
        Bundle extras2;
        String eventOpen = (intent2 == null || (extras2 = intent2.getExtras()) == null) ? null : extras2.getString("object1");
        Intent intent3 = getIntent();
        Bundle extras3;
        String eventSubmit = (intent3 == null || (extras3 = intent3.getExtras()) == null) ? null : extras3.getString("object2");
        // On recreation the fragment manager restores the existing FormFragment, so no new one is
        // added.
        if (bundle == null) {
            // Missing extras become empty strings, so the fragment gets a non-null value under
            // each of the three names.
            if (url == null) {
                url = "";
            }
            if (eventOpen == null) {
                eventOpen = "";
            }
            if (eventSubmit == null) {
                eventSubmit = "";
            }
            Fragment fragment = new FormFragment();
            Bundle arguments = new Bundle();
            // Each goes out under the name FormFragmentArgs reads.
            arguments.putString("url", url);
            arguments.putString("eventOpen", eventOpen);
            arguments.putString("eventSubmit", eventSubmit);
            fragment.setArguments(arguments);
            BaseActivity.addFragment(this, IdRes.fragmentContainer, fragment, false, 4, null);
        }
    }
}
