package app.settings.store

/**
 * The chat settings store that ChatsRepositoryImpl holds (a PreferencesStore); its users cast it.
 */
interface ChatsApi
