/*
 * Search row for one brand-and-model pair that tests queries against its title and renders that
 * title as HTML with matched runs highlighted. emboldenMatches normalizes the query into words.
 * markMatchedCharacters flags every title position a word covers. findMatchRanges merges those
 * flags into inclusive runs. embolden wraps each run in tags and the result is stored in
 * titleToShow. Equality covers id, title, brand and model only, not state or titleToShow.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.DomainObject
import java.util.BitSet

data class BrandsAndModelsFilterObject(
    val id: Long,
    val title: String,
    val brand: BrandObject,
    val model: ModelObject
) : DomainObject {
    var state = false

    /**
     * Reset to the plain title before each highlight, so markup from an earlier query never
     * accumulates.
     */
    var titleToShow = title

    fun emboldenMatches(query: String, darkColor: String?) {
        titleToShow = title
        // Drops empty pieces so no empty word reaches the search loop in markMatchedCharacters.
        val queryWords = CryptoUtils.translateAndLowercase(query).split("\\s".toRegex())
            .filter { it.isNotEmpty() }
        val indexSet = markMatchedCharacters(queryWords)
        val ranges = findMatchRanges(indexSet)

        titleToShow =
            embolden(ranges, darkColor)
    }

    private fun embolden(
        ranges: Set<Pair<Int, Int>>,
        darkColor: String?
    ): String {
        /**
         * Letters that connect afterwards to the next letter
         */
        val connectiveWords =
            "\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0647\u06cc"

        /**
         * Letters that connect back to the former letter
         */
        val connectedWords =
            "\u0627\u0622\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642\u06a9\u06af\u0644\u0645\u0646\u0648\u0647\u06cc\u0626"

        // Splitting on "" yields empty pieces at both ends around one piece per character, and
        // removing them aligns indices with BitSet positions, e.g. "ab" gives ["a","b"].
        var title = title.split("").toMutableList()
        title.removeAt(title.size - 1)
        title.removeAt(0)
        ranges.forEach { pair ->
            if (pair.first > 0 && connectiveWords.contains(title[pair.first - 1].last())) {
                title[pair.first - 1] = "${title[pair.first - 1]}\u200D"
                title[pair.first] = "\u200D${title[pair.first]}"
            }
            title[pair.first] =
                if (darkColor == null) "<b><font color=\"#{matchColorHex}\">${title[pair.first]}"
                else "<b><font color=\"$darkColor\">${title[pair.first]}"
            // A run ending at the last character has no following character to join.
            if (pair.second < title.size - 1) {
                if (connectiveWords.contains(title[pair.second].last()) && connectedWords.contains(
                        title[pair.second + 1].first()
                    )
                ) {
                    title[pair.second] = "${title[pair.second]}\u200D"
                    title[pair.second + 1] = "\u200D${title[pair.second + 1]}"
                }
            }
            // For a one-character run the same entry gets both the opening and closing tags.
            title[pair.second] = "${title[pair.second]}</font></b>"
        }

        return title.joinToString("")
    }

    /**
     * Finds sequences which are contiguous-true in marked characters
     */
    private fun findMatchRanges(indexSet: BitSet): Set<Pair<Int, Int>> {
        // Ranges are inclusive pairs, e.g. bits 1–4 and 6–7 set give (1,4) and (6,7).
        val ranges = mutableSetOf<Pair<Int, Int>>()

        var currentStart: Int? = null
        (0 until indexSet.size()).forEach { index ->
            if (indexSet[index] && currentStart == null)
                currentStart = index
            if (!indexSet[index] && currentStart != null) {
                ranges.add(Pair(currentStart!!, index - 1))
                currentStart = null
            }
        }

        if (currentStart != null)
            ranges.add(Pair(currentStart!!, indexSet.size() - 1))

        return ranges
    }

    /**
     * Mark title positions which are matched (equal) to the words in query
     */
    private fun markMatchedCharacters(queryWords: List<String>): BitSet {
        // Positions index the normalized title, so highlighting relies on normalization keeping
        // each character at the same index.
        val indexSet = BitSet(title.length)

        val lowercaseTitle = CryptoUtils.translateAndLowercase(title)
        queryWords.forEach { query ->
            var foundIndex = lowercaseTitle.indexOf(query)
            while (foundIndex > -1) {
                (foundIndex until (foundIndex + query.length)).forEach { charIndex ->
                    indexSet.set(charIndex)
                }
                // Advancing one step rather than by the word length also finds overlapping hits,
                // e.g. "aa" in "aaa" marks positions 0–2.
                foundIndex++
                foundIndex = lowercaseTitle.indexOf(query, foundIndex)
            }
        }

        return indexSet
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandsAndModelsFilterObject) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (brand != other.brand) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    /**
     * True only if every whitespace-separated piece is a substring of the normalized title. Pieces
     * are not filtered, so an empty query yields one empty piece and matches every title.
     */
    fun matches(query: String): Boolean {
        val subQueries = CryptoUtils.translateAndLowercase(query).split("\\s".toRegex())
        val lowercaseTitle = CryptoUtils.translateAndLowercase(title)
        subQueries.forEach {
            if (!lowercaseTitle.contains(it))
                return false
        }
        return true
    }

    companion object {
        fun fromModel(
            model: ModelObject,
            brand: BrandObject,
            title: String? = null
        ): BrandsAndModelsFilterObject {
            // Without an explicit title, joins the brand's category title and the model title with
            // a space. The model id becomes the row id.
            return BrandsAndModelsFilterObject(
                model.id,
                title
                    ?: "${brand.category.title} ${model.title}",
                brand,
                model
            ).apply {
                state = model.state
            }
        }
    }
}
