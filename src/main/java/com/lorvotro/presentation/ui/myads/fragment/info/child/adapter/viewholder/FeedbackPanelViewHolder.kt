/*
 * Binds one feedback panel row: the package totals, the active package's progress and end date,
 * and a paged bar chart of daily impressions. bind4 fills the text views and pads the stats list
 * with placeholder days to a whole number of pages, then calls setupChart. setupChart builds the x
 * labels and axis maximum for the page, sets the paging controls, and styles the chart. It calls
 * bindChart, which fills or updates two bar data sets. The holder keeps pageOffset, the label
 * lists, entryDetails and the animation flag between these calls, so they must run on the main
 * thread in that order.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.binding.ListItemBinding
import app.chart.DayMonthFormatter
import app.chart.MarkerText
import app.chart.MultiLineXAxisRenderer
import app.crypto.CryptoUtils
import app.ui.widget.ImpressionsMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.StackedValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.myad.EngagementPackageObject
import com.lorvotro.domain.entity.myad.FeedbackPanelObject
import com.lorvotro.domain.entity.myad.ImpressionStatsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getColorFromRes
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.DateParts

// The feedback panel layout's views, by the slots ListItemBinding fills for it (variant 1).
private val ListItemBinding.actionsLayout get() = cardView
private val ListItemBinding.chartPaidImpressionsImageView get() = photoView
private val ListItemBinding.chartPaidImpressionsTextView get() = titleText
private val ListItemBinding.daysSeparator get() = imageView
private val ListItemBinding.nextDays get() = subtitleText
private val ListItemBinding.previousDays get() = titleLabel
/**
 * Each cast getter throws ClassCastException on first access if the slot's view isn't of the cast
 * type.
 */
private val ListItemBinding.feedbackPanelBarChart get() = chart as BarChart
private val ListItemBinding.feedbackPanelActivePackageTitleTextView get() = extraText as AppCompatTextView
private val ListItemBinding.feedbackPanelActiveTabloTitleTextView get() = lastText as AppCompatTextView
private val ListItemBinding.feedbackPanelTabloCountHorizontalProgressBar get() = secondaryInput as ProgressBar
/**
 * These two are internal, not private, so code elsewhere in the module can reach them through the
 * binding.
 */
internal val ListItemBinding.feedbackPanelTabloHorizontalDividerView get() = dividerView
private val ListItemBinding.feedbackPanelDisplayedTabloTitleTextView get() = priceText as AppCompatTextView
internal val ListItemBinding.feedbackPanelExpireTextView get() = thumbnail as AppCompatTextView
private val ListItemBinding.feedbackPanelTotalTabloTitleTextView get() = footerView as AppCompatTextView

// The chart's x labels: the day number and the month's name of a "year/month/day" date.
private val DateParts.third get() = day.toIntOrNull() ?: -1
private fun DateParts.label() = monthName()

class FeedbackPanelViewHolder(view: View) : ViewHolderBase(view) {

    // Bound once per holder; every extension property above reads its views from this binding.
    internal val binding = ListItemBinding.bind(view)
    private val typeface = ResourcesCompat.getFont(itemView.context, R.font.iran_yekan_bold)

    // Index into the padded stats list of the first item on the shown page; starts at 0, and
    // bindChart slices with this field.
    internal var pageOffset = DEFAULT_OFFSET
    internal val pageSize = 5
    // Set by setupChart to 1.5 times the largest daily count, and used as the top of both y axes.
    private var axisMaxValue = DEFAULT_OFFSET
    // Day numbers and labels are cleared and refilled per setupChart call, one per bar, in the
    // same reversed order as the bars.
    private val dayNumbers = ArrayList<Int>()
    private val dayLabels = ArrayList<String>()
    // Filled by bindChart and handed by reference to the marker view, so clearing it also changes
    // what the marker reads.
    private val entryDetails: ArrayList<MarkerText> = arrayListOf()
    // Only the first setupChart on this holder animates; later page changes and rebinds redraw
    // without animation.
    private var shouldAnimate = true
    override fun getLayoutId(): Int = R.layout.adapter_my_ad_feedback

