/*
 * Shows a dialog with a four-slide ViewPager intro that opens on the last slide and steps backward
 * toward slide 0 with each tap of the bottom button. onViewCreated sets up the slide list, the
 * dots and the pager, then jumps to the last slide. On each page change, onPageSelected redraws
 * the dots and reconfigures the bottom button through setupNextButton, with separate set-ups for
 * the first slide, the last slide and the middle slides. Both the slide-0 button and the
 * see-secure-ads text on the last slide call lunchSerp, which opens the search results with a
 * fixed filter, dismisses the dialog and finishes the host activity.
 */
package com.lorvotro.presentation.ui.serp.fragment.intro

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R
import de.BaseDialogFragment
import el.Navigator
import fe.IToolbarPolicyActionable
import j5.orZero
import tl.IntroSliderAdapter
import ud.setVisible
import javax.inject.Inject
import kotlin.reflect.KFunction0

class SerpIntroSliderDialogFragment : BaseDialogFragment(), IToolbarPolicyActionable {

    override val screenName = "SubmitRateScreen"
    /**
     * Slide layout ids, set in onViewCreated before updateDots reads them. A pager index equals an
     * index in this array: the last entry is shown first, and index 0 offers the search results.
     */
    lateinit var layouts: IntArray

    @Inject
    lateinit var navigator: Navigator

