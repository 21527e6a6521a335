/*
 * Wraps a mutable category list so it can travel as a GenericType payload.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.staticdata.Category

data class GenericCategory(var data: MutableList<Category>) : GenericType
