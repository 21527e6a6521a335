/*
 * Attaches the location-name text view of LocationAdapter.ViewHolder1 and detaches it again. The
 * constructor finds the view by ID in the auto-detect row and stores it on the holder. unbind
 * nulls that reference and throws if it is called a second time.
 */
package com.lorvotro.mobile.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class LocationAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private LocationAdapter.ViewHolder1 target;

  @UiThread
  public LocationAdapter$ViewHolder1_ViewBinding(LocationAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.location_auto_detect_row_txtLocationName, "field 'mLocationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationName = null;
  }
}
