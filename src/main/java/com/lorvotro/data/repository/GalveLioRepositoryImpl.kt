package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.entity.model.remote.galvelio.GalveLio
import app.galvelio.GalveLioDataSource
import galvelio.SmartGalveLioDataSource
import repository.PriceControlRepositoryContract
import javax.inject.Inject

class GalveLioRepositoryImpl @Inject constructor(
    val dataSourceLoadConfig: LoadConfigDataSource,
    val dataSourceGalveLio: GalveLioDataSource
) : PriceControlRepositoryContract {
    /**
     * Only the first config emission is used. If the stream completes without one, firstOrError
     * fails with NoSuchElementException.
     */
    override fun config(categoryIds: List<Long>) =
        (dataSourceLoadConfig as SmartLoadConfigDataSource).observeConfig(true).firstOrError()
            .map {
                val attributes = it.mapToDomain().attributes?.toMutableList()
                // Attributes are matched by the exact titles "Price" and "Currency". A missing
                // match or null attributes gives null, but a match of another type throws
                // ClassCastException.
                val priceModel = attributes?.find { it?.title == "Price" } as PriceModelObject?
                val currencyModel = attributes?.find { it?.title == "Currency" } as CurrencyModelObject?
                ConfigRequestObject(
                    currencyModelObject = currencyModel,
                    priceModelObject = priceModel,
                    categoryIds = categoryIds
                )
            }

    override fun check(attributes: Map<String, GalveLioRequestObject.Response>) =
        (dataSourceGalveLio as SmartGalveLioDataSource).galveLioDataService.check(
            GalveLio.Request.from(
                attributes
            )
        )
            .map { it.toGalveLioResponseObject() }
}
