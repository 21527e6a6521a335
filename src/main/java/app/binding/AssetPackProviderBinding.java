/*
 * Serves two roles, picked by the constructor: a view binding over a relative-layout row, and a
 * provider whose zza_4 pulls parts from nine other s_2 providers and passes them to a constructor.
 * The view constructor fixes variant at 0 and fills the slots with views. The provider constructor
 * takes the variant from its caller. In zza_4, variant 1 builds an o_2 and every other variant
 * builds an H, and each call asks the providers again and constructs a new object. The fields are
 * typed Object so that either set of contents fits the same slots.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ContextHolder;
import app.ContextHolderProvider;

import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.android.play.core.assetpacks.g0_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.android.play.core.assetpacks.r0_2;

public final class AssetPackProviderBinding implements ViewBinding, com.google.android.play.core.internal.s_2 {
    // Selects what the fields hold and which object zza_4 builds.
    public final int variant;
    /**
     * In variant 1 this must also be a ContextHolderProvider, because zza_4 reads its holder field
     * directly instead of calling zza_4 on it.
     */
    public final Object contextProvider;
    /**
     * In variants other than 1 this must be a B_2, because zza_4 wraps it with r_2.a instead of
     * asking it for an instance.
     */
    public final Object configProvider;
    public final Object cacheProvider;
    public final Object storageProvider;
    public final Object extractorProvider;
    public final Object downloaderProvider;
    public final Object verifierProvider;
    public final Object listenerProvider;
    /**
     * Passed fourth to the provider constructor but declared last. In variant 1 it must be a B_2,
     * since zza_4 wraps it with r_2.a rather than calling it.
     */
    public final Object executorProvider;

    /**
     * Only stores references and calls no provider, so all work waits until zza_4 runs.
     */
    public AssetPackProviderBinding(com.google.android.play.core.internal.s_2 contextProvider,
                                    com.google.android.play.core.internal.s_2 configProvider,
                                    com.google.android.play.core.internal.s_2 cacheProvider,
                                    com.google.android.play.core.internal.s_2 executorProvider,
                                    com.google.android.play.core.internal.s_2 storageProvider,
                                    com.google.android.play.core.internal.s_2 extractorProvider,
                                    com.google.android.play.core.internal.s_2 downloaderProvider,
                                    com.google.android.play.core.internal.s_2 verifierProvider,
                                    com.google.android.play.core.internal.s_2 listenerProvider, int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.extractorProvider = extractorProvider;
        this.downloaderProvider = downloaderProvider;
        this.verifierProvider = verifierProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public View getRoot() {
        // The cast only succeeds on an instance made by the view constructor; with a provider in
        // the slot it throws ClassCastException.
        return (RelativeLayout) contextProvider;
    }

    @Override
    public Object zza_4() {
        // The two branches differ in which slots are wrapped with r_2.a and which are asked for an
        // instance, and in the class they build.
        switch (variant) {
            case 1:
                {
                    // Takes the context straight out of the provider's holder field, without
                    // calling zza_4 on it.
                    Context context = ((ContextHolder) ((ContextHolderProvider) contextProvider).holder).context;
                    Object configInstance = ((com.google.android.play.core.internal.s_2) configProvider).zza_4();
                    Object cacheInstance = ((com.google.android.play.core.internal.s_2) cacheProvider).zza_4();
                    // Executor, downloader and verifier are passed as r_2 wrappers rather than as
                    // resolved instances.
                    com.google.android.play.core.internal.r_2 executorWrapper = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.assetpacks.B_2) executorProvider);
                    Object storageInstance = ((com.google.android.play.core.internal.s_2) storageProvider).zza_4();
                    Object extractorInstance = ((com.google.android.play.core.internal.s_2) extractorProvider).zza_4();
                    com.google.android.play.core.internal.r_2 downloaderWrapper = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.internal.s_2) downloaderProvider);
                    com.google.android.play.core.internal.r_2 verifierWrapper = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.internal.s_2) verifierProvider);
                    Object listenerInstance = ((com.google.android.play.core.internal.s_2) listenerProvider).zza_4();
                    // The cache argument is cast to H, the class the non-1 branch returns, so a
                    // cacheProvider built by this class with another variant yields a matching
                    // object.
                    return new com.google.android.play.core.assetpacks.o_2(context,
                            (com.google.android.play.core.assetpacks.U_2) configInstance,
                            (com.google.android.play.core.assetpacks.H) cacheInstance, executorWrapper,
                            (com.google.android.play.core.assetpacks.J_2) storageInstance,
                            (com.google.android.play.core.assetpacks.A_2) extractorInstance, downloaderWrapper,
                            verifierWrapper, (g0_2) listenerInstance);
                }
            default:
                {
                    // Unlike variant 1, the context slot here is an s_2 asked for an instance, and
                    // that instance is passed on as a U_2.
                    Object contextInstance = ((com.google.android.play.core.internal.s_2) contextProvider).zza_4();
                    com.google.android.play.core.internal.r_2 configWrapper = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.assetpacks.B_2) configProvider);
                    Object cacheInstance = ((com.google.android.play.core.internal.s_2) cacheProvider).zza_4();
                    Object executorInstance = ((com.google.android.play.core.internal.s_2) executorProvider).zza_4();
                    Object storageInstance = ((com.google.android.play.core.internal.s_2) storageProvider).zza_4();
                    Object extractorInstance = ((com.google.android.play.core.internal.s_2) extractorProvider).zza_4();
                    Object downloaderInstance = ((com.google.android.play.core.internal.s_2) downloaderProvider).zza_4();
                    Object verifierInstance = ((com.google.android.play.core.internal.s_2) verifierProvider).zza_4();
                    Object listenerInstance = ((com.google.android.play.core.internal.s_2) listenerProvider).zza_4();
                    // Each call constructs a new H from whatever the providers hand back at that
                    // moment.
                    return new com.google.android.play.core.assetpacks.H((com.google.android.play.core.assetpacks.U_2) contextInstance,
                            configWrapper, (com.google.android.play.core.assetpacks.D_2) cacheInstance,
                            (r0_2) executorInstance, (d0_2) storageInstance, (f0_2) extractorInstance,
                            (k0_2) downloaderInstance, (m0_2) verifierInstance,
                            (com.google.android.play.core.assetpacks.W_2) listenerInstance);
                }
        }
    }

    /**
     * The views go into the same Object slots the provider form uses, so contextProvider holds the
     * root and executorProvider the second text view.
     */
    public AssetPackProviderBinding(RelativeLayout contextProvider,
                                    FormRowBinding configProvider,
                                    AppCompatTextView cacheProvider,
                                    ConstraintItemBinding storageProvider,
                                    View extractorProvider,
                                    ProgressBar downloaderProvider,
                                    RecyclerView verifierProvider,
                                    SplitHolder listenerProvider,
                                    AppCompatTextView executorProvider) {
        this.variant = 0;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.extractorProvider = extractorProvider;
        this.downloaderProvider = downloaderProvider;
        this.verifierProvider = verifierProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }
}
