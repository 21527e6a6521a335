package app.format

import com.lorvotro.core.common.general.extension.formatNumber

/**
 * A null price stays null; otherwise grouped digits as formatNumber writes them.
 */
fun Long?.formatPrice(): String? = this?.formatNumber()
