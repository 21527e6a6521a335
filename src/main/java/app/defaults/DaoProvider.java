/*
 * Serves thirty bindings from one Dagger Factory class. Each instance is fixed to one kind when it
 * is built, and get switches on that kind to call the matching EntityModule method with the
 * provider's value. Every kind except 8 casts that value to LorvotroDatabase, while kind 8 casts
 * it to Application. An instance's provider must therefore yield the type its kind expects, or get
 * fails with ClassCastException. Each result passes through checkNotNullFromProvides, so a null
 * from the module becomes an exception rather than an injected null.
 */
package app.defaults;

import android.app.Application;

import com.lorvotro.core.common.data.db.LorvotroDatabase;
import com.lorvotro.core.common.data.di.EntityModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Shared factory of the EntityModule bindings from brandDao to userDao, one kind each in the
 * module's alphabetical order. Kind 8 builds the database from the Application; every other kind
 * reads one DAO from the database the provider gives (the graph passes its memoized database).
 */
public final class DaoProvider implements Factory<Object> {
    /**
     * Raw Provider: get casts its value per kind, so nothing checks at compile time that it
     * matches the kind.
     */
    public final Provider provider;
    /**
     * Fixed per instance. Values 0 to 28 pick their own case; 29, and any negative value or value
     * above 28, fall to userDao.
     */
    public final int kind;

    /**
     * The provider is not called here. Each get calls it once, afresh.
     */
    public DaoProvider(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each case calls provider.get() exactly once, so whether repeated gets share one database
        // depends on the provider, not on this class.
        switch (kind) {
            case 0:
                // Example: kind 0 casts the provided object to LorvotroDatabase and returns its
                // brandDao; a null brandDao throws NullPointerException.
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.brandDao((LorvotroDatabase) provider.get()));
            case 1:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.categoryAttributeRelationDao((LorvotroDatabase) provider.get()));
            case 2:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.categoryBrandRelationDao((LorvotroDatabase) provider.get()));
            case 3:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.categoryDao((LorvotroDatabase) provider.get()));
            case 4:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.chatDao((LorvotroDatabase) provider.get()));
            case 5:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.chatUnreadDao((LorvotroDatabase) provider.get()));
            case 6:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.cityDao((LorvotroDatabase) provider.get()));
            case 7:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.complaintDao((LorvotroDatabase) provider.get()));
            case 8:
                // The only case that casts to Application, so an instance with kind 8 must be
                // given an Application provider, not a database one.
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.database((Application) provider.get()));
            case 9:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.districtDao((LorvotroDatabase) provider.get()));
            case 10:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.draftDao((LorvotroDatabase) provider.get()));
            case 11:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.excludedAttributeRelationDao((LorvotroDatabase) provider.get()));
            case 12:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.favoriteAdDao((LorvotroDatabase) provider.get()));
            case 13:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.feedbackDao((LorvotroDatabase) provider.get()));
            case 14:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.formGroupDao((LorvotroDatabase) provider.get()));
            case 15:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.homeDao((LorvotroDatabase) provider.get()));
            case 16:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.notificationDao((LorvotroDatabase) provider.get()));
            case 17:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.optionSourceItemDao((LorvotroDatabase) provider.get()));
            case 18:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.ownCityDao((LorvotroDatabase) provider.get()));
            case 19:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.placeHolderDao((LorvotroDatabase) provider.get()));
            case 20:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.provinceDao((LorvotroDatabase) provider.get()));
            case 21:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.searchHistoryDao((LorvotroDatabase) provider.get()));
            case 22:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.selectedLocationDao((LorvotroDatabase) provider.get()));
            case 23:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.sortOptionDao((LorvotroDatabase) provider.get()));
            case 24:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.sortOptionRelationDao((LorvotroDatabase) provider.get()));
            case 25:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.staticAttributeDao((LorvotroDatabase) provider.get()));
            case 26:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.staticAttributeOptionDao((LorvotroDatabase) provider.get()));
            case 27:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.topFilterAttributeRelationDao((LorvotroDatabase) provider.get()));
            case 28:
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.topFilterDao((LorvotroDatabase) provider.get()));
            default:
                // Covers kind 29 and every value outside 0 to 28, so an unknown kind yields
                // userDao instead of throwing, unlike ChatFactory.
                return Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.userDao((LorvotroDatabase) provider.get()));
        }
    }
}
