package app.camera

/**
 * The local data (preferences and DAOs) that AppUrlUpdater clears and BackgroundTask reads.
 */
interface LocalDataSource
