/*
 * Attaches the four views of LocationAdapter.ViewHolder2 (the row's text, two icons and checkbox)
 * and releases them on unbind. The constructor looks up each view by ID in the inflated
 * item_text_view row and casts it to its field type. unbind clears the target first, so a repeat
 * call throws, and then nulls all four fields.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class LocationAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private LocationAdapter.ViewHolder2 target;

  @UiThread
  public LocationAdapter$ViewHolder2_ViewBinding(LocationAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // A missing ID, or a view of another type, fails here with an exception naming the field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", AppCompatImageView.class);
    target.rowIcon = Utils.findRequiredViewAsType(source, R.id.rowIcon, "field 'rowIcon'", AppCompatImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.leftIcon = null;
    target.rowIcon = null;
    target.mCheckBox = null;
  }
}
