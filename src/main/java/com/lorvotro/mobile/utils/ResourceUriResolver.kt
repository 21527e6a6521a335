package com.lorvotro.mobile.utils

import android.content.Context

/**
 * Fresco's URI of an app resource (used by the home category row): "" for no
 * resource (0).
 */
class ResourceUriResolver {

    fun resolve(context: Context, resId: Int): String =
            if (resId == 0) "" else "res://" + context.packageName + "/" + resId
}
