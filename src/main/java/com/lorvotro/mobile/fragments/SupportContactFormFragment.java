/*
 * Shows a support contact form for either a general message (type 0) or a problem report (type 1),
 * validates it and posts it through ApiService. The type comes from the argument bundle set in
 * newInstance and picks the toolbar title and the field hints. On submit the inputs are checked in
 * order, and the first failing check shows a message. A valid form disables the inputs, sends a
 * FeedbackItem on an IO thread and handles the reply on the main thread. Success shows a dialog
 * whose confirmation finishes the activity; failure shows the error in a dialog whose confirmation
 * sends the form again.
 */
package com.lorvotro.mobile.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.CustomEditText;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.dialogs.OKMessageDialog;
import com.lorvotro.mobile.items.FeedbackItem;
import com.lorvotro.mobile.items.mv3.Message;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.AnalyticsTracker;
import com.lorvotro.mobile.utils.UserSession;
import com.lorvotro.mobile.utils.validation.PhoneValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

public class SupportContactFormFragment extends Fragment {
  @BindView(R.id.contactFormPhone)
  CustomEditText mPhone;
  @BindView(R.id.contactFormEmail)
  CustomEditText mEmail;
  @BindView(R.id.contactFormTitle)
  CustomEditText mTitle;
  @BindView(R.id.contactFormMessage)
  CustomEditText mMessage;
  @BindView(R.id.submitButton)
  Button submitButton;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.phoneInputHolder)
  View phoneHolder;

  /**
   * Both 0 and 1 set the title and message hints; any other value leaves those two hints unset.
   */
  private int type;

  /**
   * Holds the pending send request; disposing it in onDestroy stops a late reply from calling back
   * into a destroyed fragment.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Inject
  ApiService apiService;
  @Inject
  AnalyticsTracker analytics;

  public static SupportContactFormFragment newInstance(int type) {
    SupportContactFormFragment fragment = new SupportContactFormFragment();
    Bundle args = new Bundle();
    args.putInt("TYPE", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onPause() {
    analytics.trackScreen("Support_Contact_Form");
    super.onPause();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because onPause and the submit path both use the injected
    // analytics and apiService fields.
    Injector.getInstance().getComponent().inject(this);

    type = getArguments().getInt("TYPE");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_support_form, container, false);
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onResume() {
    super.onResume();
    String title = getResources().getString(R.string.send_message);
    // Example: type 1 shows the report-problem title; type 0 or any other value keeps the
    // send-message title.
    if (type == 1)
      title = getResources().getString(R.string.report_app_problems);
    ((ToolbarHost) getActivity()).setToolbarTitle(title);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing cancels an in-flight send, then the toolbar title is set back to the
    // contact-support string.
    disposables.dispose();
    ((ToolbarHost) getActivity()).setToolbarTitle(getResources().getString(R.string.contact_to_Support));
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPhone.requestFocus();
    mPhone.setText(UserSession.getPhoneNumber());
    mEmail.setText(UserSession.getEmail());
    // The prefilled session values put the cursor at the end of each field, so typing appends to
    // them.
    mPhone.setSelection(mPhone.getText().toString().length());
    mEmail.setSelection(mEmail.getText().toString().length());

    mPhone.setHint(getResources().getString(R.string.enter_phone));
    mEmail.setHint(getResources().getString(R.string.enter_email_address));
    if (type == 0) {
      mTitle.setHint(getResources().getString(R.string.send_message_to_support_title_hint));
      mMessage.setHint(getResources().getString(R.string.send_message_to_support_message_hint));
    } else if (type == 1) {
      mTitle.setHint(getResources().getString(R.string.report_problem_to_support_title_hint));
      mMessage.setHint(getResources().getString(R.string.report_problem_to_support_message_hint));
    }
    // Logged-in users never type a phone number: the field is hidden, validation skips it and
    // buildFeedbackItem takes the session's number.
    if (UserSession.isLoggedIn())
      phoneHolder.setVisibility(View.GONE);
  }

  @OnClick(R.id.messageTitle)
  public void onMessageTitleClick() {
    mMessage.requestFocus();
  }

  @OnClick(R.id.submitButton)
  public void onSubmitClick() {
    boolean isValid = true;
    // Checks run as phone (only when logged out), then email empty, email format, title and
    // message, and only the first failure is shown. Example: logged out with an empty phone shows
    // the enter-phone message and returns before the email is looked at.
    if (!UserSession.isLoggedIn())
      if (mPhone.getText().toString().contentEquals("")) {
        ScreenUtils.a(getActivity(), R.string.enter_phone_number);
        isValid = false;
      } else if (!PhoneValidator.isValid(mPhone.getText().toString())) {
        ScreenUtils.a(getActivity(), R.string.phone_number_invalid);
        isValid = false;
      }

    // A phone error stops the remaining checks
    if (!isValid)
      return;

    if (mEmail.getText().toString().contentEquals("")) {
      ScreenUtils.a(getActivity(), R.string.enter_email_address);
      isValid = false;
    } else if (!ScreenUtils.isValidEmail(mEmail.getText().toString())) {
      ScreenUtils.a(getActivity(), R.string.email_invalid);
      isValid = false;
    } else if (mTitle.getText().toString().contentEquals("")) {
      ScreenUtils.a(getActivity(), R.string.title_cant_be_empty);
      isValid = false;
    } else if (mMessage.getText().toString().contentEquals("")) {
      ScreenUtils.a(getActivity(), R.string.message_cant_be_empty);
      isValid = false;
    }

    if (isValid)
      submitFeedback();
  }

  private void submitFeedback() {
    // Disabling the submit button before the request starts prevents a second request while one is
    // in flight.
    showLoading();
    disposables.add(apiService.sendFeedback(buildFeedbackItem())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSendSuccess, this::onSendError));
  }

  private void onSendSuccess(final Message message) throws Exception {
    hideLoading();
    // A null reply falls back to the generic in-progress text.
    String text = message != null ? message.getMessage() : getString(R.string.message_send_and_is_in_progress);
    // Confirming this dialog finishes the whole host activity. The reply may arrive after the
    // activity saved its state, so the dialog is added allowing state loss.
    getActivity().getSupportFragmentManager().beginTransaction()
        .add(OKMessageDialog.createWithText(text, this::closeActivity), "OK_MESSAGE_DIALOG")
        .commitAllowingStateLoss();
  }

  private void closeActivity() {
    getActivity().finish();
  }

  private void onSendError(Throwable t) throws Exception {
    RetrofitException error = RetrofitException.castError(t);
    error.setDefaultMessageId(R.string.error_happened);
    // When the fragment is no longer attached the error is dropped, since getResources and
    // getActivity below need an attached fragment.
    if (!isAdded()) return;
    hideLoading();
    getActivity().getSupportFragmentManager().beginTransaction()
        .add(OKMessageDialog.createWithText(error.getErrorBody(getResources()).getMessage(), this::resubmit), "OK_MESSAGE_DIALOG")
        .commitAllowingStateLoss();
  }

  /**
   * Resending rebuilds the item from whatever the fields hold when the error dialog is confirmed.
   */
  private void resubmit() {
    submitFeedback();
  }

  private void showLoading() {
    submitButton.setEnabled(false);
    progressBar.setVisibility(View.VISIBLE);
    mEmail.setEnabled(false);
    mTitle.setEnabled(false);
    mMessage.setEnabled(false);
  }

  /**
   * INVISIBLE rather than GONE keeps the progress bar's space, so the layout does not shift when
   * loading ends.
   */
  private void hideLoading() {
    submitButton.setEnabled(true);
    progressBar.setVisibility(View.INVISIBLE);
    mEmail.setEnabled(true);
    mTitle.setEnabled(true);
    mMessage.setEnabled(true);
  }

  private FeedbackItem buildFeedbackItem() {
    FeedbackItem item = new FeedbackItem();
    item.setEmail(mEmail.getText().toString());
    item.setSubject(mTitle.getText().toString());
    item.setMessage(mMessage.getText().toString());
    if (UserSession.isLoggedIn())
      item.setPhoneNumber(UserSession.getPhoneNumber());
    else
      item.setPhoneNumber(mPhone.getText().toString());

    item.setDevice(buildDeviceInfo());
    return item;
  }

  /**
   * Produces newline-separated lines: manufacturer, model and Android release, then a blank line,
   * then labelled lines for language, a fixed app version, a fixed channel and the value from
   * ScreenUtils.b. Locale.US keeps the format stable; the language line reads like "<label> :
   * English (en)".
   */
  private String buildDeviceInfo() {
    Locale locale = Locale.getDefault();
    return "\n" + Build.MANUFACTURER + "\n"
        + Build.MODEL + "\n"
        + Build.VERSION.RELEASE + "\n"
        + String.format(Locale.US, "%s : %s (%s)", getString(R.string.language), locale.getDisplayLanguage(), locale.getLanguage()) + "\n\n"
        + String.format(Locale.US, "%s : %s", getString(R.string.android_app), "4.4.2") + "\n"
        + String.format(Locale.US, "%s : %s", getString(R.string.channel), "PlayStore") + "\n"
        + String.format(Locale.US, "%s : %s", getString(R.string.network), ScreenUtils.b(getActivity())) + "\n ";
  }
}
