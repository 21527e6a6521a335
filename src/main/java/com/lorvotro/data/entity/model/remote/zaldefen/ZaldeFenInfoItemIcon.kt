/*
 * Wraps one nullable string that Gson reads from the JSON key android.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import com.google.gson.annotations.SerializedName

data class ZaldeFenInfoItemIcon(
    @field:SerializedName("android") val url: String?
)
