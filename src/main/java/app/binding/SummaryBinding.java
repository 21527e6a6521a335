package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The summary ChatFragmentBinding's variant 4 holds in avatarView; nothing reads its children.
 */
public final class SummaryBinding implements ViewBinding {

  public final View rootView;

  public SummaryBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
