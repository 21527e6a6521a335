/*
 * Wires the HTTP stack for Dagger: one shared OkHttpClient with header and logging interceptors, a
 * Gson converter with custom deserializers, an RxJava2 call adapter, and a Retrofit built from
 * them against the configured base URL. Every data service interface here comes from
 * Retrofit.create on that Retrofit, which turns its annotated methods into HTTP calls. A request
 * goes from a service method through the call factory to the lazily obtained client. The response
 * comes back through the Gson converter as a Single, Completable or suspend result. The chat XMPP
 * service is also bound to its implementation here.
 */
package com.lorvotro.data.network

import android.app.Application
import app.config.OptionSource
import network.ApiTypeAdapterFactory
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorvotro.data.entity.model.remote.ad.GenericResponseItem
import com.lorvotro.data.entity.model.remote.ad.ListingDeSerializer
import com.lorvotro.data.entity.model.remote.ad.OptionSourceDeSerializer
import com.lorvotro.data.entity.model.remote.form.FormDeSerializer
import com.lorvotro.data.entity.model.remote.form.GenericFormResponseItem
import com.lorvotro.data.entity.model.remote.profile.ProfileDeSerializer
import com.lorvotro.data.entity.model.remote.profile.ProfileResponseItem
import com.lorvotro.data.entity.model.remote.rate.GenericRateQuestionItem
import com.lorvotro.data.entity.model.remote.rate.RateMeanDeserializer
import com.lorvotro.data.entity.model.remote.rate.RateMeans
import com.lorvotro.data.entity.model.remote.rate.RateQuestionDeSerializer
import com.lorvotro.data.entity.model.remote.shop.GenericShopDetailsResponseItem
import com.lorvotro.data.entity.model.remote.shop.ShopDetailsDeSerializer
import com.lorvotro.data.network.chat.ChatXmppServiceImpl
import com.lorvotro.data.network.dranolin.DranoLinDataService
import dagger.Module
import dagger.Provides
import dagger.Reusable
import timeout.TimeoutDefaults
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import logging.LoggingInterceptor

@Module
object NetworkModule {

    @Provides
    @Reusable
    fun adsDataService(retrofit: Retrofit): AdsDataService {
        // Retrofit.create returns a dynamic proxy and parses each method's annotations on that
        // method's first call. A bad annotation therefore fails at that first call, not here.
        return retrofit.create(AdsDataService::class.java)
    }

    @Provides
    @Reusable
    fun adDetailsDataService(retrofit: Retrofit): AdDetailsDataService {
        return retrofit.create(AdDetailsDataService::class.java)
    }

    @Provides
    @Reusable
    fun adImageUploadDataService(retrofit: Retrofit): AdImageUploadDataService {
        return retrofit.create(AdImageUploadDataService::class.java)
    }

    @Provides
    @Reusable
    fun appVersionDataService(retrofit: Retrofit): AppVersionDataService {
        return retrofit.create(AppVersionDataService::class.java)
    }

    @Provides
    @Reusable
    fun authDataService(retrofit: Retrofit): AuthDataService {
        return retrofit.create(AuthDataService::class.java)
    }

    @Provides
    @Reusable
    fun configDataService(retrofit: Retrofit): ConfigDataService {
        return retrofit.create(ConfigDataService::class.java)
    }

    @Provides
    @Reusable
    fun categorySuggestDataService(retrofit: Retrofit): CategorySuggestDataService {
        return retrofit.create(CategorySuggestDataService::class.java)
    }

    @Provides
    @Reusable
    fun chatDataService(retrofit: Retrofit): ChatDataService {
        return retrofit.create(ChatDataService::class.java)
    }

    @Provides
    @Reusable
    fun deepLinkDataService(retrofit: Retrofit): DeepLinkDataService {
        return retrofit.create(DeepLinkDataService::class.java)
    }

    @Provides
    @Reusable
    fun favoriteAdsService(retrofit: Retrofit): FavoriteAdsService {
        return retrofit.create(FavoriteAdsService::class.java)
    }

    @Provides
    @Reusable
    fun formDataService(retrofit: Retrofit): FormDataService {
        return retrofit.create(FormDataService::class.java)
    }

