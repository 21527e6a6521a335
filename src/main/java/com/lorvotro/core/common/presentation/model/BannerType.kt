/*
 * Enumerates three banner kinds, INFO, WARNING and ERROR, with no behaviour.
 */
package com.lorvotro.core.common.presentation.model

enum class BannerType { INFO, WARNING, ERROR }
