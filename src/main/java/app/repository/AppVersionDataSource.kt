package app.repository

/**
 * The app-version data source (server version info and the stored version preferences).
 */
interface AppVersionDataSource
