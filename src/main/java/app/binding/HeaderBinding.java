package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The header ChatFragmentBinding's variant 4 holds in contentView; nothing reads its children.
 */
public final class HeaderBinding implements ViewBinding {

  public final View rootView;

  public HeaderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
