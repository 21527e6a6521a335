/*
 * Binds a notification row's image, title, action text and whole-row view into a
 * NotificationAdapter.NotificationHolder, and releases them again. The constructor finds each view
 * by id under the row root. unbind forgets the holder and nulls the four fields, and it throws if
 * it is called a second time.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationHolder target;

  @UiThread
  public NotificationAdapter$NotificationHolder_ViewBinding(NotificationAdapter.NotificationHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw during binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.notification_row_image, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notification_row_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.notification_row_button, "field 'tvButton'", TextView.class);
    // The row is kept as a plain View because only its click listener is set.
    target.notificationLayout = Utils.findRequiredView(source, R.id.notification, "field 'notificationLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.notificationLayout = null;
  }
}
