/*
 * Binds three list-item or panel layouts through one class, with one constructor per layout that
 * fixes variant 0, 1 or 2. The shared fields are mostly typed View, and extraView is typed Object,
 * so each layout's widgets fit. bind builds the variant-1 form from view ids and does not check
 * for missing views. getRoot casts the root by variant: CardView for 0, LinearLayoutCompat for 1
 * and RelativeLayout otherwise. Because a field's widget type depends on variant, check variant
 * before casting any View field to a specific class.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.common.widget.components.TextViewComponent;
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent;

public final class ListItemBinding implements ViewBinding {
  // Which of the layouts sharing this class is bound; decides the root's type.
  public final int variant;

  /**
   * Typed ViewGroup so the CardView, LinearLayoutCompat and RelativeLayout roots can share it;
   * getRoot restores the exact type.
   */
  public final ViewGroup rootView;

  public final View cardView;

  public final View actionButton;

  /**
   * photoView, titleText, subtitleText and titleLabel are the only child fields with the same
   * concrete type in all three layouts.
   */
  public final AppCompatImageView photoView;

  public final View imageView;

  public final AppCompatTextView titleText;

  public final View bottomView;

  /**
   * A BarChart only in variant 1; variant 0 stores a Group here and variant 2 a TextViewComponent.
   */
  public final View chart;

  public final View priceText;

  public final View dividerView;

  public final AppCompatTextView subtitleText;

  public final View thumbnail;

  public final AppCompatTextView titleLabel;

  public final View descriptionText;

  /**
   * A Group in variant 0, a ProgressBar in variant 1 and an EditTextComponent in variant 2.
   */
  public final View secondaryInput;

  public final View captionText;

  public final View badgeText;

  /**
   * This is Object because the variant-2 constructor stores an included section's ViewBinding here, which is not a
   * View. Check variant before casting it.
   */
  public final Object extraView;

  /**
   * A RecyclerView in variant 2 and a text view in variants 0 and 1.
   */
  public final View extraText;

  public final View tertiaryInput;

  public final View footerView;

  public final View lastText;

  /**
   * Variant 0: a CardView root with several Groups and a RatingBar in extraView.
   */
  public ListItemBinding(CardView rootView, CardView cardView,
      Group actionButton, AppCompatImageView photoView,
      View imageView, AppCompatTextView titleText, View bottomView,
      Group chart, AppCompatImageView priceText, View dividerView,
      AppCompatTextView subtitleText, AppCompatImageView thumbnail,
      AppCompatTextView titleLabel, AppCompatTextView descriptionText,
      Group secondaryInput, AppCompatTextView captionText,
      AppCompatTextView badgeText, RatingBar extraView,
      AppCompatTextView extraText, Group tertiaryInput,
      AppCompatImageView footerView, AppCompatTextView lastText) {
    this.variant = 0;
    this.rootView = rootView;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.photoView = photoView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.chart = chart;
    this.priceText = priceText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.titleLabel = titleLabel;
    this.descriptionText = descriptionText;
    this.secondaryInput = secondaryInput;
    this.captionText = captionText;
    this.badgeText = badgeText;
    this.extraView = extraView;
    this.extraText = extraText;
    this.tertiaryInput = tertiaryInput;
    this.footerView = footerView;
    this.lastText = lastText;
  }

  @Override
  public final View getRoot() {
    // Variant 2 reaches the default, matching its RelativeLayout root.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (LinearLayoutCompat) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Variant 2: a RelativeLayout root with edit-text components, a NestedScrollView in captionText
   * and a ViewBinding in extraView.
   */
  public ListItemBinding(RelativeLayout rootView, MaterialButton cardView, View imageView,
      ProgressBar actionButton, TextViewComponent chart, EditTextComponent secondaryInput,
      EditTextComponent tertiaryInput, AppCompatTextView titleText,
      AppCompatTextView subtitleText, TextViewComponent priceText, RelativeLayout thumbnail,
      LinearLayout footerView, LinearLayout bottomView, LinearLayout dividerView,
      LinearLayout descriptionText, NestedScrollView captionText, EditTextComponent badgeText,
      AppCompatImageView photoView, RecyclerView extraText, LinearLayout lastText,
      AppCompatTextView titleLabel, ViewBinding extraView) {
    this.variant = 2;
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.chart = chart;
    this.secondaryInput = secondaryInput;
    this.tertiaryInput = tertiaryInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.thumbnail = thumbnail;
    this.footerView = footerView;
    this.bottomView = bottomView;
    this.dividerView = dividerView;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.badgeText = badgeText;
    this.photoView = photoView;
    this.extraText = extraText;
    this.lastText = lastText;
    this.titleLabel = titleLabel;
    this.extraView = extraView;
  }

  /**
   * Variant 1: a LinearLayoutCompat root with a BarChart in chart and a ProgressBar in
   * secondaryInput.
   */
  public ListItemBinding(LinearLayoutCompat rootView, ConstraintLayout cardView,
      AppCompatImageView photoView, AppCompatTextView titleText, View imageView,
      AppCompatButton actionButton, AppCompatTextView subtitleText, AppCompatTextView titleLabel,
      AppCompatTextView descriptionText, AppCompatTextView captionText, BarChart chart,
      AppCompatTextView badgeText, AppCompatTextView extraText, AppCompatTextView lastText,
      View bottomView, ProgressBar secondaryInput, View dividerView,
      AppCompatTextView tertiaryInput, AppCompatTextView priceText, AppCompatTextView thumbnail,
      AppCompatTextView footerView, View extraView) {
    this.variant = 1;
    this.rootView = rootView;
    this.cardView = cardView;
    this.photoView = photoView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleLabel = titleLabel;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.chart = chart;
    this.badgeText = badgeText;
    this.extraText = extraText;
    this.lastText = lastText;
    this.bottomView = bottomView;
    this.secondaryInput = secondaryInput;
    this.dividerView = dividerView;
    this.tertiaryInput = tertiaryInput;
    this.priceText = priceText;
    this.thumbnail = thumbnail;
    this.footerView = footerView;
    this.extraView = extraView;
  }
  /**
   * The my-ad feedback panel (variant 1), by its view ids; the panel has no extra view.
   */
  public static ListItemBinding bind(View view) {
    // findViewById is generic, so each result is cast to its parameter's type at the call and
    // throws ClassCastException on a mismatch, while an id missing from the layout gives null
    // without error. Overload resolution picks the variant-1 constructor, the only one whose first
    // parameter accepts a LinearLayoutCompat.
    return new ListItemBinding((LinearLayoutCompat) view, view.findViewById(R.id.actionsLayout),
        view.findViewById(R.id.chartPaidImpressionsImageView), view.findViewById(R.id.chartPaidImpressionsTextView),
        view.findViewById(R.id.daysSeparator), view.findViewById(R.id.feedbackPanelIncreaseButton),
        view.findViewById(R.id.nextDays), view.findViewById(R.id.previousDays),
        view.findViewById(R.id.feedbackPanelViewsTextView), view.findViewById(R.id.feedbackPanelImpressionsTextView),
        view.findViewById(R.id.feedbackPanelBarChart), view.findViewById(R.id.feedbackPanelClicksTextView),
        view.findViewById(R.id.feedbackPanelActivePackageTitleTextView),
        view.findViewById(R.id.feedbackPanelActiveTabloTitleTextView), view.findViewById(R.id.feedbackPanelBottomView),
        view.findViewById(R.id.feedbackPanelTabloCountHorizontalProgressBar),
        view.findViewById(R.id.feedbackPanelTabloHorizontalDividerView), view.findViewById(R.id.feedbackPanelInfoTextView),
        view.findViewById(R.id.feedbackPanelDisplayedTabloTitleTextView), view.findViewById(R.id.feedbackPanelExpireTextView),
        view.findViewById(R.id.feedbackPanelTotalTabloTitleTextView), null);
  }
}
