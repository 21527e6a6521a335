package app.chart

import org.junit.Assert.assertEquals
import org.junit.Test

class DayMonthFormatterTest {

    // The feedback chart's x labels: day over month, blank for a padding slot or a missing index.
    @Test
    fun labelsDayOverMonthAndBlanksPaddingAndMissingSlots() {
        val formatter = DayMonthFormatter(arrayListOf(5, -1, 23), arrayListOf("Jan", "", "Feb"))
        assertEquals(" 5\nJan", formatter.getFormattedValue(0f))
        assertEquals("", formatter.getFormattedValue(1f))
        assertEquals("23\nFeb", formatter.getFormattedValue(2.7f))
        assertEquals(" \n ", formatter.getFormattedValue(3f))
    }
}
