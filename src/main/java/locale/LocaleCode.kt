package locale

import android.content.Context
import androidx.core.os.ConfigurationCompat

/** Language of the app's current locale ("fa", "en" ...), the folder of the category icons on the image host. */
fun Context.getLocaleCode(): String =
    ConfigurationCompat.getLocales(resources.configuration)[0]?.language ?: "fa"

/** The same, for callers that pass the context. */
@JvmName("localeCodeOf")
fun getLocaleCode(context: Context): String = context.getLocaleCode()