    override fun searchVisibility(): Int {
        return View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_serp_intro_slider, container, false)
    }

    override fun onDestroyView() {
        // Clears the dialog's show listener before the view goes, so the dialog keeps no show
        // callback into this fragment once its view is destroyed.
        dialog?.setOnShowListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val contentView = requireView().findViewById<View>(R.id.serpIntroSliderCloseImageView)
        // The window is resized only once the close button has been laid out; otherwise a one-shot
        // layout listener does the same work later. The window takes 11/12 of the display width
        // and 7/8 of its height, with integer division rounding down; a 1080x2400 display gives
        // 990x2100.
        if (ViewCompat.isLaidOut(contentView) && !contentView.isLayoutRequested) {
            val metrics = resources.displayMetrics
            val dialogHeight = 7 * metrics.heightPixels / 8
            val dialogWidth = 11 * metrics.widthPixels / 12
            val window = dialog?.window
            window?.setLayout(dialogWidth, dialogHeight)
            window?.setGravity(Gravity.CENTER)
        } else {
            contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so the resize runs on the first layout pass only and not on
                    // every later change.
                    v.removeOnLayoutChangeListener(this)
                    val metrics = resources.displayMetrics
                    val dialogHeight = 7 * metrics.heightPixels / 8
                    val dialogWidth = 11 * metrics.widthPixels / 12
                    val window = dialog?.window
                    window?.setLayout(dialogWidth, dialogHeight)
                    window?.setGravity(Gravity.CENTER)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_left, 0, 0, 0)

        layouts = intArrayOf(
            R.layout.serp_secure_intro_slide1,
            R.layout.serp_secure_intro_slide2,
            R.layout.serp_secure_intro_slide3,
            R.layout.serp_secure_intro_slide4
        )

        // Highlights the first dot before the pager moves; it needs layouts, so it must follow the
        // assignment above.
        updateDots(DEFAULT_INDEX)

        val myViewPagerAdapter = IntroSliderAdapter(requireActivity(), layouts)
        view.findViewById<ViewPager>(R.id.serpIntroSliderViewPager)?.apply {
            adapter = myViewPagerAdapter
        }
        // Added before the jump below, so that selecting the last slide can reach onPageSelected
        // and set up the button and dots.
        view.findViewById<ViewPager>(R.id.serpIntroSliderViewPager)
            ?.addOnPageChangeListener(viewPagerPageChangeListener)

        // Starts on the last slide, index 3 for four layouts; nextPageAction then moves toward
        // index 0.
        view.findViewById<ViewPager>(R.id.serpIntroSliderViewPager).currentItem =
            layouts.size - 1
        view.findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            ?.setOnClickListener {
                nextPageAction()
            }
        view.findViewById<AppCompatImageView>(R.id.serpIntroSliderCloseImageView)
            .setOnClickListener {
                dismissAllowingStateLoss()
            }
    }

    /**
     * Only page selection is acted on; both scroll callbacks are left empty.
     */
    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            updateDots(position)
            // Page 3 hides the dots and shows the see-secure-ads text. Page 0 turns the button
            // into the bold call to action with no icon. Pages 1 and 2 show a plain next button
            // with a chevron. The indices are literal, so they fit only a four-slide layouts
            // array.
            when (position) {
                3 -> {
                    setupNextButton(
                        text = getString(R.string.more_info),
                        colorRes = R.color.n400,
                        listener = this@SerpIntroSliderDialogFragment::nextPageAction,
                        style = Typeface.NORMAL,
                        isVisible = false
                    )
                    // Wired each time page 3 is selected; this text view becomes visible through
                    // isVisible = false above.
                    requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderSeeSecureAdsTextView)
                        .setOnClickListener {
                            lunchSerp()
                        }
                }
                0 -> {
                    setupNextButton(
                        text = getString(R.string.see_secure_ads),
                        colorRes = R.color.b500,
                        listener = this@SerpIntroSliderDialogFragment::lunchSerp,
                        style = Typeface.BOLD,
                        isVisible = true
                    )
                }
                else -> {
                    setupNextButton(
                        text = getString(R.string.next),
                        colorRes = R.color.n400,
                        listener = this@SerpIntroSliderDialogFragment::nextPageAction,
                        iconRes = R.drawable.ic_chevron_left,
                        style = Typeface.NORMAL,
                        isVisible = true
                    )
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * region is null when the fragment has no arguments bundle, and Bundle's default of 0 when the
     * bundle lacks the "object" key. The single filter attribute uses fixed values.
     */
    fun lunchSerp() {
        navigator.navigateToSerp(
            SerpFilterObject(
                region = arguments?.getLong("object"),
                attributes = setOf(
                    SerpFilterAttributeObject(
                        50398,
                        expireDateColor = "a78853",
                        valueEntity = "true"
                    )
                ),
            )
        )
        // Dismissing and then finishing the host activity leaves neither the dialog nor the
        // activity behind it once navigation starts.
        dismissAllowingStateLoss()
        activity?.finish()
    }

    /**
     * Reconfigures the shared bottom button for one page: its text, color and left icon (0 clears
     * the icon), a style applied over the current typeface, and its click action. A null listener
     * gives a click that does nothing. isVisible true shows the dots and hides the see-secure-ads
     * text; false does the reverse.
     */
    fun setupNextButton(
        text: String,
        @ColorRes colorRes: Int,
        listener: KFunction0<Unit>? = null,
        @DrawableRes iconRes: Int = 0,
        style: Int = Typeface.BOLD,
        isVisible: Boolean
    ) {
        requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            ?.text =
            text
        requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            .setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            .setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            .setTypeface(
                requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView).typeface,
                style
            )
        // Replaces the click listener set in onViewCreated or by an earlier call.
        requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderNextButtonTextView)
            .setOnClickListener {
                listener?.invoke()
            }
        requireView().findViewById<LinearLayout>(R.id.serpIntroSliderDotsLayout).setVisible(isVisible)
        requireView().findViewById<AppCompatTextView>(R.id.serpIntroSliderSeeSecureAdsTextView).setVisible(!isVisible)
    }

    /**
     * Moves one slide toward index 0, for example from 3 to 2. At index 0 the result is -1, and
     * the pager is left unchanged.
     */
    fun nextPageAction() {
        val position =
            requireView().findViewById<ViewPager>(R.id.serpIntroSliderViewPager)?.currentItem.orZero() - 1
        if (position >= 0) {
            requireView().findViewById<ViewPager>(R.id.serpIntroSliderViewPager)?.currentItem =
                position
        }
    }

    /**
     * Rebuilds all dots on every call: one dot fewer than there are slides, each in n300, and the
     * dot at dotsPage turns b500. For example, currentPage 2 and currentPage 3 both highlight dot
     * 2. currentPage must lie in 0..3 for four slides, or the index goes out of range.
     */
    fun updateDots(currentPage: Int) {
        // The last page highlights the same dot as the page before it
        var dotsPage = currentPage
        if (currentPage == 3) dotsPage--

        val dots = arrayOfNulls<TextView>(layouts.size - 1)
        requireView().findViewById<LinearLayout>(R.id.serpIntroSliderDotsLayout)
            ?.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(requireContext())
            dots[i]?.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.n300
                )
            )
            requireView().findViewById<LinearLayout>(R.id.serpIntroSliderDotsLayout)
                ?.addView(dots[i])
        }

        // A one-slide layouts array yields no dots, and this check skips the highlight then.
        if (dots.isNotEmpty()) dots[dotsPage]?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.b500
            )
        )
    }

    companion object {
        /**
         * Page whose dot is highlighted when the view is first built.
         */
        const val DEFAULT_INDEX = 0
    }

}