    // With a null panel the whole row is hidden; otherwise every section is bound and the chart is
    // drawn for the current pageOffset.
    fun bind4(feedbackPanel: FeedbackPanelObject?) {
        with(feedbackPanel) {
            if (this != null && feedbackPanel != null) {
                itemView.setVisible()
                totalPackageData?.run {
                    (binding.captionText as AppCompatTextView).text = impressions.toString()
                    (binding.descriptionText as AppCompatTextView).text = views.toString()
                    (binding.badgeText as AppCompatTextView).text = clicks.toString()
                }

                feedbackPanel.engagementPackage?.run {
                    binding.run {
                        feedbackPanelActivePackageTitleTextView.setVisible()
                        feedbackPanelActiveTabloTitleTextView.setVisible()
                        feedbackPanelTabloCountHorizontalProgressBar.setVisible()
                        feedbackPanelDisplayedTabloTitleTextView.setVisible()
                        feedbackPanelTotalTabloTitleTextView.setVisible()
                        feedbackPanelActiveTabloTitleTextView.text = title
                        // A null total or current becomes 0, so the bar shows empty rather than
                        // failing.
                        feedbackPanelTabloCountHorizontalProgressBar.max = total.orZero()
                        feedbackPanelTabloCountHorizontalProgressBar.progress = current.orZero()
                        feedbackPanelTotalTabloTitleTextView.text = total.toString()
                        feedbackPanelDisplayedTabloTitleTextView.text = itemView.context.getString(
                            R.string.published_date,
                            current
                        )
                        // Without an end date the hiding action is only created, never invoked.
                        endAt?.let { endAt ->
                            val dateFormatted = CryptoUtils.formatDate(endAt)
                            // A blank formatted date hides the expiry text and its divider instead
                            // of showing an empty date.
                            if (dateFormatted.isNotBlank()) {
                                feedbackPanelExpireTextView.setVisible()
                                feedbackPanelTabloHorizontalDividerView.setVisible()
                                val (day, month, year) = DateParts(dateFormatted)
                                feedbackPanelExpireTextView.text =
                                    itemView.context.getString(R.string.shown_until, "$day/$month/$year")
                            } else {
                                feedbackPanelExpireTextView.setGone()
                                feedbackPanelTabloHorizontalDividerView.setGone()
                            }
                        } ?: FeedbackPanelSetupActivePackageAction(this@FeedbackPanelViewHolder)
                    }
                } ?: binding.run {
                    feedbackPanelActivePackageTitleTextView.setGone()
                    feedbackPanelActiveTabloTitleTextView.setGone()
                    feedbackPanelTabloCountHorizontalProgressBar.setGone()
                    feedbackPanelDisplayedTabloTitleTextView.setGone()
                    feedbackPanelTotalTabloTitleTextView.setGone()
                    feedbackPanelTabloHorizontalDividerView.setGone()
                    feedbackPanelExpireTextView.setGone()
                }

                // Keeps days whose paid count isn't 0; a null paid count also passes, since null
                // != 0.
                val impList = feedbackPanel.impressionStatsList?.mapNotNull {
                    if (it.countPaidImpressions != 0) it else null
                }
                // The chart title and icon are hidden only when no day passed the filter above and
                // there is no active package.
                if (impList.isNullOrEmpty() && feedbackPanel.engagementPackage == null) {
                    binding.chartPaidImpressionsTextView.setGone()
                    binding.chartPaidImpressionsImageView.setGone()
                }

                binding.actionButton.setOnClickListener(PackageActionClickListener(this@FeedbackPanelViewHolder, 0))
                binding.tertiaryInput.setOnClickListener(PackageActionClickListener(this@FeedbackPanelViewHolder, 1))

                // Pad the list to a whole number of pages with empty placeholder entries.
                val statsList = feedbackPanel.impressionStatsList
                val items = statsList?.toMutableList() ?: mutableListOf()
                // For example, 7 stats give 7 rem 5 = 2, so the loop runs from 3 down to 1 and
                // adds 3 placeholders, making 10. A null list leaves remainder null, so nothing is
                // added.
                val remainder = statsList?.size?.rem(pageSize)
                if (remainder != null && remainder != 0) {
                    for (i in pageSize - remainder downTo 1) {
                        items.add(ImpressionStatsObject("SystemEmptyTimeString", 0, 0))
                    }
                }

                setupChart(items, pageOffset, pageSize, feedbackPanel.engagementPackage)
            } else itemView.setGone()
        }
    }

