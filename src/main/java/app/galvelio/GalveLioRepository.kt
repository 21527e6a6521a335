package app.galvelio

import com.lorvotro.data.network.GalveLioDataService

import javax.inject.Inject

/**
 * GalveLioDataSource whose GalveLioDataService is supplied through javax.inject
 * constructor injection.
 */
class GalveLioRepository @Inject constructor(
    override val galveLioDataService: GalveLioDataService,
) : GalveLioDataSource
