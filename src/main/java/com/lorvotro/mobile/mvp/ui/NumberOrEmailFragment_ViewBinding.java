/*
 * Binds the input field and the register button of NumberOrEmailFragment by id and routes the
 * button's clicks to onRegisterClick through a DebouncingOnClickListener. unbind clears both
 * fields and removes the listener, so the button no longer calls into the fragment once its views
 * are released.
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

public class NumberOrEmailFragment_ViewBinding implements Unbinder {
  private NumberOrEmailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View registerView;

  @UiThread
  public NumberOrEmailFragment_ViewBinding(final NumberOrEmailFragment target, View source) {
    this.target = target;

    target.etNumberOrMail = Utils.findRequiredViewAsType(source, R.id.register_mail_number, "field 'etNumberOrMail'", FloatEditText.class);
    View view;
    // The view is looked up once, then cast to TextView for the field and reused for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegisterClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberOrEmailFragment target = this.target;
    // Calling unbind twice throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumberOrMail = null;
    target.register = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}
