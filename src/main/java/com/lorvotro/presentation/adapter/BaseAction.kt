package com.lorvotro.presentation.adapter

/**
 * The click actions that lists and Epoxy items emit are adapter items: one type under two names.
 */
typealias BaseAction = AdapterItem
