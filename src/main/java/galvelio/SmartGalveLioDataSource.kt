package galvelio

import app.galvelio.GalveLioDataSource

/**
 * The name the price-check repository casts its data source to: the same GalveLioDataSource.
 */
typealias SmartGalveLioDataSource = GalveLioDataSource
