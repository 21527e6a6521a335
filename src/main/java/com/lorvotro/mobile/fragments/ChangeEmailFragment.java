/*
 * Fragment that shows the stored phone number read-only and lets the user edit and save the
 * account email. Dependencies are injected in onCreate, views are bound and filled from
 * AppPreferences in onCreateView, and the text listener is added in onViewCreated. Save validates
 * the input and enqueues a changeEmail request. The callback writes the new address to
 * AppPreferences and currentEmail. Cancel aborts any request and restores the stored address, and
 * onDestroyView cancels the request before releasing the views.
 */
package com.lorvotro.mobile.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.common.c.OldScreenHelpers;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.analytics.EventLogger;
import com.lorvotro.mobile.di.AppInjector;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.items.RetrofitItems;
import com.lorvotro.mobile.network.ApiService;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.AnalyticsKeys;
import com.lorvotro.mobile.utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeEmailFragment extends Fragment {

    @Inject
    ApiService apiService;
    @BindView(R.id.cancel)
    TextView txtCancel;
    @BindView(R.id.fragment_profile_mail)
    FloatEditText etMail;
    @BindView(R.id.fragment_profile_phone)
    FloatEditText etPhone;
    /**
     * Held so that cancel and onDestroyView can abort a request that is still in flight.
     */
    private Call<Object> emailCall;
    /**
     * Request body; the callback reads the address to store from here rather than from the field,
     * which may have changed since the tap.
     */
    RetrofitItems.Email email;
    /**
     * Blocks a second request while one is pending; both callback paths and onCancel clear it.
     */
    boolean saving = false;
    /**
     * Baseline that the text watcher compares against; refreshed after each successful save.
     */
    String currentEmail = "";
    private Unbinder unbinder;

    public static ChangeEmailFragment newInstance() {
        return new ChangeEmailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onSaveClick can run, because that method uses apiService.
        AppInjector.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_email, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The phone field is display-only: it is coloured and made unfocusable so it cannot be
        // edited.
        etPhone.getEditText().setTextColor(getActivity().getResources().getColor(R.color.lorvotro_green_dark));
        etPhone.getEditText().setFocusable(false);
        etPhone.getEditText().setFocusableInTouchMode(false);
        etPhone.setText(AppPreferences.getPhoneNumber());

        etMail.setText(AppPreferences.getEmail());
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Screen tracking fires when the page becomes visible to the user, not on creation.
        if (isVisibleToUser)
            AnalyticsTracker.trackScreen("phoneSettings");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        currentEmail = AppPreferences.getEmail();

        txtCancel.setVisibility(View.INVISIBLE);

        etMail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher only ever shows cancel. If the text is typed back to the stored
                // address, cancel stays visible until onCancel hides it.
                if (!etMail.getText().contentEquals(currentEmail))
                    txtCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        if (emailCall != null && emailCall.isExecuted()) emailCall.cancel();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // Checks run in order: invalid format, then unchanged from the stored address, then the
        // in-flight guard. An unchanged valid address therefore shows form_not_change and sends
        // nothing.
        if (!OldScreenHelpers.isValidEmail(etMail.getText())) {
            OldScreenHelpers.e(getActivity(), R.string.email_invalid);
            return;
        } else if (AppPreferences.getEmail().equals(etMail.getText())) {
            OldScreenHelpers.e(getActivity(), R.string.form_not_change);
            return;
        }

        // Placed after validation, so a repeat tap while saving still shows validation messages
        // but sends no second request.
        if (saving) return;

        String mailChange = etMail.getText();

        email = new RetrofitItems.Email(etMail.getText());

        // Set before enqueue so a tap that arrives before the response is ignored.
        saving = true;

        emailCall = apiService.changeEmail(email);
        emailCall.enqueue(callback);
    }

    private Callback<Object> callback = new Callback<Object>() {
        @Override
        public void onResponse(Call<Object> call, Response<Object> response) {
            // Runs for any server response; it stores the requested address so later unchanged
            // checks compare against it.
            saving = false;
            synchronized (email) {
                AppPreferences.setEmail(email.getEmail());
                currentEmail = email.getEmail();
            }

            // Analytics
            EventLogger.logEvent(AnalyticsKeys.EMAIL_CHANGE_CATEGORY, AnalyticsKeys.EMAIL_CHANGE_ACTION, "");

            OldScreenHelpers.e(getActivity(), R.string.email_change_success);
        }

        @Override
        public void onFailure(Call<Object> call, Throwable t) {
            saving = false;
            // After onDestroyView cancels the call, the fragment may be detached, and getActivity
            // and getResources would fail.
            if (!isAdded()) return;
            RetrofitException retrofitException = RetrofitException.castError(t);
            retrofitException.setDefaultMessageId(R.string.error_happened);
            OldScreenHelpers.d(getActivity(), retrofitException.getErrorBody(getResources()).getMessage());
        }
    };

    @OnClick(R.id.cancel)
    public void onCancel() {
        // Resetting saving here lets the user start a new save immediately, without waiting for
        // the cancelled call's failure callback.
        if (emailCall != null && emailCall.isExecuted()) {
            emailCall.cancel();
            saving = false;
        }
        etMail.setText(AppPreferences.getEmail());
        // Hidden after setText, because the text change above may make the watcher show cancel
        // again.
        txtCancel.setVisibility(View.INVISIBLE);
    }
}
