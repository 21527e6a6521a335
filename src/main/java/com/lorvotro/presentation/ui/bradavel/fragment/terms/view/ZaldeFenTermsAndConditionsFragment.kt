/*
 * Builds a terms-and-conditions screen. onCreateView inflates the layout, checks for four required
 * children, and stores the root and the list container in binding. onViewStateRestored then fills
 * that container with one ImageTextView row for each paid-feature term string. It ends with a
 * rules row whose title phrase is underlined and coloured. The toolbar values show only the close
 * and help icons, and every click listener comes from the ToolbarActionablePolicy helpers.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.terms.view

import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.CommonExtensions
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import app.support.ViewBindingHolder
import app.ui.toolbar.ToolbarBaseFragment
import app.ui.widget.ImageTextView

/**
 * Implements ToolbarActionablePolicy so that each toolbar listener below can delegate to its
 * getActionable extension helper.
 */
class ZaldeFenTermsAndConditionsFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    val description: String = ""

    override fun getScreenName(): String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so it does not hold the view tree once the
     * view is gone; onViewStateRestored reads it with !! and throws if it runs outside that span.
     */
    var binding: ViewBindingHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root to container itself.
        val view = inflater.inflate(2131558761, container, false)
        // Every required child view is checked; the id of the first missing one is reported
        var missingId = 2131362926
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362926) != null) {
            missingId = 2131362927
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362927) != null) {
                missingId = 2131362928
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362928) != null) {
                    missingId = 2131362929
                    val secondary = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362929)
                    if (secondary != null) {
                        // The root is cast without a check; the holder keeps the root and the list
                        // container as secondary, which later code casts back to
                        // LinearLayoutCompat.
                        val root = view as LinearLayoutCompat
                        binding = ViewBindingHolder(12, root, secondary)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that child: if both
        // text views exist but the image view does not, the message carries the image view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here lets the view tree be collected while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(binding!!) {
            // The five term strings are read first, and each becomes its own row, so the rows
            // appear in the order of the addView calls below.
            val featureList = getString(R.string.paid_feature_terms_feature_3)
            val boostList = getString(R.string.paid_feature_terms_boost_2)
            val highligtenList = getString(R.string.paid_feature_terms_highligten_2)
            val commission = getString(R.string.paid_feature_terms_commission)
            val reward = getString(R.string.paid_feature_terms_reward)

            (secondary as LinearLayoutCompat).addView(
                ImageTextView(activityContext).apply { setText(featureList) }
            )

            (secondary as LinearLayoutCompat).addView(
                ImageTextView(activityContext).apply { setText(boostList) }
            )

            (secondary as LinearLayoutCompat).addView(
                ImageTextView(activityContext).apply { setText(highligtenList) }
            )

            (secondary as LinearLayoutCompat).addView(
                ImageTextView(activityContext).apply { setText(commission) }
            )

            (secondary as LinearLayoutCompat).addView(
                ImageTextView(activityContext).apply { setText(reward) }
            )

            val rules = getString(R.string.terms_rules)
            // Underline and colour the rules title inside the rules text
            val spannable = CommonExtensions.htmlToSpannable(rules).apply {
                val index = "قوانین درج آگهی"
                // The isNotEmpty guard skips the search on empty text, and indexPredicate filters
                // the index from indexOf, which is -1 when the phrase is absent; setSpan runs only
                // when the predicate passes.
                if (isNotEmpty()) {
                    indexOf(index).takeIf { CommonExtensions.indexPredicate.test(it) }?.let {
                        // The span covers the range from it up to it plus the phrase length, end
                        // excluded, so a 15-character phrase found at index 10 is underlined over
                        // characters 10 to 24.
                        setSpan(
                            UnderlineSpan(),
                            it,
                            it.plus(index.length),
                            0
                        )
                    }
                }

                // The colour is resolved through the activity context, so it comes from that
                // context's resources.
                val color = ContextCompat.getColor(activityContext, R.color.daisy_bush)
                if (isNotEmpty()) {
                    // Same lookup as above, giving the same range; SPAN_INCLUSIVE_EXCLUSIVE
                    // colours text inserted at the start of the range but not text inserted at its
                    // end.
                    indexOf(index).takeIf { CommonExtensions.indexPredicate.test(it) }?.let {
                        setSpan(
                            ForegroundColorSpan(color),
                            it,
                            it.plus(index.length),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            val rulesView = ImageTextView(activityContext).apply {
                binding.textView.text = spannable
                // A click on the rules row goes to MyAdsInfoChildClickListener, which is built
                // with this fragment and the code 24.
                setOnClickListener(MyAdsInfoChildClickListener(this@ZaldeFenTermsAndConditionsFragment, 24))
            }

            (secondary as LinearLayoutCompat).addView(rulesView)
        }
    }

    override val menuRes: Int = View.GONE

    override val title: Int? = R.string.fragment_paid_feature_terms_title

    override val searchIconVisibility: Int = View.GONE

    override val settingsIconVisibility: Int = View.GONE

    /**
     * Close and help are the only icons set VISIBLE; search, settings, more and action are GONE.
     */
    override val closeIconVisibility: Int = View.VISIBLE

    override val moreIconVisibility: Int = View.GONE

    override val helpIconVisibility: Int = View.VISIBLE

    override val actionIconVisibility: Int = View.GONE

    /**
     * Each listener is a getter, so its policy helper runs again on every read rather than once at
     * construction.
     */
    override val closeClickListener: ((View) -> Unit)? get() = getActionableCloseClickListener()

    override val clearFormClickListener: ((View) -> Unit)? get() = getActionableClearFormClickListener()

    override val notNowClickListener: ((View) -> Unit)? get() = getActionableNotNowClickListener()

    override val clearClickListener: ((View) -> Unit)? get() = getActionableClearClickListener()

    override val settingsClickListener: ((View) -> Unit)? get() = getActionableSettingsClickListener()

    override val helpClickListener: ((View) -> Unit)? get() = getActionableHelpClickListener()

    override val shareClickListener: ((View) -> Unit)? get() = getActionableShareClickListener()

    override val moreClickListener: ((View) -> Unit)? get() = getActionableMoreClickListener()

    override val actionClickListener: ((View) -> Unit)? get() = getActionableActionClickListener()
}
