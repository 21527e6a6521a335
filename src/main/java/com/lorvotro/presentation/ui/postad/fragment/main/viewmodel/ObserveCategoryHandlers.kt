package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

/** The category chain's consumers (Function1Consumer kinds 0 to 3): each hands the value to its function. */
object ObserveCategoryHandlers {
    fun consumeWithFunctionTwo(function: (Any?) -> Unit, value: Any?) = function(value)
    fun consumeWithFunctionThree(function: (Any?) -> Unit, value: Any?) = function(value)
    fun consumeWithFunctionFour(function: (Any?) -> Unit, value: Any?) = function(value)
    fun consumeWithFunctionFive(function: (Any?) -> Unit, value: Any?) = function(value)
}
