/*
 * Holds the five inputs of a location search with value semantics: instances with equal fields
 * compare equal and hash alike, so they can serve as map keys.
 */
package app.search

class SearchLocationsParams(
    @JvmField val searchText: String,
    @JvmField val parentId: Long?,
    @JvmField val parentLevel: Int,
    @JvmField val startLevel: Int,
    @JvmField val endLevel: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchLocationsParams) {
            return false
        }
        return searchText == other.searchText && parentId == other.parentId && parentLevel == other.parentLevel && startLevel == other.startLevel && endLevel == other.endLevel
    }

    override fun hashCode(): Int {
        val hashCode = searchText.hashCode() * 31
        val l = parentId
        // A null parentId adds 0, and overflow wraps; e.g. a text hashing to 2, a null parentId
        // and levels 1, 2, 3 give ((62*31+1)*31+2)*31+3 = 1848068.
        return (((hashCode + (l?.hashCode() ?: 0)) * 31 + parentLevel) * 31 + startLevel) * 31 + endLevel
    }

    override fun toString(): String {
        return StringBuilder("SearchLocationsParams(searchText=").append(searchText)
            .append(", parentId=").append(parentId).append(", parentLevel=").append(parentLevel)
            .append(", startLevel=").append(startLevel).append(", endLevel=")
            .append(endLevel).append(')').toString()
    }
}
