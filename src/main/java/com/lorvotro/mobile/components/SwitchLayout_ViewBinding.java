/*
 * Binds SwitchLayout's three view fields to the views with matching ids under a source view, and
 * clears them again on unbind. The binding keeps its target only until unbind, so each instance
 * unbinds only once.
 */
package com.lorvotro.mobile.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class SwitchLayout_ViewBinding implements Unbinder {
  private SwitchLayout target;

  @UiThread
  public SwitchLayout_ViewBinding(SwitchLayout target, View source) {
    this.target = target;

    // Each quoted description names the field in the error raised when its view is missing or has
    // the wrong type.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_convertible, "field 'switchCompat'", SwitchCompat.class);
    target.txtSwitchState = Utils.findRequiredViewAsType(source, R.id.text_swith_state, "field 'txtSwitchState'", TextView.class);
    target.txtAttributeTitle = Utils.findRequiredViewAsType(source, R.id.text_attribute, "field 'txtAttributeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLayout target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;
    target.txtSwitchState = null;
    target.txtAttributeTitle = null;
  }
}
