package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A bar of one or two buttons on the chat screen (ChatFragmentBinding's variant 3 holds two: the
 * secure-purchase bar in listView, the blocked-chat card in sideView). secondButton is null where
 * the bar has one button.
 */
public final class PanelBinding implements ViewBinding {

  public final View rootView;

  public final View firstButton;

  public final View secondButton;

  public PanelBinding(View rootView, View firstButton, View secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
