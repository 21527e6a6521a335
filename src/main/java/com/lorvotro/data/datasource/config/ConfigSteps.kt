package com.lorvotro.data.datasource.config

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.data.entity.model.remote.staticdata.config.Config
import com.lorvotro.domain.entity.ThemeOptionsObject
import okhttp3.ResponseBody
import timber.log.Timber

/** The response body as text. */
object ConfigResponsePostProcessor : (Any?) -> String {
    override fun invoke(body: Any?): String = (body as ResponseBody).string()
}

object ThemeOptionsResponsePostProcessor : (Any?) -> String {
    override fun invoke(body: Any?): String = (body as ResponseBody).string()
}

/** Only a config that parses is kept. */
object ConfigResponseFilter : (Any?) -> Boolean {
    override fun invoke(json: Any?): Boolean = Config.isParsableToConfig(json as String)
}

object ThemeOptionsResponseFilter : (Any?) -> Boolean {
    override fun invoke(json: Any?): Boolean = ThemeOptionsObject.isParsableToThemeOptions(json as String)
}

/** Stores the fetched config, which its observers then receive, and its BI and Clarity toggles, which the SDKs read. */
class ConfigLogger(private val owner: SmartGetConfigDataSource) : (Any?) -> Boolean {
    override fun invoke(json: Any?): Boolean {
        val preferences = owner.preferencesHelper as AppPreferences
        preferences.setConfig(json as String)
        Config.fromJsonStringToConfig(json)?.features?.let {
            preferences.setBiSdkToggle(it.isBiSdkEnabled)
            preferences.setClaritySdkToggle(it.isClaritySdkEnabled)
            // The post tab's switcher reads the new post-listing flow's flag under this key.
            preferences.sharedPreferences.edit().putBoolean("NEW_POST_LISTING", it.newPostListing).apply()
        }
        return true
    }
}

class ThemeOptionsLogger(private val owner: SmartGetConfigDataSource) : (Any?) -> Boolean {
    override fun invoke(json: Any?): Boolean {
        (owner.preferencesHelper as AppPreferences).setThemeOptions(json as String)
        return true
    }
}

/** A failed fetch keeps the stored config, marked as not newly fetched. */
class ConfigErrorLogger(private val owner: SmartGetConfigDataSource) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Timber.e(error as Throwable)
        (owner.preferencesHelper as AppPreferences).setConfig(null)
    }
}

class ThemeOptionsErrorLogger(private val owner: SmartGetConfigDataSource) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Timber.e(error as Throwable)
        (owner.preferencesHelper as AppPreferences).setThemeOptions(null)
    }
}
