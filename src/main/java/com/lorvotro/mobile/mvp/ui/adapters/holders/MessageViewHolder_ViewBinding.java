/*
 * Looks up MessageViewHolder's message text, time text and main layout in the row view and assigns
 * them to the holder, then nulls all three on unbind. Each lookup fails at once, naming the field,
 * if the id is missing or of the wrong type; mainLayout has no access modifier and is reachable
 * here because both classes share a package.
 */
package com.lorvotro.mobile.mvp.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

@SuppressWarnings("unchecked")
public class MessageViewHolder_ViewBinding implements Unbinder {
  private MessageViewHolder target;

  @UiThread
  public MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.conversation_row_message, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.conversation_row_time, "field 'timeText'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.conversation_row_main, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageViewHolder target = this.target;
    // unbind works once; the target is cleared first, so a repeated call throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.timeText = null;
    target.mainLayout = null;
  }
}
