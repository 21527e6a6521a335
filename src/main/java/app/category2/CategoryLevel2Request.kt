package app.category2

/** The parent category whose children to list, and the category type (placement) to list them for. */
data class CategoryLevel2Request(val parentId: Long, val categoryId: Int)
