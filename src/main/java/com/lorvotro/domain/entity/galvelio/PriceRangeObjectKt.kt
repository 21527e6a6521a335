/*
 * Helpers over a list of ranges that take its minimum from the first range and its maximum from
 * the last, used to find the range holding a price and to map prices to and from 0–100 positions.
 */
@file:JvmName("PriceRangeObjectKt")

package com.lorvotro.domain.entity.galvelio

import com.lorvotro.domain.entity.galvelio.PriceRangeObject.PriceRangeType
import kotlin.math.max
import kotlin.math.min

/**
 * Ranges are open at from and closed at to; includeFrom also admits price == from.
 */
fun PriceRangeObject.check(price: Long, includeFrom: Boolean) =
    ((from < price) && (price <= to)) || (includeFrom && from == price)

@JvmOverloads
fun List<PriceRangeObject>.distance(type: PriceRangeType? = null) =
    filter(type).max() - filter(type).min()

@JvmOverloads
fun List<PriceRangeObject>.max(type: PriceRangeType? = null) =
    filter(type).map { it.to }.lastOrNull() ?: 0

@JvmOverloads
fun List<PriceRangeObject>.min(type: PriceRangeType? = null) =
    filter(type).map { it.from }.firstOrNull() ?: 0

/**
 * Only API ranges count: the lowest also takes its own from, and the highest also takes any price
 * above its to; e.g. for (0,100] and (100,200], prices 0 and 100 give the first range and 250 the
 * second.
 */
fun List<PriceRangeObject>.find(price: Long) =
    filter(PriceRangeType.API).find {
        it.check(price, it.from == min(PriceRangeType.API))
                || (it.to == max(PriceRangeType.API) && price >= it.to)
    }

fun List<PriceRangeObject>.percentify(price: Long) =
    min(100.0, max(0.0, (price - min()).toDouble() / distance() * 100))

fun List<PriceRangeObject>.depercentify(position: Int): Long {

    // Uses integer division; e.g. min 0, distance 1000000 and position 37 give 370000, which
    // rounds to 400000 because the remainder 70000 exceeds half the granularity, while an exact
    // half rounds down.
    val devicePrice = min() + (position * distance()) / 100

    return if (devicePrice >= GalveLio.Config.PriceGranularity) {

        val rem = devicePrice % GalveLio.Config.PriceGranularity
        val result = devicePrice - rem

        if (rem > GalveLio.Config.PriceGranularity / 2) result + GalveLio.Config.PriceGranularity
        else result

    } else {

        devicePrice

    }

}

fun List<PriceRangeObject>.filter(type: PriceRangeType? = null) =
    filter {
        type?.equals(it.type) ?: true
    }
