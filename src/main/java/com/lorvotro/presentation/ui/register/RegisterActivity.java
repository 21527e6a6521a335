/*
 * Hosts login and registration. It records a shown event on first creation and starts with
 * LoginFragment, which openVerify later replaces with VerifyFragment. The resultOk flag decides in
 * finish whether the caller gets RESULT_CANCELED with a cancel event. onLoginResult sets that flag
 * before finishing.
 */
package com.lorvotro.presentation.ui.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment;
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;

import com.lorvotro.presentation.common.navigation.Navigation;

import res.R;

import ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import register.RegisterNavigator;

import events.RegisterCancelledEvent;
import events.RegisterShownEvent;

public final class RegisterActivity extends BaseActivity implements RegisterNavigator {

    /**
     * Set only in onLoginResult, so any other way out, such as Back, counts as a cancel in finish.
     */
    public boolean resultOk = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_fragment_holder);
        if (savedInstanceState == null) {
            getAnalyticsTracker().dispatch(new RegisterShownEvent(2));
            addFragment(R.id.fragmentContainer, new LoginFragment());
        }
    }

    @Override
    public void onLoginResult(boolean isLogin) {
        // With isLogin false, the RESULT_OK below is overwritten by RESULT_CANCELED in finish,
        // because the last setResult call wins.
        this.resultOk = isLogin;
        Intent intent = getIntent();
        Intent parcelableExtra = null;
        if (intent != null) {
            parcelableExtra = intent.getParcelableExtra("object1");
        }
        // The caller's "object1" extra is returned as result data only when it is an Intent, and
        // otherwise the data is null.
        setResult(RESULT_OK, parcelableExtra instanceof Intent ? (Intent) parcelableExtra : null);
        finish();
    }

    @Override
    public void finish() {
        // An event and a cancelled result are recorded before closing for every finish except a
        // successful login.
        if (!resultOk) {
            getAnalyticsTracker().dispatch(new RegisterCancelledEvent(3));
            setResult(RESULT_CANCELED);
        }

        super.finish();
    }

    @Override
    public void openVerify(String mobile, String token, boolean isNewUser) {
        Intrinsics.checkNotNullParameter(token, "token");
        String source = getIntent().getStringExtra("object");
        Fragment fragment = new VerifyFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Mobile", mobile);
        arguments.putString("Token", token);
        arguments.putBoolean("Is New User", isNewUser);
        // A missing launch source is passed on as an empty string, so VerifyFragment never sees
        // null.
        arguments.putString("Source", source == null ? "" : source);
        fragment.setArguments(arguments);
        // Replaces the login screen with the true flag.
        replaceFragment(R.id.fragmentContainer, fragment, true);
    }

    @Override
    public void openPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Dialing is handed to the shared Navigation helper with this activity as context.
        Navigation.callPhone(this, phone);
    }

}
