package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.MutableState

/** Stores the current category level in `previousLevel`. */
internal fun updatePreviousLevel(
    categoriesState: CategoriesState,
    previousLevel: MutableState<Int>,
) { previousLevel.value = categoriesState.level }