    @Provides
    @Reusable
    fun inAppPurchaseDataService(retrofit: Retrofit): InAppPurchaseDataService {
        return retrofit.create(InAppPurchaseDataService::class.java)
    }

    @Provides
    @Reusable
    fun locationDataService(retrofit: Retrofit): LocationDataService {
        return retrofit.create(LocationDataService::class.java)
    }

    @Provides
    @Reusable
    fun myAdsDataService(retrofit: Retrofit): MyAdsDataService {
        return retrofit.create(MyAdsDataService::class.java)
    }

    @Provides
    @Reusable
    fun myPaymentsDataService(retrofit: Retrofit): MyPaymentsDataService {
        return retrofit.create(MyPaymentsDataService::class.java)
    }

    @Provides
    @Reusable
    fun lormeDorDataService(retrofit: Retrofit): LormeDorDataService {
        return retrofit.create(LormeDorDataService::class.java)
    }

    @Provides
    @Reusable
    fun zaldeFenService(retrofit: Retrofit): BradaVelDataService {
        return retrofit.create(BradaVelDataService::class.java)
    }

    @Provides
    @Reusable
    fun paymentWaysDataService(retrofit: Retrofit): PaymentWaysDataService {
        return retrofit.create(PaymentWaysDataService::class.java)
    }

    @Provides
    @Reusable
    fun dranoLinDataService(retrofit: Retrofit): DranoLinDataService {
        return retrofit.create(DranoLinDataService::class.java)
    }

    @Provides
    @Reusable
    fun staticDataService(retrofit: Retrofit): StaticDataService {
        return retrofit.create(StaticDataService::class.java)
    }

    @Provides
    @Reusable
    fun userDataService(retrofit: Retrofit): UserDataService {
        return retrofit.create(UserDataService::class.java)
    }

    @Provides
    @Reusable
    fun reportListingDataService(retrofit: Retrofit): ReportListingDataService {
        return retrofit.create(ReportListingDataService::class.java)
    }

    @Provides
    @Reusable
    fun shopsDataService(retrofit: Retrofit): ShopsDataService {
        return retrofit.create(ShopsDataService::class.java)
    }

    @Provides
    @Reusable
    fun savedSearchDataService(retrofit: Retrofit): SavedSearchDataService {
        return retrofit.create(SavedSearchDataService::class.java)
    }

    @Provides
    @Reusable
    fun rateDataService(retrofit: Retrofit): RateDataService {
        return retrofit.create(RateDataService::class.java)
    }

    @Provides
    @Reusable
    fun postAdDataService(retrofit: Retrofit): PostAdDataService {
        return retrofit.create(PostAdDataService::class.java)
    }

    @Provides
    @Reusable
    fun shopDetailsDataService(retrofit: Retrofit): ShopDetailsDataService {
        return retrofit.create(ShopDetailsDataService::class.java)
    }

    @Provides
    @Reusable
    fun supportDataService(retrofit: Retrofit): SupportDataService {
        return retrofit.create(SupportDataService::class.java)
    }

    @Provides
    @Reusable
    @JvmStatic
    fun npsDataService(retrofit: Retrofit): NpsDataService {
        return retrofit.create(NpsDataService::class.java)
    }

    @Provides
    @Reusable
    fun galveLioDataService(retrofit: Retrofit): GalveLioDataService {
        return retrofit.create(GalveLioDataService::class.java)
    }

    /**
     * With no scope annotation, Dagger calls this for every injection, and each call returns a
     * fresh proxy from Retrofit.create.
     */
    @Provides
    fun notificationsDataService(retrofit: Retrofit): NotificationsDataService {
        return retrofit.create(NotificationsDataService::class.java)
    }

    @Provides
    @Singleton
    fun chatXmppService(chatServiceImpl: ChatXmppServiceImpl): ChatXmppService {
        return chatServiceImpl
    }

    /**
     * Provides a Gson instance
     *
     * @return GSON
     */
    @Provides
    @Reusable
    fun provideGson(): Gson {
        // This plain Gson has none of the deserializers or the exclusion strategy from
        // providesGsonConverterFactory. JSON parsed with it maps types such as GenericResponseItem
        // by default reflection instead of through ListingDeSerializer.
        return Gson()
    }

