/*
 * Shows a feedback form with message, phone and email fields inside a shared dialog frame, and
 * hides the phone and email rows when the user session already supplies them. Submitting runs
 * onClick, which validates the fields, locks the button and sends a FeedbackItem built by
 * getFeedbackItem through the injected ApiService. The RxJava result reaches handleResponse or
 * handleError on the main thread, and both hide the progress bar through resetSubmitButton. The
 * listener passed to showDialog hears about sending and cancelling, and each dismissal is logged
 * to analytics.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.items.FeedbackItem;
import com.lorvotro.mobile.items.mv3.Message;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.validation.PhoneValidator;

import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Callback;

public class RatingFeedbackDialog extends ParentDialog implements View.OnClickListener {

    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.ratingFeedbackDialogMessageBody)
    FloatEditText mMessageBody;
    @BindView(R.id.ratingFeedbackDialogPhoneNumber)
    FloatEditText mPhoneNumber;
    @BindView(R.id.ratingFeedbackDialogEmail)
    FloatEditText mEmail;
    @BindView(R.id.ratingFeedbackDialogSubmit)
    View submitButton;
    @BindView(R.id.ratingFeedbackPhoneHolder)
    LinearLayout phoneHolder;
    @BindView(R.id.ratingFeedbackEmailHolder)
    LinearLayout emailHolder;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @Inject
    ApiService apiService;
    /**
     * Set in onCreateView and true only when the session phone is verified and non-empty; then the
     * phone row stays hidden, the phone field is not validated and the saved number is sent
     * instead of the typed one.
     */
    private boolean hasSavedPhone = false;
    private RatingFeedbackListener listener;
    /**
     * Holds the pending feedback request; onDestroyView clears it so handleResponse and
     * handleError are not called once the view is gone.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private Callback<Message> callback = new RatingFeedbackCallback(this);

    /**
     * Returns a dialog with no arguments; the listener arrives later through showDialog.
     */
    public static RatingFeedbackDialog cancelDialog() {
        return new RatingFeedbackDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView, onClick and onDismiss use analytics and
        // apiService.
        Injector.getInstance().getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The shared dialog_main frame supplies the toolbar, card and progress bar, and the form
        // is inflated into its scroll view, so binding against dialogView reaches views from both
        // layouts.
        View dialogView = inflater.inflate(R.layout.dialog_main, container, false);

        ScrollView scrollView = dialogView.findViewById(R.id.scroll_View);
        View view = inflater.inflate(R.layout.dialog_rating_feedback, container, false);
        scrollView.addView(view);

        ButterKnife.bind(this, dialogView);

        mToolbar.setTitle(R.string.send_message);
        mMessageBody.setHint(getResources().getString(R.string.write_your_message_here));
        mMessageBody.getEditText().setBackgroundColor(Color.TRANSPARENT);
        mMessageBody.getEditText().setMinLines(5);
        mMessageBody.getEditText().setSingleLine(false);

        mPhoneNumber.setHint(getResources().getString(R.string.write_your_phone_number_here));
        mEmail.setHint(getResources().getString(R.string.write_your_email_here));
        mPhoneNumber.getEditText().setBackgroundColor(Color.TRANSPARENT);
        mEmail.getEditText().setBackgroundColor(Color.TRANSPARENT);

        mMessageBody.requestFocus();

        // Example: a verified, non-empty number gives true, hides phoneHolder and skips phone
        // validation; an unverified or empty number leaves the field visible and required.
        hasSavedPhone = UserSession.isPhoneVerified() && !UserSession.getPhoneNumber().contentEquals("");
        if (!hasSavedPhone || UserSession.getPhoneNumber().contentEquals("")) {
            mPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            phoneHolder.setVisibility(View.GONE);
        }

        if (UserSession.getEmail().contentEquals("")) {
            emailHolder.setVisibility(View.VISIBLE);
        } else {
            emailHolder.setVisibility(View.GONE);
            // The email row is hidden but still filled with the session email, so the email checks
            // in onClick pass without input.
            mEmail.setText(UserSession.getEmail());
        }

        submitButton.setOnClickListener(this);

        return dialogView;
    }

    /**
     * The listener is a plain field and is not saved with the fragment, so a recreated dialog has
     * none; the null checks in handleResponse and onCancel cover that.
     */
    public final void showDialog(FragmentManager fragmentManager, String fragmentTag, RatingFeedbackListener listener) {
        super.show(fragmentManager, fragmentTag);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ratingFeedbackDialogSubmit) {
            // Every check below runs even after an earlier one fails, so all field errors show at
            // once.
            boolean isValid = true;

            // Email
            if (TextUtils.isEmpty(mEmail.getText())) {
                isValid = false;
                mEmail.showError(getString(R.string.force_offer_email));
            } else if (ScreenUtils.a(mEmail)) {
                mEmail.showError(null);
            } else {
                isValid = false;
                mEmail.showError(getString(R.string.email_invalid));
            }

            // Message
            if (TextUtils.isEmpty(mMessageBody.getText())) {
                isValid = false;
                mMessageBody.showError(getString(R.string.force_message));
            } else {
                mMessageBody.showError(null);
            }

            // Phone Number
            if (!hasSavedPhone && !PhoneValidator.isValid(mPhoneNumber.getText())) {
                isValid = false;
                mPhoneNumber.showError(getString(R.string.phone_number_invalid));
            } else {
                mPhoneNumber.showError(null);
            }

            if (!isValid) {
                return;
            }

            // Disabling the button blocks a second request while this one runs; the progress bar
            // stays until a handler resets it.
            submitButton.setEnabled(false);
            mProgressBar.setVisibility(View.VISIBLE);

            // The call runs on the IO scheduler and its result comes back on the main thread,
            // because both handlers touch views; the subject is always App Rating.
            disposables.add(apiService
                    .sendFeedback(getFeedbackItem(
                            "App Rating",
                            mMessageBody.getText().toString(),
                            hasSavedPhone ? UserSession.getPhoneNumber() : mPhoneNumber.getText().toString(),
                            mEmail.getText().toString()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::handleResponse, this::handleError));
        }
    }

    /**
     * Notifies the listener first, then passes a non-null response's message to ScreenUtils.b with
     * the context.
     */
    private void handleResponse(Message response) throws Exception {
        if (listener != null) {
            listener.onFeedbackSent();
        }

        if (response != null) {
            ScreenUtils.b(getContext(), response.getMessage());
        }

        // resetSubmitButton hides the progress bar, then the button is disabled again, so a sent
        // form cannot be submitted a second time.
        resetSubmitButton();
        submitButton.setEnabled(false);
    }

    /**
     * castError turns any failure into a RetrofitException with error_happened as its default
     * message id; the message read from its error body goes to ScreenUtils.b, and the button comes
     * back so the user can retry.
     */
    private void handleError(Throwable error) throws Exception {
        RetrofitException throwable = RetrofitException.castError(error);
        throwable.setDefaultMessageId(R.string.error_happened);
        String message = throwable.getErrorBody(getResources()).getMessage();
        ScreenUtils.b(getContext(), message);

        resetSubmitButton();
    }

    /**
     * The device field is a newline-separated block: manufacturer, model and Android release, then
     * a language line such as label : English (en), then app version 4.4.2, channel PlayStore and
     * the network line, each written as label : value.
     */
    private FeedbackItem getFeedbackItem(String subject, String feedback, String phoneNumber, String email) {
        FeedbackItem item = new FeedbackItem();
        item.setMessage(feedback);
        item.setPhoneNumber(phoneNumber);
        Locale defaultLocale = Locale.getDefault();
        item.setDevice("\n" +
                Build.MANUFACTURER +
                "\n" + Build.MODEL +
                "\n" + Build.VERSION.RELEASE +
                "\n" + String.format(Locale.US, "%s : %s (%s)", getString(R.string.language), defaultLocale.getDisplayLanguage(), defaultLocale.getLanguage()) +
                "\n\n" + String.format(Locale.US, "%s : %s", getString(R.string.android_app), "4.4.2") +
                "\n" + String.format(Locale.US, "%s : %s", getString(R.string.channel), "PlayStore") +
                "\n" + String.format(Locale.US, "%s : %s", getString(R.string.network), ScreenUtils.b(getActivity())) +
                "\n");
        item.setEmail(email);
        item.setSubject(subject);
        return item;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs only when the dialog is cancelled, not on a plain dismiss, so onFeedbackSent and
     * onFeedbackCancelled come from separate paths.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) {
            listener.onFeedbackCancelled();
        }
    }

    private void resetSubmitButton() {
        submitButton.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Records the screen on every dismissal, which also follows a cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        analytics.trackScreen("Dialog_Rating_Feedback");
    }
}
