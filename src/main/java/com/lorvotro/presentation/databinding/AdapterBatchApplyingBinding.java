/*
 * Holds one feature row's views, bound from a root inflated elsewhere. It uses the shared required
 * lookup, which throws for the first id the row lacks.
 */
package com.lorvotro.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

import static com.lorvotro.presentation.databinding.AdapterSuggestedPackageBinding.required;

/** Binds adapter_batch_applying: one feature for an ad, with its check box and cover. */
public final class AdapterBatchApplyingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView checkImageView;

  public final FrameLayout coverLayout;

  public final AppCompatTextView remainingTextView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView titleTextView;

  /**
   * Fields are filled in declaration order, so a row missing several ids reports the check image
   * first. Each assignment also casts, so a view of the wrong type throws ClassCastException.
   */
  private AdapterBatchApplyingBinding(View root) {
    rootView = (FrameLayout) root;
    checkImageView = required(root, R.id.batchItemCheckImageView);
    coverLayout = required(root, R.id.batchItemCoverLayout);
    remainingTextView = required(root, R.id.batchItemRemainingTextView);
    subtitleTextView = required(root, R.id.batchItemSubtitleTextView);
    titleTextView = required(root, R.id.batchItemTitleTextView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdapterBatchApplyingBinding bind(View root) {
    // The private constructor makes this the only way to build the binding.
    return new AdapterBatchApplyingBinding(root);
  }
}
