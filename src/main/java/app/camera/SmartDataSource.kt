package app.camera

/**
 * The data source of SmartRepository; its users cast it to the class they need.
 */
interface SmartDataSource
