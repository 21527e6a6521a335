package com.lorvotro.postlisting.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.postlisting.api.ParentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function8;
import kotlinx.coroutines.flow.Flow;

public abstract class PostListingPageImplLambdas {
    /**
     * Built once when the class loads and shared, so every caller reuses this single instance. It
     * draws PostListingScreen with the six page arguments.
     */
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(885673171, false, (Function8<ViewModelProvider.Factory, ParentNavigator, Flow<Object>, Long, String, EventDispatcher, Composer, Integer, Unit>) (viewModelFactory, parentNavigator, imagesFlow, adId, zaldeFenSource, analytics, composer, changed) -> {
        PostListingScreenKt.PostListingScreen(viewModelFactory, parentNavigator, imagesFlow, adId, zaldeFenSource, analytics, composer, changed);
        return Unit.INSTANCE;
    });
}
