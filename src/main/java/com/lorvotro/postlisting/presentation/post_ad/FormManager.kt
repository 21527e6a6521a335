package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.core.common.domain.usecase.GetCategoryWithAllParentsUseCase
import com.lorvotro.core.common.domain.usecase.GetLocationByIdUseCase
import com.lorvotro.postlisting.domain.usecase.GetCategoryAttributesUseCase
import com.lorvotro.postlisting.domain.usecase.GetCategoryStaticPlaceholdersUseCase
import com.lorvotro.postlisting.domain.usecase.GetFormGroupsUseCase
import com.lorvotro.postlisting.domain.usecase.GetOptionSourceAttributesUseCase
import com.lorvotro.postlisting.domain.usecase.GetStaticAttributesUseCase
import com.lorvotro.postlisting.domain.usecase.GetVirtualAttributesUseCase
import javax.inject.Inject

/**
 * Holds the post-ad form's use cases; the graph builds one per post-ad screen (LocationViewModelFactory
 * kind 1). Only the constructor is used by compiling code so far.
 */
class FormManager @Inject constructor(
    val getFormGroupsUseCase: GetFormGroupsUseCase,
    val getCategoryAttributesUseCase: GetCategoryAttributesUseCase,
    val getCategoryStaticPlaceholdersUseCase: GetCategoryStaticPlaceholdersUseCase,
    val getStaticAttributesUseCase: GetStaticAttributesUseCase,
    val getOptionSourceAttributesUseCase: GetOptionSourceAttributesUseCase,
    val getVirtualAttributesUseCase: GetVirtualAttributesUseCase,
    val getCategoryWithAllParentsUseCase: GetCategoryWithAllParentsUseCase,
    val getLocationByIdUseCase: GetLocationByIdUseCase
)
