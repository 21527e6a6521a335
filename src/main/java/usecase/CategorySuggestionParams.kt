package usecase

/**
 * A category search: the typed [query] among the categories listed [from] a category list (its id
 * or placement type), under [parentCategoryId] when the list has a parent.
 */
data class CategorySuggestionParams(
    val query: String,
    val from: Int,
    val parentCategoryId: Long? = null
)
