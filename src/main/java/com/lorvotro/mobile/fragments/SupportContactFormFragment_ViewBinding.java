/*
 * Binds SupportContactFormFragment's four text inputs, submit button, progress bar and phone
 * holder to a root view, and attaches the submit and message-title click handlers. The submit
 * button is looked up once and used both as the fragment's Button field and as a click target. The
 * message-title view is only a click target and has no fragment field. unbind clears the fragment
 * fields, then detaches both listeners, and may run only once.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.CustomEditText;

public class SupportContactFormFragment_ViewBinding implements Unbinder {
  private SupportContactFormFragment target;

  /**
   * Kept so unbind can detach the listener; for the message-title view this is the only reference
   * the binding has.
   */
  private View submitButtonView;

  private View messageTitleView;

  @UiThread
  public SupportContactFormFragment_ViewBinding(final SupportContactFormFragment target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.contactFormPhone, "field 'mPhone'", CustomEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.contactFormEmail, "field 'mEmail'", CustomEditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.contactFormTitle, "field 'mTitle'", CustomEditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.contactFormMessage, "field 'mMessage'", CustomEditText.class);
    // Taking the raw view first lets the same instance carry the listener while castView narrows
    // it for the field; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // phoneHolder stays a plain View, so only its presence is checked, not its type.
    target.phoneHolder = Utils.findRequiredView(source, R.id.phoneInputHolder, "field 'phoneHolder'");
    view = Utils.findRequiredView(source, R.id.messageTitle, "method 'onMessageTitleClick'");
    messageTitleView = view;
    view.setOnClickListener(new MessageTitleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportContactFormFragment target = this.target;
    // target doubles as the bound flag: null means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mEmail = null;
    target.mTitle = null;
    target.mMessage = null;
    target.submitButton = null;
    target.progressBar = null;
    target.phoneHolder = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    messageTitleView.setOnClickListener(null);
    messageTitleView = null;
  }

  /**
   * Repeat taps that land before the listener re-enables on the main thread are dropped, so a
   * double tap on submit calls onSubmitClick once; later taps are blocked because showLoading
   * disables the button.
   */
  static final class SubmitClickListener extends DebouncingOnClickListener {
    private SupportContactFormFragment_ViewBinding binding;

    private SupportContactFormFragment fragment;

    SubmitClickListener(SupportContactFormFragment_ViewBinding binding,
        SupportContactFormFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onSubmitClick();
    }
  }

  static final class MessageTitleClickListener extends DebouncingOnClickListener {
    private SupportContactFormFragment_ViewBinding binding;

    private SupportContactFormFragment fragment;

    MessageTitleClickListener(SupportContactFormFragment_ViewBinding binding,
        SupportContactFormFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onMessageTitleClick();
    }
  }
}
