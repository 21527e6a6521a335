/*
 * Binds an existing marker view rather than inflating one. bind casts the given view to
 * LinearLayout, finds the two text views beneath it, and passes all three to the constructor.
 * getRoot returns that same LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * The bar chart's marker (view_impressions_marker).
 */
public final class ViewImpressionsMarkerBinding implements ViewBinding {
  public final LinearLayout markerLayout;

  public final TextView impressionsText;

  public final TextView paidImpressionsText;

  private ViewImpressionsMarkerBinding(LinearLayout markerLayout, TextView impressionsText,
      TextView paidImpressionsText) {
    this.markerLayout = markerLayout;
    this.impressionsText = impressionsText;
    this.paidImpressionsText = paidImpressionsText;
  }

  @Override
  public LinearLayout getRoot() {
    return markerLayout;
  }

  public static ViewImpressionsMarkerBinding bind(View rootView) {
    // Argument order must match the constructor, impressions first and paid impressions second;
    // swapping them would fill each text view with the other's value.
    return new ViewImpressionsMarkerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.impressionsText), rootView.findViewById(R.id.paidImpressionsText));
  }
}
