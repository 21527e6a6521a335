/*
 * Shows a showcase overlay with a tooltip over a view, but only when the sticky object is a
 * saved-search top filter. For any other type nothing is shown. invoke picks the title and
 * description strings. tooltipBuilder styles the tooltip, and description builds a ShowcaseView
 * around the target view and shows it on the fragment's activity. The ShowcaseView is keyed by the
 * sticky object's class name.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import animation.AnimationFactory
import app.tasks2.ShowcaseView
import app.showcase.Tooltip
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterSavedSearchObject
import shape.RectangleShape
import storage.ShowcaseRecord
import telmetec.ViewLocation

class SerpFragmentShowTooltip(private val serpFragment: SerpFragment) : Function2<View, DomainObject, Unit> {
    override fun invoke(view: View, stickyObject: DomainObject) {
        // String resource ids of the tooltip title and description
        val texts: Pair<Int?, Int?> = if (stickyObject is SerpTopFilterSavedSearchObject) {
            Pair(2132018160, 2132018159)
        } else {
            Pair(null, null)
        }
        val (title, description) = texts
        // Both texts must be present, and only the saved-search type supplies them.
        if (title != null && description != null) {
            val tooltip = view.context.tooltipBuilder(view.context.getString(title))
            // The class name becomes the showcase record key, so each sticky type has its own
            // record.
            serpFragment.description(view, view.context.getString(description), tooltip, stickyObject.javaClass.name)
        }
    }

    /**
     * Sets the target before applyDefaults and the other settings. The null checks below then fill
     * in a shape or animation factory only if one is still unset.
     */
    private fun Fragment.description(view: View, description: String, tooltip: Tooltip, key: String) {
        val activity = requireActivity()
        val showcase = ShowcaseView(activity)
        showcase.setTarget(ViewLocation(view))
        ShowcaseView.applyDefaults(showcase)
        val targetPadding = view.context.resources.getDimension(2131165475)
        ShowcaseView.setDescription(showcase, description)
        ShowcaseView.setTooltip(showcase, tooltip)
        ShowcaseView.setDescriptionMargin(showcase, view.context.resources.getDimension(2131165860).toInt())
        val targetMargin = view.context.resources.getDimension(2131165475).toInt()
        showcase.targetMarginHorizontal = targetMargin
        showcase.targetMarginVertical = targetMargin
        ShowcaseView.setAnimationDuration(showcase, 500)
        // Shown only once per sticky item type
        showcase.singleUse = true
        val record = ShowcaseRecord(23, false)
        record.context = showcase.context
        record.key = key
        showcase.record = record
        // The listener receives the fragment so it can react to showcase events.
        showcase.listeners.add(TooltipShowcaseListener(serpFragment))
        if (showcase.currentShape == null) {
            // currentTarget was set from the ViewLocation above. The rectangle is centred on the
            // origin and sized to the target's bounds. For example, a 200 by 80 view gives the
            // rect (-100, -40, 100, 40).
            val bounds = (showcase.currentTarget!! as ViewLocation).bounds()
            val shape = RectangleShape()
            shape.height = bounds.height()
            shape.width = bounds.width()
            shape.padding = targetPadding
            shape.rect = Rect(-shape.width / 2, -shape.height / 2, shape.width / 2, shape.height / 2)
            showcase.setShape(shape)
        }
        if (showcase.currentAnimationFactory == null) {
            // The animation factory argument depends on whether enterAnimation is set.
            if (!showcase.enterAnimation) {
                val factory = AnimationFactory(16)
                AccelerateDecelerateInterpolator()
                showcase.setAnimationFactory(factory)
            } else {
                val factory = AnimationFactory(17)
                AccelerateDecelerateInterpolator()
                showcase.setAnimationFactory(factory)
            }
        }
        // The target alpha is applied to the shape just before the overlay is shown on the
        // activity.
        showcase.currentShape!!.setAlpha(showcase.targetAlpha)
        showcase.show(activity)
    }

    /**
     * The tooltip is created with the fragment's context, while colour, font and dimensions are
     * read from the receiver context. The text size is applied in pixels, and only when the
     * content view is a TextView.
     */
    private fun Context.tooltipBuilder(text: String): Tooltip {
        val tooltip = Tooltip(serpFragment.requireContext())
        val tooltipView = tooltip.tooltipView
        tooltipView.setCorner(resources.getDimension(2131165243).toInt())
        tooltipView.setTextColor(ContextCompat.getColor(this, 2131099792))
        tooltipView.setText(text)
        tooltipView.setTextTypeFace(ResourcesCompat.getFont(this, 2131296262))
        val textSize = resources.getDimension(2131165232)
        val contentView = tooltipView.contentView
        if (contentView is TextView) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        // Requests a redraw so the new corner, colour, text and font take effect.
        tooltipView.postInvalidate()
        return tooltip
    }
}
