/*
 * Bundles the query text, the from value and an optional parent category id that
 * GetCategorySuggestionUseCase2 reads.
 */
package app.category2

data class GetCategorySuggestionUseCaseParam(

    val query: String,
    val from: Int,
    val parentCategoryId: Long?
)
