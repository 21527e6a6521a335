package com.lorvotro.presentation.adapter

/**
 * When a list asks for its next page: once it holds more than [minItems] items and a row within
 * [threshold] of the end is bound.
 */
data class LoadMoreConfig(val minItems: Int, val threshold: Int)
