package me.iwf.photopicker

/**
 * The phone numbers in an offer's description (used by the offer details'
 * description row, under the name that row gives it): [a] is the text, [b] each number with the
 * offset where it starts, in order.
 */
class c(private val text: String) {

    private val numbers: List<Pair<Int, String>> =
            PHONE.findAll(text).map { Pair(it.range.first, it.value) }.toList()

    fun a(): String = text

    fun b(): List<Pair<Int, String>> = numbers

    private companion object {
        /** Seven or more digits, Latin or Persian, optionally after a "+". */
        val PHONE = Regex("\\+?[0-9\u06F0-\u06F9]{7,}")
    }
}
