/*
 * Holds the chat input bar's root and its four controls, which bind finds by id under the given
 * root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.presentation.R;

/**
 * The chat screen's input bar (ChatFragmentBinding's variant 3 holds it in contentView): the text
 * field and its attach, camera and send buttons.
 */
public final class ContentBinding implements ViewBinding {

  /**
   * Typed as plain View, so getRoot returns it without a narrower type.
   */
  public final View rootView;

  public final AppCompatEditText chatTextEdit;

  public final AppCompatImageButton chatAttachButton;

  public final AppCompatImageButton chatCameraButton;

  public final AppCompatImageButton chatSendButton;

  public ContentBinding(View rootView, AppCompatEditText chatTextEdit,
      AppCompatImageButton chatAttachButton, AppCompatImageButton chatCameraButton,
      AppCompatImageButton chatSendButton) {
    this.rootView = rootView;
    this.chatTextEdit = chatTextEdit;
    this.chatAttachButton = chatAttachButton;
    this.chatCameraButton = chatCameraButton;
    this.chatSendButton = chatSendButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * bind checks nothing first: an id not found under rootView leaves its field null. Each lookup
   * is cast to the constructor's parameter type, so a view of another class fails here with a
   * ClassCastException.
   */
  public static ContentBinding bind(View rootView) {
    return new ContentBinding(rootView, rootView.findViewById(R.id.chatTextEdit),
        rootView.findViewById(R.id.chatAttachButton), rootView.findViewById(R.id.chatCameraButton),
        rootView.findViewById(R.id.chatSendButton));
  }
}
