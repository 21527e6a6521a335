/*
 * Holds an injected preferences helper and exposes the store as a ChatsApi.
 */
package app.settings.store

import javax.inject.Inject

public class PreferencesStore @Inject constructor(
    val preferencesHelper: com.lorvotro.core.common.data.preferences.PreferencesStore,
) : ChatsApi
