/*
 * Shows a feedback form (email, subject, message, phone number and a category spinner), checks the
 * fields on submit and, when all pass, sends a FeedbackItem through apiService on the io scheduler
 * with results delivered on the main thread. On view creation the form enters the loading state
 * (submit disabled, progress shown) while the presenter loads feedback types, and setFeedbackTypes
 * fills the spinner and leaves that state. A send re-enters that state until onMessageSent or
 * onSendFailed calls hideLoading, and a successful send also dismisses the dialog. Pending sends
 * live in disposables and are cleared in onDestroyView along with the view bindings.
 */
package com.lorvotro.mobile.dialogs;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FeedbackSource;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.components.MaterialSpinner;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.interfaces.FeedbackView;
import com.lorvotro.mobile.items.ErrorModel;
import com.lorvotro.mobile.items.FeedbackItem;
import com.lorvotro.mobile.items.mv3.FeedbackType;
import com.lorvotro.mobile.items.mv3.Message;
import com.lorvotro.mobile.presenter.FeedbackPresenter;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.validation.PhoneValidator;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackDialog extends ParentDialog implements FeedbackView {
    /**
     * Created in the constructor and kept for the fragment's lifetime; onDestroyView clears it,
     * which disposes any send still in flight but leaves it usable for a later view.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    ApiService apiService;
    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.email)
    FloatEditText mEmail;
    @BindView(R.id.subject)
    FloatEditText mSubject;
    @BindView(R.id.message)
    FloatEditText mMessage;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.category)
    MaterialSpinner mFeedback;
    @BindView(R.id.phoneNumber)
    FloatEditText mPhoneNumber;

    public FeedbackDialog() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private FeedbackSource listener;
    private Unbinder unbinder;
    private FeedbackPresenter presenter;
    private List<FeedbackType> feedbackTypes;
    private Callback<Message> responseCallback = new Callback<Message>() {
        @Override
        public final void onResponse(Call<Message> call, Response<Message> response) {

        }

        @Override
        public final void onFailure(Call<Message> call, Throwable t) {

        }
    };

    public static FeedbackDialog newInstance(FeedbackSource listener) {
        FeedbackDialog dialog = new FeedbackDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so analytics is set by the time onDismiss reads
        // it; the presenter gets this dialog as its FeedbackView.
        Injector.getInstance().getAppComponent().inject(this);
        presenter = new FeedbackPresenter(this);
    }

    /**
     * Root View has been created here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The generic dialog_main shell is inflated and the feedback form is placed inside its
        // scroll view; binding against rootView afterwards lets ButterKnife find views from both
        // layouts.
        View rootView = inflater.inflate(R.layout.dialog_main, container, false);
        View dialogView = inflater.inflate(R.layout.dialog_feedback, container, false);
        ScrollView scrollView = rootView.findViewById(R.id.scroll_View);
        scrollView.addView(dialogView);
        unbinder = ButterKnife.bind(this, rootView);

        mToolbar.setTitle(R.string.send_message_to_lorvotro);
        mPhoneNumber.setText(UserSession.getPhoneNumber());
        mEmail.setText(UserSession.getEmail());

        // The email set just above is overwritten here: a non-empty session email is shown and
        // locked against editing, otherwise the saved email is offered and the field stays
        // editable.
        String email = UserSession.getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmail.setEnabled(false);
            mEmail.setText(email);
        } else {
            mEmail.setText(UserSession.getSavedEmail());
        }

        // Submit stays disabled until setFeedbackTypes calls hideLoading, so the category list is
        // in place before a send can build a FeedbackItem.
        cancelDialog();
        presenter.loadFeedbackTypes();
        ScreenTracker.track("sendTicketPopUp");
        return rootView;
    }

    private void cancelDialog() {
        mSubmit.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mSubmit.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Send feedback on the server.
     */
    @OnClick(R.id.submit)
    void setOnClick() {
        // Every check runs instead of stopping at the first failure, so all invalid fields show
        // their errors at once, and fields that now pass have earlier errors cleared with null.
        boolean success = true;
        if (TextUtils.isEmpty(mEmail.getText())) {
            mEmail.showError(getString(R.string.force_offer_email));
            success = false;
        } else if (ScreenUtils.a(mEmail)) {
            mEmail.showError(null);
        } else {
            mEmail.showError(getString(R.string.email_invalid));
            success = false;
        }

        if (TextUtils.isEmpty(mMessage.getText())) {
            mMessage.showError(getString(R.string.force_message));
            success = false;
        } else {
            mMessage.showError(null);
        }

        if (TextUtils.isEmpty(mSubject.getText())) {
            mSubject.showError(getString(R.string.force_title));
            success = false;
        } else {
            mSubject.showError(null);
        }

        if (!PhoneValidator.isValid(mPhoneNumber.getText())) {
            mPhoneNumber.showError(getString(R.string.phone_number_invalid));
            success = false;
        } else {
            mPhoneNumber.showError(null);
        }

        if (success) {
            // subscribeOn(io) makes subscribe return at once and observeOn(mainThread) posts the
            // result for later, so cancelDialog below runs before either callback calls
            // hideLoading; until then submit is disabled, which blocks a second send.
            disposables.add(apiService.sendFeedback(getContactUsItemBody())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(message -> onMessageSent(message),
                            throwable -> onSendFailed(throwable)));
            cancelDialog();
        }

    }

    /**
     * Returns early when the fragment is no longer attached, so no context or dialog work is done;
     * otherwise any response message goes to ScreenUtils.b, the form is re-enabled and the dialog
     * dismisses.
     */
    private void onMessageSent(Message response) throws Exception {
        if (!isAdded()) {
            return;
        }

        if (response != null) {
            ScreenUtils.b(getContext(), response.getMessage());
        }

        hideLoading();
        dismiss();
    }

    private void onSendFailed(Throwable error) throws Exception {
        // The exception gets error_happened as its default message id before the attachment check,
        // and getErrorBody comes after it because getResources needs an attached fragment. The
        // dialog stays open on failure with submit re-enabled, so the user can edit and send
        // again.
        RetrofitException exception = RetrofitException.castError(error);
        exception.setDefaultMessageId(R.string.error_happened);
        if (!isAdded()) {
            return;
        }
        ErrorModel errorMessage = exception.getErrorBody(getResources());

        ScreenUtils.b(getContext(), errorMessage.getMessage());
        hideLoading();
    }

    /**
     * remove observers and handlers from the cycle.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing first keeps pending send callbacks from reaching views that unbind is about to
        // null; the null check covers a view whose binding never completed.
        disposables.clear();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public final void setFeedbackTypes(List<FeedbackType> feedbackTypes) {
        // The list is kept because getContactUsItemBody maps spinner positions back into it.
        this.feedbackTypes = feedbackTypes;

        mFeedback.setAdapter(new FeedbackCategoryAdapter(this, getContext(), FeedbackType.getFeedbacksTitle(feedbackTypes)));
        hideLoading();
    }

    /**
     * Builds the feedback ticket from the form fields and device details.
     */
    private FeedbackItem getContactUsItemBody() {
        FeedbackItem feedbackItem = new FeedbackItem();
        feedbackItem.setEmail(mEmail.getText());
        feedbackItem.setSubject(mSubject.getText());
        feedbackItem.setMessage(mMessage.getText());
        feedbackItem.setPhoneNumber(mPhoneNumber.getText());

        // Example: with three feedback types, spinner position 2 selects feedbackTypes index 1; a
        // position of 0 or below leaves the category unset.
        int selected = mFeedback.getSelectedItemPosition();

        // position 0 of the spinner is not a category
        if (selected > 0)
            feedbackItem.setCategory((feedbackTypes.get(selected - 1)).getCategoryID());

        Locale current = Locale.getDefault();

        // Builds a newline-separated device report: manufacturer, model and Android release, then
        // the language label followed by a value such as ' : English (en)', a blank line, the
        // fixed app version and channel, and the network string from ScreenUtils.b. Locale.US only
        // fixes how format itself behaves; the language name still comes from the device's default
        // locale.
        String deviceInfo = "\n" +
                Build.MANUFACTURER + "\n" + Build.MODEL + "\n" +
                Build.VERSION.RELEASE + "\n" +
                String.format(Locale.US, "%s : %s (%s)", getString(R.string.language), current.getDisplayLanguage(), current.getLanguage()) +
                "\n\n" +
                String.format(Locale.US, "%s : %s", getString(R.string.android_app), "4.4.2") + "\n" +
                String.format(Locale.US, "%s : %s", getString(R.string.channel), "PlayStore") + "\n" +
                String.format(Locale.US, "%s : %s", getString(R.string.network), ScreenUtils.b(getActivity())) + "\n";

        feedbackItem.setDevice(deviceInfo);

        return feedbackItem;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the one after a successful send.
        analytics.trackDialogDismissed("Dialog_FeedBack");
    }
}
