/*
 * Holds one feature's display data: price texts, selection and enablement flags, and the sheet
 * content attached to it.
 */
package app.modal

import com.lorvotro.promotion.presentation.bradavel.FeatureItemDisplayState

data class ZaldeFenViewItem @JvmOverloads constructor(
    val uId: String,
    val id: Int,
    val title: String,
    val description: String,
    val price: String,
    val icon: String = "",
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isOriginallyEnabled: Boolean = isEnabled,
    val modal: ZaldeFenModalViewItem,
    val displayPrice: String = price,
    val additionalText: String = "",
    val isBump: Boolean = false,
    val isDefault: Boolean = false,
    val hasDiscount: Boolean = false,
    val key: String = "",
    val displayState: FeatureItemDisplayState = FeatureItemDisplayState.DEFAULT,
)
