/*
 * Connects a ShopContactView to its layout. The constructor looks up four text views and the map
 * image by resource id and stores them in the view's fields. It then attaches a debounced click
 * listener to the map image, which forwards each click to onMapClicked. unbind undoes this by
 * clearing every field and the listener. It can succeed only once: a second call finds the target
 * already null and throws.
 */
package com.lorvotro.mobile.feature.shop.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class ShopContactView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as the sign that bindings were
   * already cleared.
   */
  private ShopContactView contactView;

  private View mapView;

  @UiThread
  public ShopContactView_ViewBinding(ShopContactView contactView, View view) {
    this.contactView = contactView;
    contactView.txtWorkingTime = Utils.findRequiredViewAsType(view, R.id.fragment_shop_work_time, "field 'txtWorkingTime'", TextView.class);
    contactView.txtPhone = Utils.findRequiredViewAsType(view, R.id.fragment_shop_phone, "field 'txtPhone'", TextView.class);
    contactView.txtEmail = Utils.findRequiredViewAsType(view, R.id.fragment_shop_email, "field 'txtEmail'", TextView.class);
    contactView.txtWebsite = Utils.findRequiredViewAsType(view, R.id.fragment_shop_website, "field 'txtWebsite'", TextView.class);
    // The map image is first looked up untyped so the same reference can be cast for imgMap, kept
    // in mapView for unbind, and given the click listener.
    view = Utils.findRequiredView(view, R.id.fragment_shop_img_map, "field 'imgMap' and method 'onMapClicked'");
    contactView.imgMap = Utils.castView(view, R.id.fragment_shop_img_map, "field 'imgMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new MapClickListener(this, contactView));
  }

  @Override
  public final void unbind() {
    ShopContactView contactView = this.contactView;
    if (contactView == null)
      throw new IllegalStateException("Bindings already cleared.");
    else
      this.contactView = null;
    contactView.txtWorkingTime = null;
    contactView.txtPhone = null;
    contactView.txtEmail = null;
    contactView.txtWebsite = null;
    contactView.imgMap = null;
    // Removing the listener drops its references to this binding and to the contact view before
    // mapView is released.
    mapView.setOnClickListener(null);
    mapView = null;
  }

  static final class MapClickListener extends DebouncingOnClickListener {
    private ShopContactView_ViewBinding binding;
    private ShopContactView contactView;

    MapClickListener(ShopContactView_ViewBinding binding, ShopContactView view) {
      super();
      this.binding = binding;
      this.contactView = view;
    }

    @Override
    public final void doClick(View view) {
      contactView.onMapClicked();
    }
  }
}
