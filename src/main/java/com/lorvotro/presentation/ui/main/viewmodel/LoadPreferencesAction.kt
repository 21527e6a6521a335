/*
 * Runs once the config load completes: marks the main view model ready, then reads the stored web
 * chat flag, defaulting to false.
 */
package com.lorvotro.presentation.ui.main.viewmodel

import com.lorvotro.core.common.data.preferences.AppPreferences
import io.reactivex.functions.Action

class LoadPreferencesAction(private val viewModel: MainViewModel) : Action {
    override fun run() {
        viewModel.readyState.value = true
        viewModel.isWebChatEnabled = (viewModel.preferencesHelper as AppPreferences).sharedPreferences.getBoolean("IS_WEB_CHAT_ENABLED", false)
    }
}
