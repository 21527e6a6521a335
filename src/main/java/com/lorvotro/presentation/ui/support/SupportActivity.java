/*
 * Support screen that starts with ContactFragment and, when its view asks, adds MessageFragment,
 * starts registration, dials a number or closes. Registration goes through a launcher that the
 * caller supplies, so the result returns to whoever registered that launcher.
 */
package com.lorvotro.presentation.ui.support;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.lorvotro.presentation.common.navigation.Navigation;
import com.lorvotro.presentation.ui.register.RegisterActivity;
import com.lorvotro.presentation.ui.support.fragment.contact.view.ContactFragment;
import com.lorvotro.presentation.ui.support.fragment.message.view.MessageFragment;

import ed.R;

import ui.BaseActivity;

import java.util.LinkedHashMap;

import gm.SupportView;

public final class SupportActivity extends BaseActivity implements SupportView {

    public SupportActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void launchRegister(ActivityResultLauncher<Intent> launcher, Fragment fragment, String from) {
        // The fragment's context builds the intent, so the fragment must be attached.
        Intent intent = new Intent(fragment.requireContext(), RegisterActivity.class);
        intent.putExtra("object", from);
        // The cast picks the Parcelable overload of putExtra, so "object1" is stored explicitly as
        // a null Parcelable.
        intent.putExtra("object1", (Parcelable) null);
        launcher.launch(intent);
    }

    @Override
    public void callPhone(String phoneNumber) {
        // The number is handed to Navigation as received.
        Navigation.callPhone(this, phoneNumber);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showMessageFragment() {
        addFragment(R.id.fragmentContainer, new MessageFragment(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_fragment_holder);
        // Skipped on recreation, so the restored fragments are kept rather than replaced by a new
        // ContactFragment.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragmentContainer, new ContactFragment());
        }
    }

}
