package usecase

/**
 * The second-level list: the children of [parentId], for the category [type] (placement).
 */
data class CategoryLevel2Params(
    val parentId: Long,
    val type: Int
)
