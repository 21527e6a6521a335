/*
 * Wraps a brand and model pair as a searchable filter entry with a display title. matches() checks
 * that each query token appears in the title once zero-width joiners are stripped.
 * emboldenMatches() rebuilds titleToShow as tag markup in three steps: query tokens become a
 * BitSet of matched positions, the BitSet becomes inclusive index ranges, and embolden() wraps
 * those ranges in tags, adding joiners where needed. titleToShow is mutable state kept between
 * calls.
 */
package com.lorvotro.domain.entity.carsearch

import com.lorvotro.core.common.general.extension.removeZwj
import com.lorvotro.domain.entity.DomainObject

import java.util.BitSet

data class CarFilterObject(
    val id: Long,
    val title: String,
    val brand: BrandObject,
    val model: ModelObject
) : DomainObject {
    companion object {
        // Persian letters that join to the letter after them
        private const val forwardConnectingCharacters =
            "\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0647\u06cc"

        // Persian letters that join to the letter before them
        private const val farsiConnectingCharacters =
            "\u0627\u0622\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0648\u0647\u06cc\u0626"

        private const val zwj = "\u200d"

        /**
         * The title falls back to the brand category title plus the model title, so "X" and "Y"
         * give "X Y". The model's state is copied because state is not a constructor parameter.
         */
        fun fromModel(
            model: ModelObject,
            brand: BrandObject,
            brandName: String? = null
        ): CarFilterObject {
            return CarFilterObject(
                id = model.id,
                title = brandName ?: "${brand.category.title} ${model.title}",
                brand = brand,
                model = model
            ).also { it.state = model.state }
        }
    }

    /**
     * Body properties such as this one and state are left out of the data-class equals, hashCode
     * and copy, so a copy starts again from title and false.
     */
    var titleToShow: String = this.title

    var state = false

    private fun embolden(matchRanges: Set<Pair<Int, Int>>): String {
        // Splitting on the empty string gives one element per character plus an empty first and
        // last element, so "ab" gives ["", "a", "b", ""], which the two removals trim. Keeping
        // each character as a string lets tags and joiners attach to it.
        val input = title.split("")
            .toMutableList()
            .apply {
                removeAt(lastIndex)
                removeAt(0)
            }

        matchRanges.forEach { range ->
            val matchStart = range.first
            val matchEnd = range.second

            // Zero-width joiners keep Persian letters joined across the inserted markup
            if (matchStart > 0) {
                if (input[matchStart - 1].last() in forwardConnectingCharacters) {
                    input[matchStart - 1] += zwj
                    input[matchStart] = zwj + input[matchStart]
                }
            }

            input[matchStart] = """<b><font color="#{matchColorHex}">""" + input[matchStart]
            // The closing side needs a following letter, and both the last matched letter and the
            // next one must be joining kinds.
            if (matchEnd < input.size - 1) {
                if (input[matchEnd].last() in forwardConnectingCharacters) {
                    if (input[matchEnd + 1].first() in farsiConnectingCharacters) {
                        input[matchEnd] += zwj
                        input[matchEnd + 1] = zwj + input[matchEnd + 1]
                    }
                }
            }

            input[matchEnd] = input[matchEnd] + "</font></b>"
        }

        return input.joinToString(separator = "")
    }

    private fun markMatchedCharacters(tokens: List<String>): BitSet {
        val bitSet = BitSet(title.length)
        val modifiedTitle = title.removeZwj()

        // Every occurrence is found, overlapping ones too, because the next search starts one past
        // the previous start, so "aa" in "aaa" sets bits 0 to 2.
        tokens.forEach { token ->
            var index = modifiedTitle.indexOf(token)

            while (index > -1) {
                (index until index + token.length).forEach { position ->
                    bitSet.set(position, true)
                }
                index = modifiedTitle.indexOf(token, startIndex = index + 1)
            }
        }

        return bitSet
    }

    /**
     * Turns runs of set bits into inclusive start and end pairs, so bits 2, 3, 4 and 7 give (2, 4)
     * and (7, 7).
     */
    private fun findMatchRanges(bitSet: BitSet): Set<Pair<Int, Int>> {
        val matchIndexRanges = mutableSetOf<Pair<Int, Int>>()

        var matchStart: Int? = null
        (0 until bitSet.size()).forEach { index ->
            val isCurrentCharacterPartOfMatch = bitSet.get(index)

            if (isCurrentCharacterPartOfMatch && matchStart == null) {
                matchStart = index
            }

            if (!isCurrentCharacterPartOfMatch && matchStart != null) {
                matchIndexRanges.add(Pair(matchStart!!, index - 1))
                matchStart = null
            }
        }

        // Closes a run that is still open when the scan ends.
        if (matchStart != null)
            matchIndexRanges.add(Pair(matchStart!!, bitSet.size() - 1))

        return matchIndexRanges
    }

    /**
     * Starts from the plain title on each call, so tags never stack up, and drops the empty tokens
     * that repeated spaces produce before marking.
     */
    fun emboldenMatches(newQuery: String) {
        titleToShow = this.title
        titleToShow = newQuery.removeZwj()
            .split("\\s".toRegex())
            .filter { token -> token.isNotEmpty() }
            .run { markMatchedCharacters(this) }
            .run { findMatchRanges(this) }
            .run { embolden(this) }
    }

    /**
     * Returns true when every query token occurs in the joiner-free title, in any order. Empty
     * tokens from split, as with an empty query, always match because contains("") is true.
     */
    fun matches(query: String): Boolean {
        val tokens = query.removeZwj()
            .split("\\s".toRegex())

        val modifiedTitle = title.removeZwj()

        return if (tokens.isNotEmpty()) {
            tokens.all { token ->
                modifiedTitle.contains(token)
            }
        } else true
    }
}
