/*
 * Inflates or wraps the captcha dialog's layout and exposes its root and seven children as final
 * fields. inflate always inflates without attaching, then adds the root to the parent itself when
 * asked, and both paths end in bind. bind checks every required child before building anything, so
 * a binding is never created with one of these views absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvotro.presentation.R;
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent;

/**
 * Binds dialog_captcha: the captcha image, its texts, the code input (the form's text field), the close view and the two
 * actions.
 */
public final class CaptchaDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView captchaImage;

  public final TextView messageText;

  public final TextView titleText;

  public final View listView;

  public final TextView button;

  public final TextView subtitleText;

  public final EditTextComponent contentLayout;

  /**
   * Private, so instances come only from bind, which supplies every view after checking that it
   * exists.
   */
  private CaptchaDialogBinding(LinearLayout rootView, ImageView captchaImage,
      TextView messageText, TextView titleText, View listView, TextView button,
      TextView subtitleText, EditTextComponent contentLayout) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.listView = listView;
    this.button = button;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CaptchaDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and bind
    // needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CaptchaDialogBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.captchaImage, R.id.messageText, R.id.titleText, R.id.listView, R.id.button,
        R.id.subtitleText, R.id.contentLayout};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
      }
    }
    // The views are looked up again after the check. The casts, including the root's cast to
    // LinearLayout, assume each id's layout type, so a view of another class fails here with a
    // ClassCastException.
    return new CaptchaDialogBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.captchaImage),
        (TextView) root.findViewById(R.id.messageText),
        (TextView) root.findViewById(R.id.titleText), root.findViewById(R.id.listView),
        (TextView) root.findViewById(R.id.button), (TextView) root.findViewById(R.id.subtitleText),
        (EditTextComponent) root.findViewById(R.id.contentLayout));
  }
}
