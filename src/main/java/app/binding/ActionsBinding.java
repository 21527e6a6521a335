package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The actions row ChatFragmentBinding's variant 2 holds in sideView; nothing reads its children.
 */
public final class ActionsBinding implements ViewBinding {

  public final View rootView;

  public ActionsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
