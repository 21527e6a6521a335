/*
 * Labels an x index as its day, padded to two characters, above its month.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

class DayMonthFormatter(val daysList: ArrayList<Int>, val monthList: ArrayList<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return try {
            // Day -1 gives empty text; an index outside either list gives a blank two-line label.
            if (daysList[value.toInt()] != -1)
                daysList[value.toInt()].toString().padStart(2) + "\n" + monthList[value.toInt()]
            else
                ""
        } catch (e: Exception) {
            " \n "
        }
    }
}
