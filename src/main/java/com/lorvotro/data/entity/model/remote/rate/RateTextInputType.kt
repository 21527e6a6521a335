/*
 * Payload for a free-text question, produced for type "input-text".
 */
package com.lorvotro.data.entity.model.remote.rate

import com.lorvotro.core.common.data.network.response.GenericType

data class RateTextInputType(val hint: String?, val name: String?) : GenericType
