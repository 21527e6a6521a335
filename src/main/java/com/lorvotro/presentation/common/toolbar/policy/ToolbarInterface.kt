package com.lorvotro.presentation.common.toolbar.policy

/**
 * The actionable toolbar's policy under the name the delete-listing screen implements.
 */
typealias ToolbarInterface = ToolbarActionablePolicy
