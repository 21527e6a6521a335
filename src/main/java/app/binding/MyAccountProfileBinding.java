package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the included profile header of the account and my-ads screens: the avatar, the button shown
 * in place of a missing mobile number, the nickname and the mobile number. Its parent binding looks
 * the views up.
 */
public final class MyAccountProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView avatarImageView;

  public final AppCompatButton placeholderView;

  public final AppCompatTextView nicknameView;

  public final AppCompatTextView mobileNumberTextView;

  public MyAccountProfileBinding(ConstraintLayout rootView, AppCompatImageView avatarImageView,
      AppCompatButton placeholderView, AppCompatTextView nicknameView,
      AppCompatTextView mobileNumberTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.placeholderView = placeholderView;
    this.nicknameView = nicknameView;
    this.mobileNumberTextView = mobileNumberTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
