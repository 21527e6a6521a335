/*
 * Fragment that collects a phone number and an e-mail address and hands them to a presenter for
 * login or registration. newInstance serializes the ConfirmationData into the arguments, onCreate
 * reads it back and createPresenter passes it on, so the key written and the key read must match.
 * View fields are bound in onCreateView and released in onDestroyView. The presenter drives the
 * screen back through the navigate, title and error methods, and each error is also logged to
 * analytics under the source chosen in onCreate.
 */
package com.lorvotro.mobile.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.NewOfferActivity;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.mvp.model.ConfirmationData;
import com.lorvotro.mobile.mvp.presenter.LoginRegisterPresenter;
import com.lorvotro.mobile.mvp.presenter.contract.PhoneRegisterPresenter;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterListener;
import com.lorvotro.mobile.mvp.ui.contract.LoginRegisterView;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.AnalyticsTracker;

public class LoginRegisterFragment extends MvpFragment
  implements LoginRegisterView
{ 
  /**
   * Analytics category: SignIn by default, PostListingSecondPage while
   * NewOfferActivity.awaitingLogin is true.
   */
  private String source;
  @BindView(R.id.second_page_mail)
  FloatEditText etMail;

  /**
   * Only etPhoneNumber takes this binding annotation; analytics on the same line is a separate,
   * unbound field.
   */
  @BindView(R.id.second_page_number)
  FloatEditText etPhoneNumber; AnalyticsTracker analytics;
  private ConfirmationData loginData;
  private Unbinder unbinder;
  
  @BindView(R.id.second_page_submit_button)
  TextView tvSubmit;
  
  @BindView(R.id.second_page_title)
  TextView tvTitle;
  
  public static LoginRegisterFragment newInstance(ConfirmationData confirmationData) {
    LoginRegisterFragment fragment = new LoginRegisterFragment();
    Bundle bundle = new Bundle();
    bundle.putString("LoginDataItem", confirmationData.serialize());
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public void onPause() {
    this.analytics.stopScreenTracking("Login");
    super.onPause();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getInstance().getComponent().inject(this);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Without arguments, loginData stays null and the presenter is built with null.
      this.loginData = ConfirmationData.deserialize(arguments.getString("LoginDataItem"));
    }
    this.source = "SignIn";
    if (NewOfferActivity.awaitingLogin) {
      this.source = "PostListingSecondPage";
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mobile_phone, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The keyboard's Done action on the phone field submits the form.
    etPhoneNumber.getEditText().setOnEditorActionListener((textView, actionId, event) -> handleEditorAction(textView, actionId, event));
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private boolean handleEditorAction(TextView textView, int id, KeyEvent event) {
    if (id == EditorInfo.IME_ACTION_DONE) {
      // After onDestroyView the bound fields are null, so a late Done event is consumed without
      // submitting.
      if (etPhoneNumber == null) {
        return true;
      }
      submit();
      return true;
    }
    // Other actions return false, so the field's default handling still runs.
    return false;
  }

  /**
   * The host activity must implement LoginRegisterListener, otherwise the cast throws
   * ClassCastException.
   */
  @Override
  public final void navigateToLogin(ConfirmationData confirmationData)
  {
    ((LoginRegisterListener)getActivity()).navigateToConfirmation(confirmationData);
  }
  
  @Override
  public final void showErrorMessage(int messageRes)
  {
    logMessage("Error", getString(messageRes));
    ScreenUtils.b(getActivity(), messageRes);
  }
  
  @Override
  public final void showError(RetrofitException exception) {
    String message = exception.getErrorBody(getResources()).getMessage();
    logMessage("Error", message);
    ScreenUtils.b(getActivity(), message);
  }
  
  @Override
  public final void showTitleAndSubmit(int titleRes, int submitRes) {
    // Needs bound views, so it is valid only between onCreateView and onDestroyView.
    tvTitle.setText(getActivity().getString(titleRes));
    tvSubmit.setText(getActivity().getString(submitRes));
  }
  
  /**
   * Called from the click binding and from the Done action. The raw text of both fields goes to
   * the presenter, which must be a PhoneRegisterPresenter for the cast to succeed.
   */
  @OnClick({2131428321})
  public void submit() {
    ((PhoneRegisterPresenter)getPresenter()).submit(etPhoneNumber.getText(), etMail.getText());
  }

  private void logMessage(String category, String value)
  {
    Analytics.logEvent(source, category, value);
  }
  
  @Override
  public final MvpPresenter createPresenter() {
    return new LoginRegisterPresenter(loginData);
  }
}
