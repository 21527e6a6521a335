package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the back view to the activity's own onBackPressed, through the debouncing base.
 */
final class ConversationPageActivity_ViewBinding$7 extends DebouncingOnClickListener {
  private ConversationPageActivity_ViewBinding binding;

  private ConversationPageActivity activity;

  ConversationPageActivity_ViewBinding$7(ConversationPageActivity_ViewBinding binding,
      ConversationPageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackPressed();
  }
}
