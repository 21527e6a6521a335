/*
 * Carries two impression counts, total and paid, already formatted as strings.
 */
package app.chart

data class MarkerText(
    val impressionsCount : String,
    val paidImpressionsCount : String,
)
