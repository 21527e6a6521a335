/*
 * Top-level getters that each hand back one of the shared toolbar listener objects, so callers get
 * the same instance that the policy interfaces use as defaults. Several getters share one object,
 * so replacing an object changes every getter that returns it. The getters named Actionable mostly
 * return the type (Any) -> Unit. The others return a type fitted to their use: (View) -> Unit,
 * (String) -> Unit for the query, () -> Unit for my-chats, and (View) -> Boolean for the toolbar
 * click.
 */
package com.lorvotro.presentation.common.toolbar.policy

import android.view.View

/*
 * Default toolbar policy listeners for Kotlin callers; each returns the shared no-op object of its
 * policy member, like the numbered accessors of ToolbarPolicyKt.
 */

fun getActionableActionClickListener(): (Any) -> Unit = IToolbarPolicyActionableActionClickListener

/**
 * Returns the open-gallery object, the same one returned by getActionableOpenGalleryClickListener
 * and used by ToolbarActionablePolicy.clearClickListener.
 */
fun getActionableClearClickListener(): (Any) -> Unit = IToolbarPolicyActionableOpenGalleryClickListener

fun getActionableClearFormClickListener(): (Any) -> Unit = IToolbarPolicyActionableClearFormClickListener

/**
 * The same close object is also returned by getActionableCrossClickListener and closeClickPolicy.
 */
fun getActionableCloseClickListener(): (Any) -> Unit = IToolbarPolicyActionableCloseClickListener

fun getActionableHelpClickListener(): (Any) -> Unit = IToolbarPolicyActionableHelpClickListener

fun getActionableMoreClickListener(): (Any) -> Unit = IToolbarPolicyActionableMoreClickListener

fun getActionableNotNowClickListener(): (Any) -> Unit = IToolbarPolicyActionableNotNowClickListener

fun getActionableOpenGalleryClickListener(): (Any) -> Unit = IToolbarPolicyActionableOpenGalleryClickListener

fun getActionableSettingsClickListener(): (Any) -> Unit = IToolbarPolicyActionableSettingsClickListener

fun getActionableShareClickListener(): (Any) -> Unit = IToolbarPolicyActionableShareClickListener

// The shop page's cross (close), back and secondary defaults.
fun getActionableCrossClickListener(): (Any) -> Unit = IToolbarPolicyActionableCloseClickListener

/**
 * Returns the searchable back object, as getSearchableBackClickListener and backClickPolicy do,
 * and is typed (View) -> Unit.
 */
fun getActionableOnBackClickListener(): (View) -> Unit = IToolbarPolicySearchableBackClickListener

/**
 * The secondary slot gets the edit object.
 */
fun getActionableSecondaryClickListener(): (View) -> Unit = IToolbarPolicyActionableEditClickListener

fun getSearchableBackClickListener(): (View) -> Unit = IToolbarPolicySearchableBackClickListener

fun getSearchableClearClickListener(): (View) -> Unit = IToolbarPolicySearchableClearClickListener

fun getSearchableLocationClickListener(): (View) -> Unit = IToolbarPolicySearchableLocationClickListener

/**
 * The listener receives the query text.
 */
fun getSearchableSearchQuery(): (String) -> Unit = IToolbarPolicySearchableSearchQuery

fun getSearchableToMyChats(): () -> Unit = IToolbarPolicySearchableToMyChats

/**
 * Unlike the other getters, this listener returns a Boolean.
 */
fun getSearchableToolbarClickListener(): (View) -> Boolean = IToolbarPolicySearchableToolbarClickListener

fun getSociableCallClickListener(): (View) -> Unit = IToolbarPolicySociableCallClickListener

fun getSociableHeaderClickListener(): (View) -> Unit = IToolbarPolicySociableHeaderClickListener

fun getSociableMoreClickListener(): (View) -> Unit = IToolbarPolicySociableMoreClickListener

/**
 * Search reuses the searchable clear object, as searchClickPolicy does.
 */
fun getActionableSearchClickListener(): (View) -> Unit = IToolbarPolicySearchableClearClickListener

/**
 * The Policy getters reuse existing objects: filter returns help, menu returns more, save returns
 * action, delete returns clear-form, and title returns the sociable header.
 */
fun backClickPolicy(): (View) -> Unit = IToolbarPolicySearchableBackClickListener

fun closeClickPolicy(): (View) -> Unit = IToolbarPolicyActionableCloseClickListener

fun shareClickPolicy(): (View) -> Unit = IToolbarPolicyActionableShareClickListener

fun searchClickPolicy(): (View) -> Unit = IToolbarPolicySearchableClearClickListener

fun filterClickPolicy(): (View) -> Unit = IToolbarPolicyActionableHelpClickListener

fun menuClickPolicy(): (View) -> Unit = IToolbarPolicyActionableMoreClickListener

fun saveClickPolicy(): (View) -> Unit = IToolbarPolicyActionableActionClickListener

fun deleteClickPolicy(): (View) -> Unit = IToolbarPolicyActionableClearFormClickListener

fun titleClickPolicy(): (View) -> Unit = IToolbarPolicySociableHeaderClickListener
