package domain


interface CategoryRepository2 {
    fun categories(placement: Int, parentId: Long): Any
    fun brandsWithModels(id: Long): Any
}
