package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the listing title to onListingClick. The price and image listeners call the same
 * method.
 */
final class ConversationPageActivity_ViewBinding$2 extends DebouncingOnClickListener {
  private ConversationPageActivity_ViewBinding binding;

  private ConversationPageActivity activity;

  ConversationPageActivity_ViewBinding$2(ConversationPageActivity_ViewBinding binding,
      ConversationPageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onListingClick();
  }
}
