/*
 * Binds a ShopAboutView to its tagline and description text views. The constructor finds both by
 * id in the source view, each of which must exist, and assigns them to the target; unbind sets
 * them to null and throws if called a second time.
 */
package com.lorvotro.mobile.feature.shop.about;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class ShopAboutView_ViewBinding implements Unbinder {
  private ShopAboutView target;

  @UiThread
  public ShopAboutView_ViewBinding(ShopAboutView target, View source) {
    this.target = target;

    target.txtTagLine = Utils.findRequiredViewAsType(source, R.id.fragment_shop_about_tagline, "field 'txtTagLine'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.fragment_shop_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public final void unbind() {
    ShopAboutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTagLine = null;
    target.txtDescription = null;
  }
}
