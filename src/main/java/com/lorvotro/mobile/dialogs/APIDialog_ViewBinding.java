/*
 * Connects APIDialog to its inflated layout. The constructor looks up the PR-number field and six
 * buttons in the source view and assigns the field on the target. It gives each button its own
 * debounced listener, and each listener forwards a click to one handler method on the dialog. The
 * button views are kept so that unbind can remove their listeners. unbind also clears the target's
 * field and drops every reference, and it may be called only once.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class APIDialog_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null, and a second unbind call then
   * fails.
   */
  private APIDialog target;

  /**
   * The button views are held only so unbind can detach their listeners; the dialog itself keeps
   * no reference to them.
   */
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
    // findRequiredViewAsType throws, with the quoted description in the message, if the id is
    // missing from the layout or the view is not an AppCompatEditText.
    target.etPrNumber = Utils.findRequiredViewAsType(source, R.id.api_pr_number, "field 'etPrNumber'", AppCompatEditText.class);
    // The quoted description names the handler method, so a missing button fails with a message
    // pointing at onLiveClick.
    view = Utils.findRequiredView(source, R.id.api_live, "method 'onLiveClick'");
    liveView = view;
    // Each listener receives the dialog directly, so clicks reach it without going back through
    // this binding.
    view.setOnClickListener(new LiveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.api_staging, "method 'onStagingClick'");
    stagingView = view;
    view.setOnClickListener(new StagingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.api_pr, "method 'onPrClick'");
    prView = view;
    view.setOnClickListener(new PrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.api_local, "method 'onLocalClick'");
    localView = view;
    view.setOnClickListener(new LocalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.api_logout, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.api_copy_token, "method 'onTokenClick'");
    copyTokenView = view;
    view.setOnClickListener(new CopyTokenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    APIDialog target = this.target;
    // Guards against a double unbind, which would otherwise hit the view fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call throws even if one of the steps below were to fail.
    this.target = null;

    // Only etPrNumber lives on the dialog; the buttons were never assigned to it, so only this
    // field is cleared there.
    target.etPrNumber = null;

    // Removing the listener breaks the view's link to the dialog through the listener's target
    // field, then the stored view itself is dropped.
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

  /**
   * DebouncingOnClickListener drops a click that comes while an earlier click is still pending,
   * then calls doClick. Each subclass here maps one button to one dialog method.
   */
  static final class LiveClickListener extends DebouncingOnClickListener {
    LiveClickListener(APIDialog_ViewBinding binding, APIDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private APIDialog_ViewBinding binding;

    private APIDialog target;

    @Override
    public final void doClick(View p0) {
      // Environment selection happens in the dialog; this listener only forwards the click.
      target.onLiveClick();
    }
  }

  /**
   * Forwards debounced clicks on the staging button to onStagingClick.
   */
  static final class StagingClickListener extends DebouncingOnClickListener {
    StagingClickListener(APIDialog_ViewBinding binding, APIDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private APIDialog_ViewBinding binding;

    private APIDialog target;

    @Override
    public final void doClick(View p0) {
      target.onStagingClick();
    }
  }

  /**
   * Forwards debounced clicks on the PR button; onPrClick reads etPrNumber, so that field must
   * still be bound when this fires.
   */
  static final class PrClickListener extends DebouncingOnClickListener {
    PrClickListener(APIDialog_ViewBinding binding, APIDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private APIDialog_ViewBinding binding;

    private APIDialog target;

    @Override
    public final void doClick(View p0) {
      target.onPrClick();
    }
  }

  /**
   * Forwards debounced clicks on the local button to onLocalClick.
   */
  static final class LocalClickListener extends DebouncingOnClickListener {
    LocalClickListener(APIDialog_ViewBinding binding, APIDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private APIDialog_ViewBinding binding;

    private APIDialog target;

    @Override
    public final void doClick(View p0) {
      target.onLocalClick();
    }
  }

  /**
   * Forwards debounced clicks on the logout button to onLogoutClick.
   */
  static final class LogoutClickListener extends DebouncingOnClickListener {
    LogoutClickListener(APIDialog_ViewBinding binding, APIDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private APIDialog_ViewBinding binding;

    private APIDialog target;

    @Override
    public final void doClick(View p0) {
      target.onLogoutClick();
    }
  }

  /**
   * Forwards debounced clicks on the copy-token button to onTokenClick.
   */
  static final class CopyTokenClickListener extends DebouncingOnClickListener {
    CopyTokenClickListener(APIDialog_ViewBinding binding, APIDialog target) {
      this.binding = binding;
      this.target = target;
    }

    private APIDialog_ViewBinding binding;

    private APIDialog target;

    @Override
    public final void doClick(View p0) {
      // The token request this starts is asynchronous, so the copy can finish after this method
      // returns.
      target.onTokenClick();
    }
  }
}
