package app.text

/**
 * Finds the phone numbers written in a listing's description: each detection is the number's place in the text and
 * the number itself (the index a description tap carries picks one).
 */
class DescriptionParser(private val text: String) {

    var isParsed = false
        private set

    val pendingDetections = mutableListOf<Pair<IntRange, String?>>()

    fun parse() {
        PHONE.findAll(text).forEach { pendingDetections.add(it.range to it.value.filter { c -> c.isDigit() || c == '+' }) }
        isParsed = true
    }

    private companion object {
        val PHONE = Regex("\\+?\\d[\\d -]{6,}\\d")
    }
}
