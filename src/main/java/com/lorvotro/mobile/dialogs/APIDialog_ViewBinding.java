package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class APIDialog_ViewBinding implements Unbinder {
  private APIDialog target;

  private View liveView;

  private View localView;

  private View logoutView;

  private View prView;

  private View stagingView;

  private View copyTokenView;

  @UiThread
  public APIDialog_ViewBinding(final APIDialog target, View source) {
    this.target = target;

    View view;
    target.etPrNumber = Utils.findRequiredViewAsType(source, R.id.api_pr_number, "field 'etPrNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.api_live, "method 'onLiveClick'");
    liveView = view;
    view.setOnClickListener(new APIDialog_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.api_staging, "method 'onStagingClick'");
    stagingView = view;
    view.setOnClickListener(new APIDialog_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.api_pr, "method 'onPrClick'");
    prView = view;
    view.setOnClickListener(new APIDialog_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.api_local, "method 'onLocalClick'");
    localView = view;
    view.setOnClickListener(new APIDialog_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.api_logout, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new APIDialog_ViewBinding$5(this, target));
    view = Utils.findRequiredView(source, R.id.api_copy_token, "method 'onTokenClick'");
    copyTokenView = view;
    view.setOnClickListener(new APIDialog_ViewBinding$6(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    APIDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrNumber = null;

    liveView.setOnClickListener(null);
    liveView = null;
    stagingView.setOnClickListener(null);
    stagingView = null;
    prView.setOnClickListener(null);
    prView = null;
    localView.setOnClickListener(null);
    localView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    copyTokenView.setOnClickListener(null);
    copyTokenView = null;
  }
}
