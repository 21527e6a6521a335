/*
 * Inflates the banner dialog layout with no parent and casts its root to LinearLayout before the
 * constructor runs. The constructor then finds the title, description, action and close views by
 * plain findViewById and keeps them in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * The listing page's secure-trade banner dialog (dialog_secure_trade_banner): its title, description, action and
 * close button.
 */
public final class SecureTradeBannerDialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView titleTextView;

  public final TextView descriptionTextView;

  public final TextView actionTextView;

  public final ImageView closeImageView;

  private SecureTradeBannerDialogBinding(LinearLayout root) {
    this.root = root;
    // Lookups run on the LinearLayout root, so each field is fixed at construction.
    this.titleTextView = root.findViewById(R.id.titleTextView);
    this.descriptionTextView = root.findViewById(R.id.descriptionTextView);
    this.actionTextView = root.findViewById(R.id.actionTextView);
    this.closeImageView = root.findViewById(R.id.closeImageView);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SecureTradeBannerDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_secure_trade_banner, null, false);
    // The cast runs before any lookup, so a layout with a different root type fails here with
    // ClassCastException.
    return new SecureTradeBannerDialogBinding((LinearLayout) root);
  }
}