    @Provides
    @Reusable
    fun providesGsonConverterFactory(): GsonConverterFactory {
        // This Gson is used only for Retrofit bodies. registerTypeAdapter binds each deserializer
        // to that exact class, so a subclass or a field declared as another type does not reach
        // it.
        val gsonBuilder = GsonBuilder()

        // register Dynamic Adapters
        gsonBuilder.registerTypeAdapter(GenericResponseItem::class.java, ListingDeSerializer())
        gsonBuilder.registerTypeAdapter(
            ProfileResponseItem::class.java,
            ProfileDeSerializer()
        )
        gsonBuilder.registerTypeAdapter(
            GenericFormResponseItem::class.java,
            FormDeSerializer()
        )
        gsonBuilder.registerTypeAdapter(
            GenericRateQuestionItem::class.java,
            RateQuestionDeSerializer()
        )
        gsonBuilder.registerTypeAdapter(
            GenericShopDetailsResponseItem::class.java,
            ShopDetailsDeSerializer()
        )

        gsonBuilder.registerTypeAdapter(
            GenericShopDetailsResponseItem::class.java,
            ShopDetailsDeSerializer()
        )

        gsonBuilder.registerTypeAdapter(
            OptionSource::class.java,
            OptionSourceDeSerializer()
        )

        gsonBuilder.registerTypeAdapter(
            RateMeans::class.java,
            RateMeanDeserializer()
        )
        // The exclusion strategy applies only when serializing, so it can drop fields from request
        // bodies such as the gateway requests while leaving response parsing untouched.
        gsonBuilder.addSerializationExclusionStrategy(ApiTypeAdapterFactory())

        return GsonConverterFactory.create(gsonBuilder.create())
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(headerInterceptor: HeaderInterceptor, application: Application): OkHttpClient {
        // Logging is added as a network interceptor, so it sees each request as sent, including
        // retries and the headers HeaderInterceptor added. The header interceptor runs as an
        // application interceptor once per call, before OkHttp's retry and redirect handling.
        val loggingInterceptor = LoggingInterceptor()
        // HTTP/2 is used when the server offers it over TLS, with HTTP/1.1 as the fallback, and
        // OkHttp rejects a list without HTTP/1.1. Each timeout limits its own phase, not the whole
        // call. If defaultTimeout returned 30, connecting and each socket read or write could each
        // wait up to 30 seconds.
        val builder = okhttp3.OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectTimeout(TimeoutDefaults.defaultTimeout(), TimeUnit.SECONDS)
            .writeTimeout(TimeoutDefaults.defaultTimeout(), TimeUnit.SECONDS)
            .readTimeout(TimeoutDefaults.defaultTimeout(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(headerInterceptor).addNetworkInterceptor(loggingInterceptor)
        // @Singleton keeps one client, so every service shares its connection pool and dispatcher.
        return builder.build()
    }

    /**
     * Provides the retrofit object
     *
     * @param gsonConverterFactory the converter to deserialize the json models
     * @param rxJava3CallAdapterFactory the factory for reactive style calls
     * @return Retrofit the apis object
     */
    @Provides
    fun providesRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava3CallAdapterFactory: RxJava2CallAdapterFactory,
        client: dagger.Lazy<OkHttpClient>,
        urlUtils: ApiUrlProvider
    ): Retrofit {
        // This provider is unscoped, so Dagger may build a new Retrofit for each provider that
        // asks for one, but all of them use the same singleton client.
        val builder = Retrofit.Builder()
        // baseUrl must end with a slash, or Retrofit throws. The services' paths have no leading
        // slash, so they are appended after the base path rather than replacing it. Using
        // callFactory instead of client() keeps the client behind dagger.Lazy, which returns the
        // same cached instance on every later get().
        val retrofit = builder
            .baseUrl(urlUtils.createApiConfig().baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            // the client is only resolved when the first call is made
            .callFactory { request -> client.get().newCall(request) }
            .build()
        return retrofit
    }

    /**
     * Provides a new Rx java Call Adapter
     *
     * @return the call adapter
     */
    @Provides
    @Reusable
    fun providesRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory {
        // Created without a scheduler, so each call runs on the subscribing thread, and a non-2xx
        // response becomes an HttpException error.
        return RxJava2CallAdapterFactory.create()
    }



}
