package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The details ChatFragmentBinding's variant 4 holds in listView; nothing reads its children.
 */
public final class DetailsBinding implements ViewBinding {

  public final View rootView;

  public DetailsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
