/*
 * Inflates the order-detail bottom sheet detached, adds it to the parent when asked, and resolves
 * eleven child views in the private constructor through AdapterSuggestedPackageBinding.required.
 * The root is cast to LinearLayout, which getRoot returns with that type. The share row is exposed
 * as a ViewBinding lambda whose getRoot returns the looked-up view, so callers treat it like a
 * nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.databinding.AdapterSuggestedPackageBinding;

/**
 * Binds bottom_sheet_lorme_dor_order_detail under the slot names the order detail sheet reads:
 * countText is the title, actionView the description, searchView the body, subtitleText and
 * inputView the number's title and value, sideView the share row, footerView the receipt link,
 * contentView and listView the primary and secondary buttons, titleText the close mark and
 * avatarView the status icon.
 */
public final class ItemSideBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView actionView;

  public final AppCompatImageView avatarView;

  public final Button contentView;

  public final AppCompatTextView countText;

  public final AppCompatTextView footerView;

  public final AppCompatTextView inputView;

  public final Button listView;

  public final AppCompatTextView searchView;

  public final ViewBinding sideView;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView titleText;

  private ItemSideBinding(View root) {
    // The cast requires the layout's top element to be a LinearLayout; any other root type fails
    // here with ClassCastException.
    this.rootView = (LinearLayout) root;
    this.actionView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailDescriptionTextView);
    this.avatarView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailStatusImageView);
    this.contentView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailPrimaryButton);
    this.countText = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailTitleTextView);
    this.footerView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailReceiptTextView);
    this.inputView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailNumberTextView);
    this.listView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailSecondaryButton);
    this.searchView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailBodyTextView);
    // The share view goes into a local first so the lambda below can capture it;
    // sideView.getRoot() then returns that same view on every call.
    View shareView = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailShareView);
    // ViewBinding's single abstract method is getRoot, so a lambda can implement it.
    this.sideView = () -> shareView;
    this.subtitleText = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailNumberTitleTextView);
    this.titleText = AdapterSuggestedPackageBinding.required(root, R.id.orderDetailCloseView);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply, then added separately only when
    // asked.
    View root = inflater.inflate(R.layout.bottom_sheet_lorme_dor_order_detail, parent, false);
    // Parent is not null-checked, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemSideBinding(root);
  }
}
