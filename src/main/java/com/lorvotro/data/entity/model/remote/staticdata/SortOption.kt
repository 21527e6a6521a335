package com.lorvotro.data.entity.model.remote.staticdata

import J0.c

data class SortOption(
    @c("optionID") val id: Long,
    @c("title") val title: String
)
