/*
 * Binds GetJIDDialog's progress bar, message text and try-again layout to views looked up in the
 * source view, and sends clicks on the retry button to target.onRetryClicked() through a
 * debouncing listener. The constructor fills the fields, and unbind() later clears them and
 * removes the click listener. unbind() works once; a second call throws.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class GetJIDDialog_ViewBinding implements Unbinder {
  private GetJIDDialog target;

  /**
   * Kept so unbind() can remove the click listener from the retry button.
   */
  private View retryView;

  @UiThread
  public GetJIDDialog_ViewBinding(GetJIDDialog target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.llTryAgain = Utils.findRequiredViewAsType(source, R.id.ll_try_again, "field 'llTryAgain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClicked'");
    retryView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GetJIDDialog target = this.target;
    // A null target means unbind() already ran, so a repeated call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtMessage = null;
    target.llTryAgain = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
