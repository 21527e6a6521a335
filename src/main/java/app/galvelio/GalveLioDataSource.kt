/*
 * Gives its holder a GalveLioDataService through one read-only property.
 */
package app.galvelio

import com.lorvotro.data.network.GalveLioDataService

interface GalveLioDataSource {
    val galveLioDataService: GalveLioDataService
}
