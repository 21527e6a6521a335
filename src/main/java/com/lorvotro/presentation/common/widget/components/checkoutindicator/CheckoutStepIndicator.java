/*
 * A three-step progress header that inflates its layout into itself, applies optional per-step
 * titles and icon backgrounds from XML attributes, and groups each step's title, icon, number and
 * indicator views into a StepViews. setStep restyles all three steps for a given current step.
 * Earlier steps get the checked icon, a bold title, a hidden number and a "passed" description,
 * while the current and later steps are styled through bindStep with a StepStyle. Child views come
 * through findCachedView, which keeps each found view in viewCache by id.
 */
package com.lorvotro.presentation.common.widget.components.checkoutindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import extensions.BooleanExtensions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Styleable;

import stepindicator.StepModel;
import stepindicator.StepStyle;
import stepindicator.StepViews;

import viewutils.ViewUtils;

public final class CheckoutStepIndicator extends ConstraintLayout {
    /**
     * Each step icon is also its step's indicator: StepViews receives the same view in both roles.
     */
    public final AppCompatImageView stepOneIcon;
    public final AppCompatTextView stepOneTitle;
    public final AppCompatTextView stepThreeTitle;
    public final AppCompatImageView stepThreeIcon;
    public final AppCompatTextView stepTwoTitle;
    public final AppCompatImageView stepTwoIcon;
    /**
     * Set at the end of the constructor and read through the getters that setStep uses.
     */
    public StepViews stepOne;
    public StepViews stepThree;
    public StepViews stepTwo;
    /**
     * Child views by id; only views that were found are stored.
     */
    public Map<Integer, View> viewCache;

    public CheckoutStepIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap();
        // Attaching to this makes the layout's children part of the indicator, so the id lookups
        // below can find them.
        LayoutInflater.from(context).inflate(Layouts.layout_secure_step_indicator, this, true);
        // Every lookup must succeed; a missing id makes the null check throw NullPointerException
        // during construction.
        AppCompatTextView stepOneTitleView = (AppCompatTextView) findCachedView(Ids.indicatorStepOneTitle);
        Intrinsics.checkNotNullExpressionValue(stepOneTitleView, "indicatorStepOneTitle");
        this.stepOneTitle = stepOneTitleView;
        AppCompatTextView stepTwoTitleView = (AppCompatTextView) findCachedView(Ids.indicatorStepTwoTitle);
        Intrinsics.checkNotNullExpressionValue(stepTwoTitleView, "indicatorStepTwoTitle");
        this.stepTwoTitle = stepTwoTitleView;
        AppCompatTextView stepThreeTitleView = (AppCompatTextView) findCachedView(Ids.indicatorStepThreeTitle);
        Intrinsics.checkNotNullExpressionValue(stepThreeTitleView, "indicatorStepThreeTitle");
        this.stepThreeTitle = stepThreeTitleView;
        AppCompatImageView stepOneIconView = (AppCompatImageView) findCachedView(Ids.indicatorStepOne);
        Intrinsics.checkNotNullExpressionValue(stepOneIconView, "indicatorStepOne");
        this.stepOneIcon = stepOneIconView;
        AppCompatImageView stepTwoIconView = (AppCompatImageView) findCachedView(Ids.indicatorStepTwo);
        Intrinsics.checkNotNullExpressionValue(stepTwoIconView, "indicatorStepTwo");
        this.stepTwoIcon = stepTwoIconView;
        AppCompatImageView stepThreeIconView = (AppCompatImageView) findCachedView(Ids.indicatorStepThree);
        Intrinsics.checkNotNullExpressionValue(stepThreeIconView, "indicatorStepThree");
        this.stepThreeIcon = stepThreeIconView;
        // Without an attribute set, such as when the view is built in code, the layout's own
        // titles and icon backgrounds stay.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.CheckoutStepIndicator);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…le.CheckoutStepIndicator)");
            // If reading one attribute fails, the exception is printed and the remaining steps
            // keep their layout values; recycle still runs in every case.
            try {
                setStepTitle(this.stepOneTitle, obtainStyledAttributes.getString(Styleable.CheckoutStepIndicator_titleStepOne));
                // An absent icon attribute is skipped, so the inflated background is kept.
                if (obtainStyledAttributes.hasValue(Styleable.CheckoutStepIndicator_iconStepOne)) setStepIcon(Integer.valueOf(obtainStyledAttributes.getResourceId(Styleable.CheckoutStepIndicator_iconStepOne, 0)), this.stepOneIcon);
                setStepTitle(this.stepTwoTitle, obtainStyledAttributes.getString(Styleable.CheckoutStepIndicator_titleStepTwo));
                if (obtainStyledAttributes.hasValue(Styleable.CheckoutStepIndicator_iconStepTwo)) setStepIcon(Integer.valueOf(obtainStyledAttributes.getResourceId(Styleable.CheckoutStepIndicator_iconStepTwo, 0)), this.stepTwoIcon);
                setStepTitle(this.stepThreeTitle, obtainStyledAttributes.getString(Styleable.CheckoutStepIndicator_titleStepThree));
                if (obtainStyledAttributes.hasValue(Styleable.CheckoutStepIndicator_iconStepThree)) setStepIcon(Integer.valueOf(obtainStyledAttributes.getResourceId(Styleable.CheckoutStepIndicator_iconStepThree, 0)), this.stepThreeIcon);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        AppCompatTextView oneTitle = this.stepOneTitle;
        AppCompatImageView oneIcon = this.stepOneIcon;
        TextView oneNumber = (TextView) findCachedView(Ids.indicatorStepOneNumber);
        Intrinsics.checkNotNullExpressionValue(oneNumber, "indicatorStepOneNumber");
        // This is the same id as stepOneIcon, so the cache returns the same view and the step's
        // icon and indicator are one object.
        AppCompatImageView oneIndicator = (AppCompatImageView) findCachedView(Ids.indicatorStepOne);
        Intrinsics.checkNotNullExpressionValue(oneIndicator, "indicatorStepOne");
        setStepOne(new StepViews(oneTitle, oneIcon, oneNumber, oneIndicator));
        AppCompatTextView twoTitle = this.stepTwoTitle;
        AppCompatImageView twoIcon = this.stepTwoIcon;
        TextView twoNumber = (TextView) findCachedView(Ids.indicatorStepTwoNumber);
        Intrinsics.checkNotNullExpressionValue(twoNumber, "indicatorStepTwoNumber");
        AppCompatImageView twoIndicator = (AppCompatImageView) findCachedView(Ids.indicatorStepTwo);
        Intrinsics.checkNotNullExpressionValue(twoIndicator, "indicatorStepTwo");
        setStepTwo(new StepViews(twoTitle, twoIcon, twoNumber, twoIndicator));
        AppCompatTextView threeTitle = this.stepThreeTitle;
        AppCompatImageView threeIcon = this.stepThreeIcon;
        TextView threeNumber = (TextView) findCachedView(Ids.indicatorThreeNumber);
        Intrinsics.checkNotNullExpressionValue(threeNumber, "indicatorThreeNumber");
        AppCompatImageView threeIndicator = (AppCompatImageView) findCachedView(Ids.indicatorStepThree);
        Intrinsics.checkNotNullExpressionValue(threeIndicator, "indicatorStepThree");
        setStepThree(new StepViews(threeTitle, threeIcon, threeNumber, threeIndicator));
    }

