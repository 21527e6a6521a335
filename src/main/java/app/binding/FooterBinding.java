package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The footer ChatFragmentBinding's variant 4 holds in searchView; nothing reads its children.
 */
public final class FooterBinding implements ViewBinding {

  public final View rootView;

  public FooterBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
