/*
 * Binds ChatTabFragment's tab strip, view pager and toolbar from the fragment's root view. The
 * class is not final, so subclasses may extend the binding. unbind() clears the three fields once
 * and throws on a repeated call.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.TabLayout;
import com.lorvotro.mobile.widgets.RtlToolbar;

public class ChatTabFragment_ViewBinding implements Unbinder {
  private ChatTabFragment target;

  @UiThread
  public ChatTabFragment_ViewBinding(ChatTabFragment target, View source) {
    this.target = target;

    // TabLayout here is the app's own component class, so the view in the layout must be that
    // type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RtlToolbar.class);
  }

  /**
   * Subclasses that override unbind() must call super, or these three fields keep their views.
   */
  @CallSuper
  @Override
  public void unbind() {
    ChatTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mPager = null;
    target.mToolbar = null;
  }
}
