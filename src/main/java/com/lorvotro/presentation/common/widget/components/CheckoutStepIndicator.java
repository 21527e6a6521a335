/*
 * Shows a three-step progress header and switches its look between steps. The constructor inflates
 * a layout into this view. It resolves each step's icon and title through findCachedView into
 * final fields, then applies optional titles and icon backgrounds from XML attributes. After that,
 * callers change state only through setStep, which restyles every step and both connectors in one
 * call. All lookups, in the constructor and in setStep, go through one id-to-view cache that is
 * created on first use.
 */
package com.lorvotro.presentation.common.widget.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.base.res.R;
import app.base.ui.common.extensions.ViewExtensions;
import app.base.util.common.extensions.BooleanExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutStepIndicator extends ConstraintLayout {
  /**
   * Maps view ids to views found under this layout. It stays null until the first findCachedView
   * call creates it, and an id whose lookup found nothing is stored with a null value.
   */
  public SparseArray viewCache;

  public CheckoutStepIndicator(Context context, AttributeSet attributeSet) {
    // Passing 0 as the default style attribute means no theme attribute supplies a default style
    // for this view; only attributeSet and the theme itself apply.
    super(context, attributeSet, 0);
    // Throws a NullPointerException at once if context is null, before anything is inflated.
    Intrinsics.checkNotNullParameter(context, "context");
    // Attaching to this (the true argument) makes the layout's views descendants of this view,
    // which is what lets findViewById inside findCachedView locate them on the next lines.
    LayoutInflater.from(context).inflate(R.layout.layout_secure_step_indicator, this, true);
    // Each checkNotNullExpressionValue below throws a NullPointerException naming the id if the
    // layout lacks that view. A layout missing any of the six ids therefore fails construction
    // instead of failing later inside setStep.
    AppCompatTextView stepOneTitle = (AppCompatTextView) this.findCachedView(R.id.indicatorStepOneTitle);
    Intrinsics.checkNotNullExpressionValue(stepOneTitle, "indicatorStepOneTitle");
    this.stepOneTitleView = stepOneTitle;
    AppCompatTextView stepTwoTitle = (AppCompatTextView) this.findCachedView(R.id.indicatorStepTwoTitle);
    Intrinsics.checkNotNullExpressionValue(stepTwoTitle, "indicatorStepTwoTitle");
    this.stepTwoTitleView = stepTwoTitle;
    AppCompatTextView stepThreeTitle = (AppCompatTextView) this.findCachedView(R.id.indicatorStepThreeTitle);
    Intrinsics.checkNotNullExpressionValue(stepThreeTitle, "indicatorStepThreeTitle");
    this.stepThreeTitleView = stepThreeTitle;
    AppCompatImageView stepOneIcon = (AppCompatImageView) this.findCachedView(R.id.indicatorStepOne);
    Intrinsics.checkNotNullExpressionValue(stepOneIcon, "indicatorStepOne");
    this.stepOneIconView = stepOneIcon;
    AppCompatImageView stepTwoIcon = (AppCompatImageView) this.findCachedView(R.id.indicatorStepTwo);
    Intrinsics.checkNotNullExpressionValue(stepTwoIcon, "indicatorStepTwo");
    this.stepTwoIconView = stepTwoIcon;
    AppCompatImageView stepThreeIcon = (AppCompatImageView) this.findCachedView(R.id.indicatorStepThree);
    Intrinsics.checkNotNullExpressionValue(stepThreeIcon, "indicatorStepThree");
    this.stepThreeIconView = stepThreeIcon;
    // With no attribute set, as when the view is built from code, the titles and backgrounds stay
    // as the inflated layout defines them.
    if (attributeSet != null) {
      // The TypedArray must be recycled once read; the finally block below does this even when
      // applying an attribute throws.
      TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CheckoutStepIndicator);
      Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026le.CheckoutStepIndicator)");
      try {
        // getString returns null for an absent title. The title setters ignore null and empty
        // strings, so in that case the layout's own text survives.
        this.setStepOneTitle(attributes.getString(R.styleable.CheckoutStepIndicator_titleStepOne));
        // An absent icon attribute is skipped, so the inflated background is kept.
        if (attributes.hasValue(R.styleable.CheckoutStepIndicator_iconStepOne)) this.setStepOneIcon(Integer.valueOf(attributes.getResourceId(R.styleable.CheckoutStepIndicator_iconStepOne, 0)));
        this.setStepTwoTitle(attributes.getString(R.styleable.CheckoutStepIndicator_titleStepTwo));
        if (attributes.hasValue(R.styleable.CheckoutStepIndicator_iconStepTwo)) this.setStepTwoIcon(Integer.valueOf(attributes.getResourceId(R.styleable.CheckoutStepIndicator_iconStepTwo, 0)));
        this.setStepThreeTitle(attributes.getString(R.styleable.CheckoutStepIndicator_titleStepThree));
        if (attributes.hasValue(R.styleable.CheckoutStepIndicator_iconStepThree)) this.setStepThreeIcon(Integer.valueOf(attributes.getResourceId(R.styleable.CheckoutStepIndicator_iconStepThree, 0)));
      } catch (Exception e) {
        // An exception while applying attributes is only printed. The attributes after the failing
        // one are not applied, and construction still completes.
        e.printStackTrace();
      } finally {
        attributes.recycle();
      }
    }
  }

  /**
   * Assigned exactly once in the constructor from the cache, so these fields and findCachedView
   * hand out the same view instances; setStep reaches the icons both ways.
   */
  public final AppCompatImageView stepOneIconView;
  public final AppCompatImageView stepTwoIconView;
  public final AppCompatImageView stepThreeIconView;
  public final AppCompatTextView stepOneTitleView;
  public final AppCompatTextView stepTwoTitleView;
  public final AppCompatTextView stepThreeTitleView;

  private void setStepOneTitle(String title) {
    // A null title gives a null Boolean, which orFalse turns into false, and an empty title gives
    // 0 > 0, which is false. Only a title of at least one character replaces the current text.
    if (BooleanExtensions.INSTANCE.orFalse(title != null ? title.length() > 0 : null)) {
      this.stepOneTitleView.setText(title);
    }
  }

  /**
   * Sets the view's background, not its image source, from a drawable resource id. checkNotNull
   * throws for a null Integer, and an id of 0, which getResourceId returns for a value that is not
   * a resource, clears the background.
   */
  private void setStepOneIcon(Integer icon) {
    AppCompatImageView appCompatImageView = this.stepOneIconView;
    Intrinsics.checkNotNull(icon);
    appCompatImageView.setBackgroundResource(icon);
  }

  /**
   * Same rule as setStepOneTitle: null or empty leaves the second step's text unchanged.
   */
  private void setStepTwoTitle(String title) {
    if (BooleanExtensions.INSTANCE.orFalse(title != null ? title.length() > 0 : null)) {
      this.stepTwoTitleView.setText(title);
    }
  }

  /**
   * Same as setStepOneIcon for the second step; the icon is applied as a background.
   */
  private void setStepTwoIcon(Integer icon) {
    AppCompatImageView appCompatImageView = this.stepTwoIconView;
    Intrinsics.checkNotNull(icon);
    appCompatImageView.setBackgroundResource(icon);
  }

  /**
   * Same rule as setStepOneTitle, applied to the third step's title view.
   */
  private void setStepThreeTitle(String title) {
    if (BooleanExtensions.INSTANCE.orFalse(title != null ? title.length() > 0 : null)) {
      this.stepThreeTitleView.setText(title);
    }
  }

  /**
   * Same as setStepOneIcon for the third step; a null icon throws.
   */
  private void setStepThreeIcon(Integer icon) {
    AppCompatImageView appCompatImageView = this.stepThreeIconView;
    Intrinsics.checkNotNull(icon);
    appCompatImageView.setBackgroundResource(icon);
  }

  /**
   * stepStatus is a colour resource id, not a colour value. ContextCompat.getColor resolves it
   * against this view's context; for example, R.color.n400 gives the colour used for a step not
   * yet reached.
   */
  private void setStepThreeTitleColor(int stepStatus) {
    this.stepThreeTitleView.setTextColor(ContextCompat.getColor(this.getContext(), stepStatus));
  }

  private void setStepTwoTitleColor(int stepStatus) {
    this.stepTwoTitleView.setTextColor(ContextCompat.getColor(this.getContext(), stepStatus));
  }

  private void setStepOneTitleColor(int stepStatus) {
    this.stepOneTitleView.setTextColor(ContextCompat.getColor(this.getContext(), stepStatus));
  }

  /**
   * Marks the given step (1 to 3) as in progress, earlier steps as passed and later ones as inactive.
   */
  public final void setStep(int step) {
    // A step other than 1, 2 or 3 matches no case and changes nothing. Each case sets the icon,
    // title colour and content descriptions of all three steps and of both connectors. The result
    // therefore does not depend on which step was shown before; for example, going from 3 back to
    // 1 shows the hidden numbers again.
    switch (step) {
      // Step one is current: it gets the active background and a blue title and number. Steps two
      // and three get the inactive background with n400 text, and both connectors get n300.
      case 1: {
        this.setStepOneIcon(Integer.valueOf(R.drawable.ic_indicator_step_active));
        this.setStepOneTitleColor(R.color.colorBlueText);
        // The number views are not kept in fields; every lookup of them here and below returns the
        // entry cached on the first lookup.
        TextView indicatorStepOneNumber = (TextView) this.findCachedView(R.id.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOneNumber, "indicatorStepOneNumber");
        ViewExtensions.show(indicatorStepOneNumber);
        ((TextView) this.findCachedView(R.id.indicatorStepOneNumber)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorBlueText));
        ImageView indicatorStepOne = (AppCompatImageView) this.findCachedView(R.id.indicatorStepOne);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOne, "indicatorStepOne");
        // The state is also written as a fixed content description on both the icon and the number
        // view of each step, using the literal values inProgress, inActive and passed.
        indicatorStepOne.setContentDescription("inProgress");
        TextView indicatorStepOneNumberDesc = (TextView) this.findCachedView(R.id.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOneNumberDesc, "indicatorStepOneNumber");
        indicatorStepOneNumberDesc.setContentDescription("inProgress");
        // Later steps get the inactive background while their numbers stay visible in n400.
        this.setStepTwoIcon(Integer.valueOf(R.drawable.ic_indicator_step_inactive));
        this.setStepTwoTitleColor(R.color.n400);
        TextView indicatorStepTwoNumber = (TextView) this.findCachedView(R.id.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwoNumber, "indicatorStepTwoNumber");
        ViewExtensions.show(indicatorStepTwoNumber);
        ((TextView) this.findCachedView(R.id.indicatorStepTwoNumber)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.n400));
        ImageView indicatorStepTwo = (AppCompatImageView) this.findCachedView(R.id.indicatorStepTwo);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwo, "indicatorStepTwo");
        indicatorStepTwo.setContentDescription("inActive");
        TextView indicatorStepTwoNumberDesc = (TextView) this.findCachedView(R.id.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwoNumberDesc, "indicatorStepTwoNumber");
        indicatorStepTwoNumberDesc.setContentDescription("inActive");
        this.setStepThreeIcon(Integer.valueOf(R.drawable.ic_indicator_step_inactive));
        this.setStepThreeTitleColor(R.color.n400);
        TextView indicatorStepThreeNumber = (TextView) this.findCachedView(R.id.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThreeNumber, "indicatorThreeNumber");
        ViewExtensions.show(indicatorStepThreeNumber);
        ((TextView) this.findCachedView(R.id.indicatorThreeNumber)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.n400));
        ImageView indicatorStepThree = (AppCompatImageView) this.findCachedView(R.id.indicatorStepThree);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThree, "indicatorStepThree");
        indicatorStepThree.setContentDescription("inActive");
        TextView indicatorStepThreeNumberDesc = (TextView) this.findCachedView(R.id.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThreeNumberDesc, "indicatorThreeNumber");
        indicatorStepThreeNumberDesc.setContentDescription("inActive");
        ((TextView) this.findCachedView(R.id.stepOneTwoConnector)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.n300));
        // A connector's state shows only in its background colour and its content description; in
        // this case both connectors get n300 and inActive.
        TextView stepOneTwoConnector = (TextView) this.findCachedView(R.id.stepOneTwoConnector);
        Intrinsics.checkNotNullExpressionValue(stepOneTwoConnector, "stepOneTwoConnector");
        stepOneTwoConnector.setContentDescription("inActive");
        ((TextView) this.findCachedView(R.id.stepTwoThreeConnector)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.n300));
        TextView stepTwoThreeConnector = (TextView) this.findCachedView(R.id.stepTwoThreeConnector);
        Intrinsics.checkNotNullExpressionValue(stepTwoThreeConnector, "stepTwoThreeConnector");
        stepTwoThreeConnector.setContentDescription("inActive");
        break;
      }
      // Step one is passed: it gets the checked background and a hidden number, and its title
      // stays blue. Step two becomes active and the first connector turns blue. Step three and the
      // second connector stay inactive.
      case 2: {
        this.setStepOneIcon(Integer.valueOf(R.drawable.ic_indicator_step_checked));
        this.setStepOneTitleColor(R.color.colorBlueText);
        TextView indicatorStepOneNumber = (TextView) this.findCachedView(R.id.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOneNumber, "indicatorStepOneNumber");
        // The number is hidden rather than recoloured, so its text colour is left as it was; case
        // 1 sets that colour again when it shows the number.
        ViewExtensions.hide(indicatorStepOneNumber);
        ImageView indicatorStepOne = (AppCompatImageView) this.findCachedView(R.id.indicatorStepOne);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOne, "indicatorStepOne");
        indicatorStepOne.setContentDescription("passed");
        TextView indicatorStepOneNumberDesc = (TextView) this.findCachedView(R.id.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOneNumberDesc, "indicatorStepOneNumber");
        indicatorStepOneNumberDesc.setContentDescription("passed");
        // Step two's number is shown again and turned blue, which undoes an earlier call with step
        // 3 that hid it.
        this.setStepTwoIcon(Integer.valueOf(R.drawable.ic_indicator_step_active));
        this.setStepTwoTitleColor(R.color.colorBlueText);
        TextView indicatorStepTwoNumber = (TextView) this.findCachedView(R.id.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwoNumber, "indicatorStepTwoNumber");
        ViewExtensions.show(indicatorStepTwoNumber);
        ((TextView) this.findCachedView(R.id.indicatorStepTwoNumber)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorBlueText));
        ImageView indicatorStepTwo = (AppCompatImageView) this.findCachedView(R.id.indicatorStepTwo);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwo, "indicatorStepTwo");
        indicatorStepTwo.setContentDescription("inProgress");
        TextView indicatorStepTwoNumberDesc = (TextView) this.findCachedView(R.id.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwoNumberDesc, "indicatorStepTwoNumber");
        indicatorStepTwoNumberDesc.setContentDescription("inProgress");
        this.setStepThreeIcon(Integer.valueOf(R.drawable.ic_indicator_step_inactive));
        this.setStepThreeTitleColor(R.color.n400);
        TextView indicatorStepThreeNumber = (TextView) this.findCachedView(R.id.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThreeNumber, "indicatorThreeNumber");
        ViewExtensions.show(indicatorStepThreeNumber);
        ((TextView) this.findCachedView(R.id.indicatorThreeNumber)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.n400));
        ImageView indicatorStepThree = (AppCompatImageView) this.findCachedView(R.id.indicatorStepThree);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThree, "indicatorStepThree");
        indicatorStepThree.setContentDescription("inActive");
        TextView indicatorStepThreeNumberDesc = (TextView) this.findCachedView(R.id.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThreeNumberDesc, "indicatorThreeNumber");
        indicatorStepThreeNumberDesc.setContentDescription("inActive");
        ((TextView) this.findCachedView(R.id.stepOneTwoConnector)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorBlueText));
        // The first connector joins a passed step to the current one, so it takes the blue colour
        // and the content description active.
        TextView stepOneTwoConnector = (TextView) this.findCachedView(R.id.stepOneTwoConnector);
        Intrinsics.checkNotNullExpressionValue(stepOneTwoConnector, "stepOneTwoConnector");
        stepOneTwoConnector.setContentDescription("active");
        ((TextView) this.findCachedView(R.id.stepTwoThreeConnector)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.n300));
        TextView stepTwoThreeConnector = (TextView) this.findCachedView(R.id.stepTwoThreeConnector);
        Intrinsics.checkNotNullExpressionValue(stepTwoThreeConnector, "stepTwoThreeConnector");
        stepTwoThreeConnector.setContentDescription("inActive");
        break;
      }
      // Steps one and two are passed, with checked backgrounds and hidden numbers. Step three is
      // active, and both connectors are blue with the content description active.
      case 3: {
        this.setStepOneIcon(Integer.valueOf(R.drawable.ic_indicator_step_checked));
        this.setStepOneTitleColor(R.color.colorBlueText);
        TextView indicatorStepOneNumber = (TextView) this.findCachedView(R.id.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOneNumber, "indicatorStepOneNumber");
        ViewExtensions.hide(indicatorStepOneNumber);
        ImageView indicatorStepOne = (AppCompatImageView) this.findCachedView(R.id.indicatorStepOne);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOne, "indicatorStepOne");
        indicatorStepOne.setContentDescription("passed");
        TextView indicatorStepOneNumberDesc = (TextView) this.findCachedView(R.id.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepOneNumberDesc, "indicatorStepOneNumber");
        indicatorStepOneNumberDesc.setContentDescription("passed");
        this.setStepTwoIcon(Integer.valueOf(R.drawable.ic_indicator_step_checked));
        this.setStepTwoTitleColor(R.color.colorBlueText);
        TextView indicatorStepTwoNumber = (TextView) this.findCachedView(R.id.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwoNumber, "indicatorStepTwoNumber");
        // Hiding both earlier numbers leaves only the checked backgrounds to mark steps one and
        // two as passed.
        ViewExtensions.hide(indicatorStepTwoNumber);
        ImageView indicatorStepTwo = (AppCompatImageView) this.findCachedView(R.id.indicatorStepTwo);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwo, "indicatorStepTwo");
        indicatorStepTwo.setContentDescription("passed");
        TextView indicatorStepTwoNumberDesc = (TextView) this.findCachedView(R.id.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepTwoNumberDesc, "indicatorStepTwoNumber");
        indicatorStepTwoNumberDesc.setContentDescription("passed");
        this.setStepThreeIcon(Integer.valueOf(R.drawable.ic_indicator_step_active));
        this.setStepThreeTitleColor(R.color.colorBlueText);
        TextView indicatorStepThreeNumber = (TextView) this.findCachedView(R.id.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThreeNumber, "indicatorThreeNumber");
        ViewExtensions.show(indicatorStepThreeNumber);
        ((TextView) this.findCachedView(R.id.indicatorThreeNumber)).setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorBlueText));
        ImageView indicatorStepThree = (AppCompatImageView) this.findCachedView(R.id.indicatorStepThree);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThree, "indicatorStepThree");
        indicatorStepThree.setContentDescription("inProgress");
        TextView indicatorStepThreeNumberDesc = (TextView) this.findCachedView(R.id.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(indicatorStepThreeNumberDesc, "indicatorThreeNumber");
        indicatorStepThreeNumberDesc.setContentDescription("inProgress");
        ((TextView) this.findCachedView(R.id.stepOneTwoConnector)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorBlueText));
        TextView stepOneTwoConnector = (TextView) this.findCachedView(R.id.stepOneTwoConnector);
        Intrinsics.checkNotNullExpressionValue(stepOneTwoConnector, "stepOneTwoConnector");
        stepOneTwoConnector.setContentDescription("active");
        ((TextView) this.findCachedView(R.id.stepTwoThreeConnector)).setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorBlueText));
        TextView stepTwoThreeConnector = (TextView) this.findCachedView(R.id.stepTwoThreeConnector);
        Intrinsics.checkNotNullExpressionValue(stepTwoThreeConnector, "stepTwoThreeConnector");
        stepTwoThreeConnector.setContentDescription("active");
        break;
      }
    }
  }

  /**
   * Finds a child view by id, caching the result for later lookups.
   */
  public View findCachedView(int id) {
    // Created on the first call, which happens in the constructor right after inflation.
    if (viewCache == null) {
      viewCache = new SparseArray();
    }
    // SparseArray.get returns null both for an id never looked up and for an id stored with null.
    // A view missing from the layout is therefore searched for again on every call.
    View view = (View) viewCache.get(id);
    if (view == null) {
      // findViewById walks this view and its descendants; caching spares that walk for the many
      // repeated lookups in setStep.
      view = findViewById(id);
      viewCache.put(id, view);
    }
    // The cached view is returned as it is. If a child with that id is later removed or replaced,
    // this still returns the old instance.
    return view;
  }


}