    /**
     * Because icon and indicator are one view, it gets both the style's background and its content
     * description. The title always uses colorMoonLight; only the typeface style comes from the
     * StepStyle.
     */
    public final void bindStep(StepViews stepViews, StepModel stepModel) {
        AppCompatImageView icon = stepViews.icon;
        // The cast requires the model to be a StepStyle; any other StepModel throws
        // ClassCastException.
        StepStyle stepStyle = (StepStyle) stepModel;
        icon.setBackgroundResource(stepStyle.getBackgroundRes());
        setStepTextStyle(Colors.colorMoonLight, stepStyle.getTitleTypefaceStyle(), stepViews.title);
        TextView numberView = stepViews.number;
        // The number is shown again because setStep hides it for passed steps, so a step that
        // becomes current once more gets its number back.
        ViewUtils.show(numberView);
        numberView.setTextColor(ContextCompat.getColor(getContext(), stepStyle.getNumberColorRes()));
        numberView.setContentDescription(stepStyle.getContentDescription());
        stepViews.indicator.setContentDescription(stepStyle.getContentDescription());
    }

    /**
     * A null id throws here. An id of 0, which getResourceId returns when the value is not a
     * resource, clears the background.
     */
    public final void setStepIcon(Integer num, AppCompatImageView appCompatImageView) {
        Intrinsics.checkNotNull(num);
        appCompatImageView.setBackgroundResource(num.intValue());
    }

    public final void setStepOne(StepViews stepViews) {
        Intrinsics.checkNotNullParameter(stepViews, "<set-?>");
        this.stepOne = stepViews;
    }

    /**
     * Step three title's current typeface is the base for every title and only the style changes,
     * so all three titles share that family.
     */
    public final void setStepTextStyle(int colorRes, int typefaceStyle, AppCompatTextView appCompatTextView) {
        appCompatTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        appCompatTextView.setTypeface(this.stepThreeTitle.getTypeface(), typefaceStyle);
    }

    public final void setStepThree(StepViews stepViews) {
        Intrinsics.checkNotNullParameter(stepViews, "<set-?>");
        this.stepThree = stepViews;
    }

