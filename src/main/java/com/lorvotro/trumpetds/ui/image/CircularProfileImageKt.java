package com.lorvotro.trumpetds.ui.image;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import request.LoadRequest;
import request.LoadRequestBuilder;

public abstract class CircularProfileImageKt {
    /**
     * Draws imgUrl clipped to a circle, crop-scaled, at size × size. size falls back to 48 dp when
     * its default bit is set.
     */
    public static final void CircularProfileImage(String imgUrl, float size, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(65786151);
        // Compose change flags: bit 0 of defaults means imgUrl is defaulted, bit 1 means size is defaulted
        int dirty;
        // Each parameter has a 3-bit change slot: imgUrl uses mask 0xe, size uses 0x70. In its
        // slot, 4/32 mean changed, 2/16 mean unchanged, and 6/0x30 are used when the value is
        // defaulted.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(imgUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sizeDefaulted = defaults & 2;
        if (sizeDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(size) ? 32 : 16;
        }
        // 0x5b keeps bit 0 plus the low two bits of each slot. 18 = 2 | 16 means both parameters
        // reported unchanged, so the body may be skipped.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The 48 dp default is applied only after the skip check, so a skipped call keeps
            // whatever it last drew.
            if (sizeDefaulted != 0) {
                size = Dp.constructor_impl(48);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(65786151, dirty, -1,
                        "com.lorvotro.trumpetds.ui.image.CircularProfileImage (CircleProfileImage.kt:20)");
            }
            LoadRequestBuilder builder = new LoadRequestBuilder(restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            builder.placeholderResId = 2131231419;
            builder.data = imgUrl;
            LoadRequest request = builder.build();
            restartComposer.startReplaceableGroup(604400642);
            coil.compose.m_2 painter = coil.compose.n_2.b(request, coil.compose.n_2.a(coil.compose.o_2.a, restartComposer), restartComposer, 0);
            restartComposer.endReplaceableGroup();
            ContentScale crop = ContentScale.Companion_2.getCrop();
            ImageKt.Image(painter, "Profile Picture",
                    ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion_2, size), RoundedCornerShapeKt.getCircleShape()),
                    null, crop, 0.0F, null, restartComposer, 24624, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing needs a restart. Otherwise the restart reruns with the same
        // imgUrl, size and flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CircleProfileImageKt$CircularProfileImage$1(imgUrl, size, changed, defaults));
        }
    }
}
