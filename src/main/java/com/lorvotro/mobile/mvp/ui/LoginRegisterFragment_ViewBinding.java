/*
 * Binds the title, submit button and two input fields of the LoginRegisterFragment layout, and
 * sends submit-button clicks to the fragment's submit method. The constructor throws if any view
 * is missing or mistyped. unbind nulls the four fields and detaches the listener, and a second
 * unbind throws.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class LoginRegisterFragment_ViewBinding implements Unbinder {
  private LoginRegisterFragment target;

  private View submitView;

  @UiThread
  public LoginRegisterFragment_ViewBinding(final LoginRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.second_page_title, "field 'tvTitle'", TextView.class);
    // Looked up once and then cast, so the same view is both the tvSubmit field and the holder of
    // the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.second_page_submit_button, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.second_page_submit_button, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.etMail = Utils.findRequiredViewAsType(source, R.id.second_page_mail, "field 'etMail'", FloatEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.second_page_number, "field 'etPhoneNumber'", FloatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.etMail = null;
    target.etPhoneNumber = null;

    // The listener keeps a reference to the fragment, so it is removed to drop that reference
    // along with the view.
    submitView.setOnClickListener(null);
    submitView = null;
  }

  static final class SubmitClickListener extends DebouncingOnClickListener {
    private LoginRegisterFragment_ViewBinding binding;
    private LoginRegisterFragment target;

    SubmitClickListener(LoginRegisterFragment_ViewBinding binding, LoginRegisterFragment target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public final void doClick(View view) {
      this.target.submit();
    }
  }
}
