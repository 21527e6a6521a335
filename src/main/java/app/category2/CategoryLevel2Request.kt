package app.category2

/**
 * Asks for the child categories of [parentId] at the placement [categoryId] (the screen kind that
 * opened the picker, e.g. 101 post-ad, 104 search). Written from its callers (CategoryLevel2 and
 * CategoryLevel3 view models, GetCategoryItemsUseCase).
 */
data class CategoryLevel2Request(val parentId: Long, val categoryId: Int)
