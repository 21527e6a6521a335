/*
 * Implements many single-method callback interfaces from ExoPlayer, Firebase, Material, RxJava and
 * Sentry in one class. The kind value given at construction chooses the branch wherever a method
 * switches on it. Methods with a single target ignore kind. Each branch casts its arguments to the
 * type its target expects, so the kind and the argument type must agree or a ClassCastException is
 * thrown.
 */
package com.google.android.exoplayer2.metadata.id3

import app.location.SerpFilterState
import android.content.Context
import android.os.Bundle
import android.text.Editable
import transport.EventPayloadEncoder
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.lorvotro.core.common.data.db.entity.OwnCityEntity
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import io.sentry.Hint
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions

class SwitchedCallbackAdapter(val kind: Int) : Id3Decoder.FramePredicate,
        Bundleable.Creator<Bundleable>,
        ChunkExtractor.Factory,
        CacheKeyFactory, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Context>,
        OnSuccessListener<Any>, BiFunction<Any, Any, Any>, Predicate<Any>,
        EventPayloadEncoder, SuccessContinuation<Any?, Any?>, ScopeCallback,
        OnCompleteListener<Any>, SentryAndroidOptions.BeforeCaptureCallback {

    /**
     * Passes the four frame id parts and the major version straight to Id3Decoder.a and returns
     * its answer.
     */
    override fun evaluate(
            majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int
    ): Boolean {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3)
    }

    /**
     * Every scope passed in has its level set to ERROR, whatever it held before.
     */
    override fun run(scope: IScope) {
        scope.level = SentryLevel.ERROR
    }

    /**
     * The argument must be a PerfMetric; it is turned into its serialized byte form.
     */
    override fun apply(t: Any): Any {
        return (t as PerfMetric).toByteArray()
    }

    /**
     * Kinds 11, 12 and 13 map to c, b and d; any other kind, such as 0, reaches a. The context is
     * passed on as given, null included.
     */
    override fun extract(context: Context?): String {
        return when (kind) {
            11 -> FirebaseCommonRegistrar.c(context)
            12 -> FirebaseCommonRegistrar.b(context)
            13 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    /**
     * Kind 17 needs an InstallationIdResult argument, while 18 and every other kind need a
     * Boolean.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            17 -> InAppMessageStreamManager.r(value as InstallationIdResult)
            18 -> InAppMessageStreamManager.g(value as Boolean)
            else -> InAppMessageStreamManager.B(value as Boolean)
        }
    }

    /**
     * Kinds 1, 2, 5, 6 and 8 pick their own factory; any other kind, such as 3, goes to
     * VideoSize.a.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            1 -> AdPlaybackState.a(bundle)
            2 -> AdPlaybackState.AdGroup.a(bundle)
            5 -> Cue.a(bundle)
            6 -> CueGroup.a(bundle)
            8 -> ColorInfo.a(bundle)
            else -> VideoSize.a(bundle)
        }
    }

    /**
     * The value must be a non-null String, since the cast to String fails on null.
     */
    override fun onSuccess(value: Any?) {
        FirebaseInAppMessaging.b(value as String)
    }

    /**
     * Kind 16 builds an InstallationIdResult from a String and a token result. Kind 26 pairs two
     * lists. Any other kind pairs a SerpFilterState with an OwnCityEntity, in that order.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            16 -> InstallationIdResult.create(t1 as String, t2 as InstallationTokenResult)
            26 -> t1 as List<*> to t2 as List<*>
            else -> t1 as SerpFilterState to t2 as OwnCityEntity
        }
    }

    /**
     * The length count comes entirely from TextInputLayout.a.
     */
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.a(editable);
    }

    override fun onComplete(task: Task<Any>) {}

    /**
     * The cache key is whatever a_2.a produces for the data spec.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec)
    }

    /**
     * Kind 21 expects a ConfigContainer. Kind 22 and every other kind expect a FetchResponse but
     * call different targets, e and f.
     */
    override fun then(task: Any?): Task<Any?> {
        return when (kind) {
            21 -> FirebaseRemoteConfig.c(task as ConfigContainer)
            22 -> FirebaseRemoteConfig.e(task as ConfigFetchHandler.FetchResponse)
            else -> FirebaseRemoteConfig.f(task as ConfigFetchHandler.FetchResponse)
        }
    }

    /**
     * Kind 3 builds a bundled extractor; any other kind builds one based on MediaParser, with the
     * same six arguments.
     */
    override fun createProgressiveMediaExtractor(
            trackType: Int, format: Format, flag: Boolean, formats: MutableList<Format>?, output: TrackOutput?, playerId: PlayerId
    ): ChunkExtractor? {
        return when (kind) {
            3 -> BundledChunkExtractor.a(trackType, format, flag, formats, output, playerId)
            else -> MediaParserChunkExtractor.a(trackType, format, flag, formats, output, playerId)
        }
    }

    /**
     * The answer is the event's own crashed flag.
     */
    override fun execute(
            event: SentryEvent, hint: Hint, isCrash: Boolean
    ): Boolean {
        return when (kind) {
            28 -> event.isCrashed
            else -> event.isCrashed
        }
    }
}
