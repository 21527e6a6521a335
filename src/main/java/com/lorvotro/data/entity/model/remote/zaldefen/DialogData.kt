/*
 * Remote dialog payload whose image, description and action may be null, while the content list
 * may not.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import com.lorvotro.data.entity.model.remote.common.InfoContent

data class DialogData(
   val image: String?,
   val description: String?,
   val content: List<InfoContent>,
   val action: String?
)
