package com.lorvotro.presentation.common.util

/**
 * The day, month and year of a "year/month/day" date, as formatJalaliDate writes it. A missing
 * date, or a missing part, gives empty strings.
 */
data class DateParts(val day: String, val month: String, val year: String) {

    constructor(date: String?) : this(part(date, 2), part(date, 1), part(date, 0))

    /** The solar month's name; a month number outside 1..12 is returned as it is. */
    fun monthName(): String = MONTH_NAMES.getOrElse((month.toIntOrNull() ?: 0) - 1) { month }

    companion object {
        private fun part(date: String?, index: Int) = date?.split("/")?.getOrNull(index).orEmpty()

        private val MONTH_NAMES = listOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
    }
}
