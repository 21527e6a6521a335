package com.lorvotro.mobile.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged is forwarded, with the full current text. The before and after callbacks do
 * nothing.
 */
final class MainActivity_ViewBinding$2 implements TextWatcher {
  private MainActivity target;

  MainActivity_ViewBinding$2(MainActivity_ViewBinding binding, MainActivity target) {
    this.target = target;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    target.onSearchTextChanged(text);
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }
}
