package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the call view to the activity's onClick. The debouncing base drops repeated
 * clicks arriving too close together.
 */
final class ConversationPageActivity_ViewBinding$6 extends DebouncingOnClickListener {
  private ConversationPageActivity_ViewBinding binding;

  private ConversationPageActivity activity;

  ConversationPageActivity_ViewBinding$6(ConversationPageActivity_ViewBinding binding,
      ConversationPageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
