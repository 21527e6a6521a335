/*
 * Screen where the user enters a four-character confirmation code and then picks how to receive
 * it. Each text change in etConfirmCode goes to updateDigits, which copies the characters into
 * four digit boxes, moves the highlighted underline and enables the register button. Submitting,
 * by the Done key or the register button, hands the text to the presenter. The presenter then
 * calls back into the view methods here; on success, onConfirmed passes the data to the hosting
 * activity. The ConfirmationData travels as a serialized argument that onCreate decodes, and
 * createPresenter depends on that. The static confirmMethod records which delivery channel the
 * analytics report.
 */
package com.lorvotro.mobile.mvp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.CustomEditText;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.feature.new_chat.ChatService;
import com.lorvotro.mobile.items.mv3.UserItem;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.presenter.ConfirmPresenterImpl;
import com.lorvotro.mobile.mvp.presenter.contract.ConfirmPresenter;
import com.lorvotro.mobile.mvp.ui.contract.ConfirmNumberActions;
import com.lorvotro.mobile.mvp.ui.contract.ConfirmationView;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterListener;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.ChatSettings;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConfirmNumberFragment extends MvpFragment<ConfirmationView, ConfirmPresenter> implements ConfirmationView, ConfirmNumberActions {

    @BindView(R.id.confirm_text)
    CustomEditText etConfirmCode;

    @BindView(R.id.confirm_digit_layout)
    View digitLayout;

    @BindView(R.id.confirm_description)
    TextView tvConfirmDesc;

    @BindView(R.id.register)
    TextView register;

    @BindView(R.id.mConfirmLayout)
    ConstraintLayout mConfirmLayout;

    @Inject
    AnalyticsTracker screenTracker;

    @Inject
    ChatSettings deviceUtils;

    private Unbinder unbinder;
    private String previousScreen;
    private ConfirmationData confirmationData;

    /**
     * Box order for the typed text: character i is shown in box digitIds[i], so exactly four
     * characters fit.
     */
    private int[] digitIds = {R.id.confirm_num1, R.id.confirm_num2, R.id.confirm_num3, R.id.confirm_num4};
    /**
     * Both lists are cleared and refilled on every updateDigits call, so they only hold lookups
     * for the current view.
     */
    private ArrayList<TextView> digitTextViews = new ArrayList<>();
    private ArrayList<View> digitUnderlines = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and outlives the fragment. It is reset to "sms1"
     * when a new flow starts in onCreate, and the last retry, voice or support choice is what
     * logSuccess and logFailure report.
     */
    private static String confirmMethod = "sms1";

    /**
     * Stores the data in the fragment arguments under "dataTransfer", the key onCreate reads back,
     * so it is kept when the fragment is recreated.
     */
    public static ConfirmNumberFragment newInstance(ConfirmationData data) {
        ConfirmNumberFragment confirmNumberFragment = new ConfirmNumberFragment();
        Bundle arguments = new Bundle();
        arguments.putString("dataTransfer", data.serialize());
        confirmNumberFragment.setArguments(arguments);
        return confirmNumberFragment;
    }

    @Override
    public void onPause() {
        screenTracker.onScreenPaused("Confirm_Code");
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills screenTracker and deviceUtils; onPause relies on screenTracker being set here.
        Injector.getInstance().getComponent().inject(this);
        // A null state means a fresh start rather than a restore, so a restored fragment keeps the
        // channel the user chose earlier.
        if (savedInstanceState == null)
            confirmMethod = "sms1";
        Bundle args = getArguments();
        if (args != null) {
            String data = args.getString("dataTransfer");
            // Without arguments confirmationData stays null, and createPresenter passes that null
            // on.
            confirmationData = ConfirmationData.deserialize(data);
        }
        previousScreen = "SignIn";
        // previousScreen is the screen name that logEvent attaches to every analytics event from
        // this fragment.
        if (NewOfferActivity.awaitingLogin)
            previousScreen = "PostListingSecondPage";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_code, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The keyboard's Done action submits the same way the register button does. Returning true
        // consumes the action; other actions return false and keep their default handling.
        etConfirmCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The field is nulled when the views are unbound, so a late Done action does
                // nothing.
                if (etConfirmCode == null)
                    return true;

                onConfirmClick();

                return true;
            }

            return false;
        });
        etConfirmCode.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any exception from updateDigits is logged to Crashlytics instead of leaving the
                // text listener.
                try {
                    updateDigits(charSequence.toString());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public final void afterTextChanged(Editable editable) {
            }
        });
        // Focuses the code field and opens the keyboard as soon as the view exists.
        requestFocusOnDigits();
        ScreenTracker.trackPage("codeApprovalPage");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View v = view.findViewById(R.id.confirm_digit_layout);
        // Forces left-to-right so the first typed character lands in the leftmost box even in a
        // right-to-left locale.
        ViewCompat.setLayoutDirection(v, ViewCompat.LAYOUT_DIRECTION_LTR);
        // Highlights the first box at the start, the same state updateDigits produces for empty
        // text.
        digitLayout.findViewById(R.id.confirm_num1).findViewById(R.id.view_underline).setBackgroundColor(getResources().getColor(R.color.b500));
        Snackbar.make(view, R.string.sms_sent, Snackbar.LENGTH_LONG).show();
        ScreenUtils.a(getActivity(), view);
    }

    /**
     * Mirrors the typed text into the four boxes. For "12" the boxes show 1, 2, empty, empty;
     * every underline is reset to n400, then the underline of box 3 (index 2) turns b500 to mark
     * the next position, and register stays disabled. For "1234" all boxes are filled, no
     * underline is highlighted and register is enabled.
     */
    private synchronized void updateDigits(String str) {

        digitTextViews.clear();
        digitUnderlines.clear();
        for (int i = 0; i < 4; i++) {
            digitTextViews.add((TextView) digitLayout.findViewById(digitIds[i]).findViewById(R.id.numberTextView));
            digitUnderlines.add(digitLayout.findViewById(digitIds[i]).findViewById(R.id.view_underline));

        }

        for (int i = 0; i < 4; i++) {
            // Register is enabled exactly when the text has at least four characters.
            if (str.length() < 4) {
                setRegisterEnabled(false);
            } else {
                setRegisterEnabled(true);
            }
            if (digitLayout == null)
                return;

            if (i < str.length()) {
                digitTextViews.get(i).setText("" + str.charAt(i));
            } else {
                digitTextViews.get(i).setText("");
            }
            // Every underline is reset here, so at most one highlight set below survives.
            digitUnderlines.get(i).setBackgroundColor(getResources().getColor(R.color.n400));
        }

        // Highlights the box the next character goes into; at length 4 there is no next box, so
        // nothing is highlighted.
        if (!TextUtils.isEmpty(str) && str.length() != 4) {
            digitUnderlines.get(str.length()).setBackgroundColor(getResources().getColor(R.color.b500));

        }
        // Empty text highlights the first box.
        if (TextUtils.isEmpty(str))
            digitUnderlines.get(0).setBackgroundColor(getResources().getColor(R.color.b500));
    }

    @OnClick(R.id.register)
    public void onConfirmClick() {
        // Sends the text as typed; no length check happens here, though the register button is
        // only enabled at four or more characters.
        getPresenter().confirmCode(etConfirmCode.getText().toString());
    }

    @OnClick(R.id.confirm_digit_layout)
    public void requestFocusOnDigits() {
        // The keyboard is requested only if the field actually received focus.
        if (etConfirmCode.requestFocus()) {
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(etConfirmCode, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public ConfirmPresenter createPresenter() {
        // Reads confirmationData, so it depends on onCreate having decoded the arguments first.
        return new ConfirmPresenterImpl(confirmationData);
    }

    @Override
    public final void onConfirmed(ConfirmationData confirmData) {
        // The chat service is started with the application context, and only while the fragment is
        // attached, which is when getContext is not null.
        if (ChatSettings.isChatEnabled()) {
            Context context = getContext();

            if (context != null) {
                ChatService.start(context.getApplicationContext());
            }
        }
        // The host activity must implement LoginRegisterListener, or the cast fails.
        getLoginRegisterListener().submitConfirmation(confirmData);
    }

    @Override
    public final void showError(int messageResId) {
        // Errors are logged under previousScreen, the same as every other event from this
        // fragment.
        logEvent("Error", getString(messageResId));
        ScreenUtils.b(getActivity(), messageResId);
    }

    @Override
    public final void setDescription(int resId, String phone) {
        tvConfirmDesc.setText(getString(resId, phone));
    }

    @Override
    public final void showNetworkError(RetrofitException networkError) {
        // The message comes from the network error's parsed body and is both shown and logged.
        ScreenUtils.b(getActivity(), networkError.getErrorBody(getResources()).getMessage());
        logEvent("Error", networkError.getErrorBody(getResources()).getMessage());
    }

    @Override
    public final void onCodeResent() {
        // Anchored to mConfirmLayout, the root layout bound from the view.
        Snackbar.make(mConfirmLayout, R.string.sms_sent_again, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void logSuccess(UserItem userItem) {
        // Reports the last channel chosen: sms1, sms2, voiceCall or supportCall.
        ScreenTracker.trackConfirmSuccess(userItem, confirmMethod);
    }

    @Override
    public final void logFailure(UserItem userItem) {
        ScreenTracker.trackConfirmFailure(userItem, confirmMethod);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran. Unbinding nulls the bound view fields, and
        // the binding throws if it is unbound twice.
        if (unbinder != null)
            unbinder.unbind();
    }

    private LoginRegisterListener getLoginRegisterListener() {
        return (LoginRegisterListener) getActivity();
    }

    // Log SignIn Flow ( Confirmation View)
    private void logEvent(String eventName, String eventDesc) {
        Analytics.logEvent(previousScreen, eventName, eventDesc);
    }

    @Override
    public final void showDescription() {
        // setTextAlignment exists only from API 17, so older devices just make the text visible.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            tvConfirmDesc.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvConfirmDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSmsRetry() {
        // The presenter is asked first, and only then does the reported channel become sms2.
        getPresenter().resendSms();
        confirmMethod = "sms2";
    }

    @Override
    public final void onVoiceCall() {
        getPresenter().requestVoiceCall();
        confirmMethod = "voiceCall";
    }

    @Override
    public final void onSupportCall() {
        // Unlike retry and voice, this option does not involve the presenter; it only records
        // supportCall.
        ScreenUtils.a(getContext(), getContext().getString(R.string.lorvotro_number), false);
        confirmMethod = "supportCall";
    }

    @Override
    public final void setRegisterEnabled(Boolean enabled) {
        // The enabled state and the background are kept together: blue when enabled, gray when
        // disabled. A null argument fails on unboxing.
        register.setEnabled(enabled);
        if (enabled)
            register.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_shape_blue_4dp));
        else
            register.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_shape_gray_4dp));

    }
}
