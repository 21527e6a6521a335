/*
 * Remote data model pairing a list of info content entries with an optional, nullable action
 * string.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import com.lorvotro.data.entity.model.remote.common.InfoContent

data class ZaldeFenInfo(val content: List<InfoContent>,
                           val action: String?)
