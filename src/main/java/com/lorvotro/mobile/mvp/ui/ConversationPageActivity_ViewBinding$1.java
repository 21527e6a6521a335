package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the action view to clickOnAction. The debouncing base drops repeated clicks
 * arriving too close together.
 */
final class ConversationPageActivity_ViewBinding$1 extends DebouncingOnClickListener {
  private ConversationPageActivity_ViewBinding binding;

  private ConversationPageActivity activity;

  ConversationPageActivity_ViewBinding$1(ConversationPageActivity_ViewBinding binding,
      ConversationPageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.clickOnAction();
  }
}