    /**
     * A null or empty string leaves the text already in the layout.
     */
    public final void setStepTitle(AppCompatTextView appCompatTextView, String str) {
        if (BooleanExtensions.isTrue(str != null ? Boolean.valueOf(str.length() > 0) : null)) {
            appCompatTextView.setText(str);
        }
    }

    public final void setStepTwo(StepViews stepViews) {
        Intrinsics.checkNotNullParameter(stepViews, "<set-?>");
        this.stepTwo = stepViews;
    }

    // Looks a child view up once and keeps it by id.
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            // A miss is not cached, so a later call searches again and returns null again.
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(id), findViewById);
            view = findViewById;
        }
        return view;
    }

    /**
     * Reading any of the three steps before the constructor has set it throws
     * UninitializedPropertyAccessException.
     */
    public final StepViews getStepOne() {
        StepViews stepViews = this.stepOne;
        if (stepViews != null) {
            return stepViews;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stepOne");
        throw null;
    }

    public final StepViews getStepThree() {
        StepViews stepViews = this.stepThree;
        if (stepViews != null) {
            return stepViews;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stepThree");
        throw null;
    }

    public final StepViews getStepTwo() {
        StepViews stepViews = this.stepTwo;
        if (stepViews != null) {
            return stepViews;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stepTwo");
        throw null;
    }

    /**
     * Expects 1 to 3; any other value changes nothing. The current step gets a StepStyle whose
     * last argument is 1 and later steps get 0. For example, setStep(2) marks step one passed,
     * styles step two with 1 and step three with 0.
     */
    public final void setStep(int i) {
        if (i == 1) {
            bindStep(getStepOne(), new StepStyle(0, 0, 0, 0, null, 31, 1));
            bindStep(getStepTwo(), new StepStyle(0, 0, 0, 0, null, 31, 0));
            bindStep(getStepThree(), new StepStyle(0, 0, 0, 0, null, 31, 0));
        } else if (i != 2) {
            if (i == 3) {
                AppCompatImageView oneIcon = this.stepOneIcon;
                int checkedIcon = Drawables.ic_indicator_step_checked;
                oneIcon.setBackgroundResource(checkedIcon);
                int moonLight = Colors.colorMoonLight;
                // Passed titles are bold.
                setStepTextStyle(moonLight, Typeface.BOLD, this.stepOneTitle);
                int stepOneNumber = Ids.indicatorStepOneNumber;
                TextView oneNumberView = (TextView) findCachedView(stepOneNumber);
                Intrinsics.checkNotNullExpressionValue(oneNumberView, "indicatorStepOneNumber");
                // Hiding the number leaves the checked icon alone in that slot.
                ViewUtils.hide(oneNumberView);
                ((AppCompatImageView) findCachedView(Ids.indicatorStepOne)).setContentDescription("passed");
                ((TextView) findCachedView(stepOneNumber)).setContentDescription("passed");
                // Step two reuses the checked drawable and colour already read for step one.
                this.stepTwoIcon.setBackgroundResource(checkedIcon);
                setStepTextStyle(moonLight, Typeface.BOLD, this.stepTwoTitle);
                int stepTwoNumber = Ids.indicatorStepTwoNumber;
                TextView twoNumberView = (TextView) findCachedView(stepTwoNumber);
                Intrinsics.checkNotNullExpressionValue(twoNumberView, "indicatorStepTwoNumber");
                ViewUtils.hide(twoNumberView);
                ((AppCompatImageView) findCachedView(Ids.indicatorStepTwo)).setContentDescription("passed");
                ((TextView) findCachedView(stepTwoNumber)).setContentDescription("passed");
                // Only step three is left to bindStep, since steps one and two were styled as
                // passed by hand.
                bindStep(getStepThree(), new StepStyle(0, 0, 0, 0, null, 31, 1));
            }
        } else {
            // Step one is marked passed exactly as in case 3.
            this.stepOneIcon.setBackgroundResource(Drawables.ic_indicator_step_checked);
            setStepTextStyle(Colors.colorMoonLight, Typeface.BOLD, this.stepOneTitle);
            int stepOneNumber = Ids.indicatorStepOneNumber;
            TextView oneNumberView = (TextView) findCachedView(stepOneNumber);
            Intrinsics.checkNotNullExpressionValue(oneNumberView, "indicatorStepOneNumber");
            ViewUtils.hide(oneNumberView);
            ((AppCompatImageView) findCachedView(Ids.indicatorStepOne)).setContentDescription("passed");
            ((TextView) findCachedView(stepOneNumber)).setContentDescription("passed");
            bindStep(getStepTwo(), new StepStyle(0, 0, 0, 0, null, 31, 1));
            bindStep(getStepThree(), new StepStyle(0, 0, 0, 0, null, 31, 0));
        }
    }
}
