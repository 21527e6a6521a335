/*
 * Restart callback that runs NoticeBanner again with the captured notice and flags, with the
 * lowest bit set to force recomposition.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.notice.NoticeViewItem

internal class NoticeBannerRecompose(
    private val notice: NoticeViewItem,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        NoticeBanner(notice, composer, updateChangedFlags(changed or 1))
    }
}
