package com.lorvotro.postlisting.presentation.category

/**
 * Back from the current category level; one shared instance.
 */
internal object CategoryNoOpAction : CategoriesAction()
