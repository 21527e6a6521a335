package com.lorvotro.data.repository

import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.entity.model.remote.galvelio.GalveLio
import com.lorvotro.domain.entity.galvelio.GalveLio as GalveLioObject
import com.lorvotro.domain.entity.galvelio.PriceRangeObject
import app.galvelio.GalveLioDataSource
import io.reactivex.Single
import repository.PriceControlRepositoryContract
import javax.inject.Inject

class GalveLioRepositoryImpl @Inject constructor(
    val dataSourceLoadConfig: LoadConfigDataSource,
    val dataSourceGalveLio: GalveLioDataSource
) : PriceControlRepositoryContract {

    override fun config(categoryIds: List<Long>) = loadConfig(categoryIds)

    /**
     * Only the first config emission is used. The price-control entry is the first one whose
     * category is among categoryIds; with none, an empty config that monitors no attribute.
     */
    fun loadConfig(categoryIds: List<*>): Single<GalveLioObject.Config> =
        dataSourceLoadConfig.loadConfig(true).firstOrError()
            .map { holder ->
                val ids = categoryIds.map { it.toString() }
                val config = holder.config.galveLio?.firstOrNull { it.onCategory.toString() in ids }
                if (config == null) GalveLioObject.Config()
                else GalveLioObject.Config(config.onCategory, config.onAttribute, config.sendAttributeIds, config.sendAttributeGroupNames)
            }

    /**
     * attributes maps attribute ids to the entered values; each pair becomes one request item.
     */
    override fun check(attributes: Map<*, *>): Single<GalveLioObject.Response> =
        dataSourceGalveLio.galveLioDataService.check(
            attributes.map { GalveLio.Request(it.key.toString().toInt(), it.value.toString()) }
        ).map { response ->
            GalveLioObject.Response(
                response.suggestedPrice,
                response.ranges?.map { PriceRangeObject(it.color, it.from, it.to, it.icon, it.label) }
            )
        }
}
