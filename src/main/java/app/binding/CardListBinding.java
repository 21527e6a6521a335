/*
 * Binds one of two list-card layouts into a single set of slots: the RelativeLayout constructor
 * sets variant 1 and the CardView constructor sets variant 0. Many slots are typed View or Object
 * because the same field holds different widget types in each layout, so a reader must check
 * variant before casting a field. getRoot uses variant to pick the cast for the root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    /**
     * A RelativeLayout in variant 1 and a CardView in variant 0.
     */
    public final ViewGroup rootView;

    public final View topView;

    public final View bottomView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * A w_2 in variant 1 and an AppCompatTextView in variant 0.
     */
    public final Object helper;

    public final AppCompatTextView actionView;

    public final View leadingView;

    /**
     * A LinearLayout in variant 1 and an AppCompatTextView in variant 0.
     */
    public final View listContainer;

    public final View trailingView;

    /**
     * A PriceSummaryBinding in variant 1 and an AppCompatTextView in variant 0.
     */
    public final Object holder;

    public final View accentView;

    public final View footerHolder;

    /**
     * A FormRowBinding in variant 1 and a text view in variant 0.
     */
    public final Object footerContainer;

    /**
     * A SplitHolder in variant 1 and a text view in variant 0.
     */
    public final Object adapter;

    public final View extraView;

    /**
     * A ProgressBar in variant 1 but a constraint Group in variant 0.
     */
    public final View progressBar;

    /**
     * A RecyclerView in variant 1 and a CaptionRowBinding in variant 0.
     */
    public final Object firstList;

    /**
     * A RecyclerView in variant 1 and an AppCompatImageView in variant 0.
     */
    public final View secondList;

    public CardListBinding(RelativeLayout rootView, View topView, View bottomView, TextView titleView,
                           TextView subtitleView, com.google.common.reflect.w_2 helper,
                           AppCompatTextView actionView, View leadingView, LinearLayout listContainer,
                           View trailingView, PriceSummaryBinding holder, View accentView,
                           ConstraintLayout footerHolder, FormRowBinding footerContainer, SplitHolder adapter,
                           LinearLayout extraView, ProgressBar progressBar, RecyclerView firstList,
                           RecyclerView secondList) {
        // Variant is fixed here, so the widget types in each slot always agree with the cast in
        // getRoot.
        this.variant = 1;
        this.rootView = rootView;
        this.topView = topView;
        this.bottomView = bottomView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.helper = helper;
        this.actionView = actionView;
        this.leadingView = leadingView;
        this.listContainer = listContainer;
        this.trailingView = trailingView;
        this.holder = holder;
        this.accentView = accentView;
        this.footerHolder = footerHolder;
        this.footerContainer = footerContainer;
        this.adapter = adapter;
        this.extraView = extraView;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        // Each constructor sets the variant that matches its root type, so neither cast can fail
        // on an instance built by this class.
        switch (variant) {
            case 0:
                return (CardView) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    public CardListBinding(CardView rootView, View topView,
                           AppCompatTextView actionView, View bottomView,
                           AppCompatTextView titleView,
                           AppCompatTextView subtitleView, Group progressBar,
                           AppCompatTextView helper, RatingBar ratingBar,
                           CaptionRowBinding firstList, AppCompatTextView labelView,
                           View leadingView, AppCompatTextView listContainer,
                           AppCompatTextView holder, AppCompatImageView secondList,
                           View trailingView, AppCompatTextView footerHolder, AppCompatTextView footerContainer,
                           AppCompatTextView adapter, AppCompatTextView extraView, View accentView, Group extraGroup) {
        // Arguments are stored by slot name, not by position, so their order here differs from the
        // variant 1 constructor.
        this.variant = 0;
        this.rootView = rootView;
        this.topView = topView;
        this.actionView = actionView;
        this.bottomView = bottomView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.helper = helper;
        this.firstList = firstList;
        this.leadingView = leadingView;
        this.listContainer = listContainer;
        this.holder = holder;
        this.secondList = secondList;
        this.trailingView = trailingView;
        this.footerHolder = footerHolder;
        this.footerContainer = footerContainer;
        this.adapter = adapter;
        this.extraView = extraView;
        this.accentView = accentView;
    }


}
