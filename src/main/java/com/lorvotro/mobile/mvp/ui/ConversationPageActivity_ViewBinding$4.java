package com.lorvotro.mobile.mvp.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the listing image to onListingClick, the same method the title and price use.
 */
final class ConversationPageActivity_ViewBinding$4 extends DebouncingOnClickListener {
  private ConversationPageActivity_ViewBinding binding;

  private ConversationPageActivity activity;

  ConversationPageActivity_ViewBinding$4(ConversationPageActivity_ViewBinding binding,
      ConversationPageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onListingClick();
  }
}
