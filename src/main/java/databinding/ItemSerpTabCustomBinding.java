/*
 * Inflates the tab layout with no parent, so no parent layout params are applied at inflation. The
 * constructor then resolves the title, badge card and badge text through
 * AdapterSuggestedPackageBinding.required, storing each in a public field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.databinding.AdapterSuggestedPackageBinding;

/**
 * One tab of the search results' tab row (item_serp_tab_custom): its title and a coloured badge.
 */
public final class ItemSerpTabCustomBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView serpTabCustomTitle;

  public final CardView tabLayoutCustomBadgeCardView;

  public final AppCompatTextView serpTabCustomBadge;

  private ItemSerpTabCustomBinding(View root) {
    this.rootView = root;
    // The three lookups run inside the constructor, so every field is set once inflate returns.
    this.serpTabCustomTitle = AdapterSuggestedPackageBinding.required(root, R.id.serpTabCustomTitle);
    this.tabLayoutCustomBadgeCardView = AdapterSuggestedPackageBinding.required(root, R.id.tabLayoutCustomBadgeCardView);
    this.serpTabCustomBadge = AdapterSuggestedPackageBinding.required(root, R.id.serpTabCustomBadge);
  }

  public static ItemSerpTabCustomBinding inflate(LayoutInflater inflater) {
    return new ItemSerpTabCustomBinding(inflater.inflate(R.layout.item_serp_tab_custom, null, false));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