    // The bars come from the page slice [pageOffset, pageOffset + pageSize) of the padded list,
    // reversed, so x = 0 is the page's last item.
    private fun bindChart(displayItems: List<ImpressionStatsObject>) {

        val totalPaidImps = ArrayList<BarEntry>()
        val paidImps = ArrayList<BarEntry>()

        entryDetails.clear()
        // With 10 items and pageOffset 5, limit is 10, the slice holds items 5 to 9, and item 9
        // lands at x = 0.
        val limit = Math.min(pageOffset + pageSize, displayItems.size)
        val displayItems: List<ImpressionStatsObject> =
            displayItems.subList(pageOffset, limit).asReversed()

        displayItems.forEachIndexed { i, it ->

            val count = it.countImpressions?.plus(it.countPaidImpressions.orZero())?.toFloat()
                ?: 0f
            totalPaidImps.add(BarEntry(i.toFloat(), count))

            val countPaidImp = it.countPaidImpressions?.toFloat() ?: 0f
            // The paid bar sits at the same x as the total bar, so the two overlap rather than
            // stand side by side.
            paidImps.add(BarEntry(i.toFloat(), countPaidImp))

            val countImp = it.countImpressions.toString()
            val countPaidImps = it.countPaidImpressions.toString()
            entryDetails.add(MarkerText(countImp, countPaidImps))
        }

        val chart = binding.feedbackPanelBarChart

        val data = chart.data
        // On later calls the existing data sets are reused. Index 0 is the total set and index 1
        // the paid set, matching the order in which they are first added below.
        if (data != null && data.dataSetCount > 0) {
            val impsSet = data.getDataSetByIndex(0) as BarDataSet
            val paidImpSet = data.getDataSetByIndex(1) as BarDataSet

            impsSet.values = totalPaidImps
            impsSet.colors = totalPaidImps.map {
                itemView.context.getColorFromRes(
                    R.color.primary_200
                )
            }

            paidImpSet.values = paidImps
            paidImpSet.colors = paidImps.map { itemView.context.getColorFromRes(R.color.primary_400) }
            // Both notifications are needed so the data recomputes its min and max and the chart
            // picks up the new entries.
            data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {

            val totalPaidImpsSet = BarDataSet(totalPaidImps, "")
            totalPaidImpsSet.setDrawIcons(false)
            totalPaidImpsSet.stackLabels = arrayOf("")

            val paidImpsSet = BarDataSet(paidImps, "")
            paidImpsSet.setDrawIcons(false)
            paidImpsSet.stackLabels = arrayOf("")

            val dataSets = ArrayList<IBarDataSet>().apply {
                add(totalPaidImpsSet)
                add(paidImpsSet)
            }

            val barData = BarData(dataSets).apply {
                // Under the library's constructor this draws single values rather than stack
                // totals, with no suffix and one decimal place.
                setValueFormatter(StackedValueFormatter(false, "", 1))
                setValueTextColor(Color.WHITE)
                barWidth = 0.4f
            }

            chart.data = barData
        }

        // Fitting the bars adds half a bar width at each end, so edge bars aren't clipped.
        chart.setFitBars(true)
        chart.invalidate()
    }

    // bindChart slices with the pageOffset field, not this parameter, so the bars follow the field
    // while the labels and paging controls follow the argument.
    internal fun setupChart(
        displayItems: List<ImpressionStatsObject>,
        pageOffset: Int,
        pageSize: Int,
        engagementPackage: EngagementPackageObject?
    ) {
        // For example, days (40, 10) and (20, 30) give maxima 40 and 30, so axisMaxValue = (40 *
        // 1.5).toInt() = 60. 25 gives 37 after truncation, and an empty list gives 0.
        val maxValues = displayItems.map {
            maxOf(
                it.countImpressions.orZero(),
                it.countPaidImpressions.orZero()
            )
        }

        axisMaxValue = (maxValues.maxOrNull().orZero() * 1.5).toInt()
        dayNumbers.clear()
        dayLabels.clear()

        val limit = Math.min(pageOffset + pageSize, displayItems.size)
        val pageItems: List<ImpressionStatsObject> =
            displayItems.subList(pageOffset, limit).asReversed()

        // Placeholder days get -1 and an empty label, so padded slots show no date.
        for (item in pageItems) {
            when (item.date) {
                "SystemEmptyTimeString" -> {
                    dayNumbers.add(-1)
                    dayLabels.add("")
                }
                else -> {
                    DateParts(item.date).let {
                        dayNumbers.add(it.third)
                        dayLabels.add(it.label())
                    }
                }
            }
        }

        binding.run {

            // Paging controls appear only when the padded list exceeds a page. For example,
            // 10 items give 10 > 5 and show the controls, while 5 items give 5 > 5 and hide them.
            val canChoosePage = displayItems.size > pageSize
            actionsLayout.setVisibleOrGone(canChoosePage)

            // With 15 items: offset 0 shows only previousDays, offset 5 shows both with the
            // separator, and offset 10 (limit 15) shows only nextDays.
            val hasPreviousPage = pageOffset != DEFAULT_OFFSET
            nextDays.setVisibleOrGone(hasPreviousPage)

            previousDays.setVisibleOrGone(limit < displayItems.size)

            daysSeparator.setVisibleOrGone(previousDays.isVisible && nextDays.isVisible)
            // Each listener gets the same padded list and package this call used, plus 0 or 1 for
            // its direction.
            previousDays.setOnClickListener(PagingClickListener(this@FeedbackPanelViewHolder, displayItems, engagementPackage, 0))
            nextDays.setOnClickListener(PagingClickListener(this@FeedbackPanelViewHolder, displayItems, engagementPackage, 1))

            // This first fill must come before the x axis setup, which reads data.xMin and
            // data.xMax from the chart's data.
            bindChart(displayItems)

            feedbackPanelBarChart.description.isEnabled = false
            feedbackPanelBarChart.setPinchZoom(false)
            feedbackPanelBarChart.setScaleEnabled(false)
            feedbackPanelBarChart.isDragEnabled = false
            feedbackPanelBarChart.isDoubleTapToZoomEnabled = false
            feedbackPanelBarChart.setDrawGridBackground(false)
            feedbackPanelBarChart.setDrawBarShadow(false)
            feedbackPanelBarChart.setDrawValueAboveBar(false)
            feedbackPanelBarChart.setHighlightFullBarEnabled(false)

            val leftAxis = feedbackPanelBarChart.axisLeft
            leftAxis.setDrawGridLines(false)
            leftAxis.setDrawAxisLine(false)
            leftAxis.axisMinimum = 0f
            leftAxis.axisMaximum = axisMaxValue.toFloat()
            leftAxis.isEnabled = false

            val rightAxis = feedbackPanelBarChart.axisRight
            rightAxis.setDrawGridLines(true)
            rightAxis.setDrawAxisLine(false)
            rightAxis.axisMinimum = 0f
            rightAxis.axisMaximum = axisMaxValue.toFloat()
            rightAxis.isEnabled = true
            rightAxis.yOffset = 0f
            rightAxis.spaceMin = 1f
            rightAxis.granularity = 1f
            rightAxis.labelCount = 6
            rightAxis.textColor = feedbackPanelBarChart.context.getColorFromRes(R.color.grey500)
            rightAxis.textSize = 13f
            rightAxis.typeface = typeface

            val xAxis = feedbackPanelBarChart.xAxis
            xAxis.setDrawGridLines(false)
            xAxis.setCenterAxisLabels(false)
            // With 5 bars at x 0 to 4, the axis spans -0.5 to 4.5, leaving half a slot of room at
            // each edge.
            xAxis.axisMinimum = feedbackPanelBarChart.data.xMin - .5f
            xAxis.axisMaximum = feedbackPanelBarChart.data.xMax + .5f
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.granularity = 1f
            xAxis.textColor = Color.BLACK
            xAxis.textSize = 13f
            xAxis.typeface = typeface
            xAxis.yOffset = 10f
            xAxis.xOffset = 0f
            xAxis.valueFormatter = DayMonthFormatter(dayNumbers, dayLabels)
            xAxis.labelCount = 8

            xAxis.textColor = feedbackPanelBarChart.context.getColorFromRes(R.color.grey300)

            feedbackPanelBarChart.setExtraRightOffset(0f)
            feedbackPanelBarChart.setExtraBottomOffset(35f)
            feedbackPanelBarChart.moveViewToX(10f)

            // With a full page this is 5, so the view is moved to x = 5 on the right axis after
            // the earlier move to 10.
            val xScaleSize = dayNumbers.size.toFloat()
            feedbackPanelBarChart.moveViewTo(xScaleSize, 0f, YAxis.AxisDependency.RIGHT)

            val legend: Legend = feedbackPanelBarChart.legend
            legend.isEnabled = false
            // The marker receives entryDetails by reference, so it shows the counts of the latest
            // bindChart fill, along with the whole padded list.
            val markerView: MarkerView =
                ImpressionsMarkerView(itemView.context, entryDetails, displayItems, engagementPackage)
            markerView.chartView = feedbackPanelBarChart
            feedbackPanelBarChart.marker = markerView

            // The renderer uses the right axis transformer, the axis that is enabled and drawn.
            feedbackPanelBarChart.setXAxisRenderer(
                MultiLineXAxisRenderer(
                    feedbackPanelBarChart.viewPortHandler,
                    feedbackPanelBarChart.xAxis,
                    feedbackPanelBarChart.getTransformer(YAxis.AxisDependency.RIGHT)
                )
            )

            // A visible range fixed at 5 equals pageSize, so exactly one page of bars fills the
            // chart without scrolling.
            feedbackPanelBarChart.setMaxVisibleValueCount(5)
            feedbackPanelBarChart.setVisibleXRangeMaximum(5f)
            feedbackPanelBarChart.setVisibleXRangeMinimum(5f)

            if (shouldAnimate) {
                shouldAnimate = false
                feedbackPanelBarChart.animateY(1000)
            }

            // Clears any selected bar, so a marker from the previous page or bind doesn't stay on
            // screen.
            feedbackPanelBarChart.highlightValue(null)

            // This refills the data sets after the axes are configured. With the same field
            // pageOffset and list, it yields the same entries and entryDetails as the first fill.
            bindChart(displayItems)
        }
    }

    companion object {
        /**
         * 0 is both the first page's offset and the initial axis maximum; an offset equal to it
         * hides nextDays.
         */
        private const val DEFAULT_OFFSET = 0
    }
}
