/*
 * Connects a LocationActivity to its ButterKnife-bound views and relays their events back to it:
 * the search text field, the submit button, the back button and the clear button. The constructor
 * runs the parent binding first, then finds each view, stores the two that the activity keeps as
 * fields and attaches listeners that call the activity's handler methods. unbind() reverses this
 * by clearing the activity's fields and detaching every listener before the parent unbinds. After
 * unbind(), the views and listeners held here are dropped, and a second unbind() call throws.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class LocationActivity_ViewBinding extends ListActivity_ViewBinding {
  private LocationActivity target;

  private View searchTextView;
  private TextWatcher searchTextWatcher;

  private View submitButtonView;

  private View backButtonView;

  private View clearButtonView;

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    // The parent binding runs first, so the base-class views are already bound before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, and the description string names the
    // field and method so the error points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.search_text, "field 'autoCompleteSearch' and method 'onSearchKeywordChanged'");
    target.autoCompleteSearch = Utils.castView(view, R.id.search_text, "field 'autoCompleteSearch'", AppCompatAutoCompleteTextView.class);
    searchTextView = view;
    // Only onTextChanged is forwarded, passing its four arguments through unchanged; the other two
    // callbacks are required by the interface and do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchKeywordChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton' and method 'onSubmitButtonClick'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_submit, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onSubmitButtonClick runs once per
    // burst of taps rather than once per tap.
    submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClick();
      }
    });
    // The back and clear buttons are only given click handlers and are not stored on the activity,
    // so only this class keeps a reference to them for unbind().
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
    backButtonView = view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearButton, "method 'onClearSearchButtonClick'");
    clearButtonView = view;
    clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // Clearing target to null is what makes a second unbind() call fail here instead of removing
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteSearch = null;
    target.mSubmitButton = null;

    ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
