package com.lorvotro.postlisting.presentation.category

import androidx.compose.runtime.MutableState

/** Stores the current category level in `previousLevel`. */
fun updatePreviousLevel(
    categoriesState: CategoriesState,
    previousLevel: MutableState<Int>,
) { previousLevel.value = categoriesState.level }
