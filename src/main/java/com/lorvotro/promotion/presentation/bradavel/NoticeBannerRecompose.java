package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.notice.NoticeViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs NoticeBanner with the notice captured at the last composition.
 */
final class NoticeBannerRecompose implements Function2<Composer, Integer, Unit> {
    private final NoticeViewItem notice;
    private final int changed;

    NoticeBannerRecompose(NoticeViewItem notice, int changed) {
        this.notice = notice;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.NoticeBanner(notice, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
