/*
 * Binds SuggestionHolder's text view to the row's suggestion_text view and releases it again; the
 * binding holds the holder only until unbind, so a second unbind finds the reference nulled and
 * throws IllegalStateException.
 */
package com.lorvotro.mobile.mvp.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

@SuppressWarnings("unchecked")
public class SuggestionAdapter$SuggestionHolder_ViewBinding implements Unbinder {
  private SuggestionAdapter.SuggestionHolder target;

  @UiThread
  public SuggestionAdapter$SuggestionHolder_ViewBinding(SuggestionAdapter.SuggestionHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row has no such id or it is not a TextView, naming the field in
    // the error.
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.suggestion_text, "field 'tvSuggest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionAdapter.SuggestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggest = null;
  }
}
