/*
 * Shows the support contact menu with three options: send a message, call support or report a
 * problem. The two form options pass 0 or 1 to the host activity, which must implement
 * MenuActivityCallback. The call option hands the support number string to ScreenUtils.a. Views
 * are bound in onCreateView and unbound in onDestroyView.
 */
package com.lorvotro.mobile.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import javax.inject.Inject;

public class SupportContactMenuFragment extends Fragment {

  private MenuActivityCallback listener;
  private Unbinder unbinder;
  @BindView(R.id.signLogo)
  ImageView mSignLogo;
  @BindView(R.id.signTitle)
  ImageView mSignTitle;

  @Inject
  AnalyticsTracker analytics;

  public static SupportContactMenuFragment newInstance(MenuActivityCallback listener) {
    SupportContactMenuFragment fragment = new SupportContactMenuFragment();
    fragment.listener = listener;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getInstance().getComponent().inject(this);
  }

  @Override
  public void onPause() {
    // Reports the screen to analytics each time the fragment pauses.
    analytics.trackScreen("Support_Contact_Menu");
    super.onPause();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_support_contact_menu, container, false);
    unbinder = ButterKnife.bind(this, inflate);
    // The colors are read through the activity, so the fragment must be attached when its view is
    // created.
    mSignLogo.setColorFilter(ContextCompat.getColor(getActivity(), R.color.n500));
    mSignTitle.setColorFilter(ContextCompat.getColor(getActivity(), R.color.n500));
    return inflate;
  }

  @Override
  public void onDestroyView() {
    // The null check makes a repeated onDestroyView harmless, since the unbinder itself throws on
    // a second unbind.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    super.onDestroyView();
  }

  @OnClick(R.id.sendMessage)
  public void onMessageClick() {
    dispatchOption(0);
  }

  @OnClick(R.id.callSupport)
  public void onCallClick() {
    ScreenUtils.a(getActivity(), getActivity().getString(R.string.lorvotro_number), false);
  }

  @OnClick(R.id.reportProblem)
  public void onReportClick() {
    dispatchOption(1);
  }

  /**
   * The host activity must implement MenuActivityCallback, or the cast throws ClassCastException
   * on the tap.
   */
  private void dispatchOption(int option) {
    ((MenuActivityCallback) getActivity()).showContactForm(option);
  }
}
