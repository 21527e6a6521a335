package me.iwf.photopicker

/**
 * The phone numbers in an offer's description (used by the offer details'
 * description row): [fullText] is the text, [phoneNumbers] each number with the
 * offset where it starts, in order.
 */
class PhoneNumberText(private val text: String) {

    private val numbers: List<Pair<Int, String>> =
            PHONE.findAll(text).map { Pair(it.range.first, it.value) }.toList()

    fun fullText(): String = text

    fun phoneNumbers(): List<Pair<Int, String>> = numbers

    private companion object {
        /** Seven or more digits, Latin or Persian, optionally after a "+". */
        val PHONE = Regex("\\+?[0-9\u06F0-\u06F9]{7,}")
    }
}
