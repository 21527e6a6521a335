package com.lorvotro.postlisting.presentation.category

/**
 * What the category page asks of CategoriesViewModel.handleAction.
 */
internal sealed class CategoriesAction
