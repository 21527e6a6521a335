package com.lorvotro.postlisting.presentation.category

/**
 * Default no-op callback.
 */
object CategoriesPage1 : () -> Unit {
    /**
     * Does nothing, for wherever a () -> Unit callback is required but no reaction is wanted.
     */
    override fun invoke() {}
}
