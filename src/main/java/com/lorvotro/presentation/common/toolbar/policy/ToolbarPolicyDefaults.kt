package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/*
 * Default toolbar policy listeners for Kotlin callers; each returns the shared no-op object of its
 * policy member, like the numbered accessors of ToolbarPolicyKt.
 */

fun getActionableActionClickListener(): (View) -> Unit = IToolbarPolicyActionableActionClickListener

fun getActionableClearClickListener(): (View) -> Unit = IToolbarPolicyActionableOpenGalleryClickListener

fun getActionableClearFormClickListener(): (View) -> Unit = IToolbarPolicyActionableClearFormClickListener

fun getActionableCloseClickListener(): (View) -> Unit = IToolbarPolicyActionableCloseClickListener

fun getActionableHelpClickListener(): (View) -> Unit = IToolbarPolicyActionableHelpClickListener

fun getActionableMoreClickListener(): (View) -> Unit = IToolbarPolicyActionableMoreClickListener

fun getActionableNotNowClickListener(): (View) -> Unit = IToolbarPolicyActionableNotNowClickListener

fun getActionableOpenGalleryClickListener(): (View) -> Unit = IToolbarPolicyActionableOpenGalleryClickListener

fun getActionableSettingsClickListener(): (View) -> Unit = IToolbarPolicyActionableSettingsClickListener

fun getActionableShareClickListener(): (View) -> Unit = IToolbarPolicyActionableShareClickListener

fun getSearchableBackClickListener(): (View) -> Unit = IToolbarPolicySearchableBackClickListener

fun getSearchableClearClickListener(): (View) -> Unit = IToolbarPolicySearchableClearClickListener

fun getSearchableLocationClickListener(): (View) -> Unit = IToolbarPolicySearchableLocationClickListener

fun getSearchableSearchQuery(): (String) -> Unit = IToolbarPolicySearchableSearchQuery

fun getSearchableToMyChats(): () -> Unit = IToolbarPolicySearchableToMyChats

fun getSearchableToolbarClickListener(): (View) -> Boolean = IToolbarPolicySearchableToolbarClickListener

fun getSociableCallClickListener(): (View) -> Unit = IToolbarPolicySociableCallClickListener

fun getSociableHeaderClickListener(): (View) -> Unit = IToolbarPolicySociableHeaderClickListener

fun getSociableMoreClickListener(): (View) -> Unit = IToolbarPolicySociableMoreClickListener
