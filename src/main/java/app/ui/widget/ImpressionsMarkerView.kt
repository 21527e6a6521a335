/*
 * Shows a chart marker with view counts and paid-view counts for the highlighted entry, reading
 * both from markerTextList at the entry's x value. Whether the paid line is filled or hidden
 * depends on impressionStats and engagementPackage, which are fixed at construction.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import app.chart.MarkerText
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lorvotro.domain.entity.myad.EngagementPackageObject
import com.lorvotro.domain.entity.myad.ImpressionStatsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import databinding.ViewImpressionsMarkerBinding

@SuppressLint("ViewConstructor")
class ImpressionsMarkerView(
    context: Context,
    private val markerTextList: ArrayList<MarkerText>,
    private val impressionStats: List<ImpressionStatsObject>?,
    private val engagementPackage: EngagementPackageObject?
) : MarkerView(context, R.layout.view_impressions_marker) {

    /**
     * Binds the first child, which is the root of view_impressions_marker as inflated by
     * MarkerView.
     */
    private val binding = ViewImpressionsMarkerBinding.bind(getChildAt(0))

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally over the point and puts its bottom edge on it; a 200x80
        // marker is shifted by (-100, -80).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The x value is truncated to an index, so 2.7 reads item 2. An index at or past the
            // list size leaves the previous texts unchanged.
            val index = e.x.toInt()
            if (index < markerTextList.size) {
                // Paid impressions are shown only if some stats have paid impressions or there is a package
                if (!impressionStats?.filter { it.countPaidImpressions != 0 }
                        .isNullOrEmpty() || engagementPackage != null) {
                    // The paid line is filled when any stat has a nonzero countPaidImpressions or
                    // when a package exists.
                    binding.markerLayout.setBackgroundResource(R.drawable.widget_chart_marker)
                    binding.paidImpressionsText.text = markerTextList[index].paidImpressionsCount.toString() + " " + context.getString(R.string.common_message_paid_views)
                } else {
                    binding.paidImpressionsText.setGone()
                }
                binding.impressionsText.text = markerTextList[index].impressionsCount.toString() + " " + context.getString(R.string.common_message_views)
            }
            // Called for every non-null entry, including out-of-range ones, after the texts have
            // been updated.
            super.refreshContent(e, highlight)
        }
    }
}
