package com.lorvotro.mobile.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The component behind {@link Injector}: it fills a target's {@code @Inject} fields by their type.
 * The application stands for Context and Application; other types are built once through their
 * {@code @Inject} or no-argument constructor, have their own fields injected, and are shared.
 */
public final class InjectorComponent {

    private final Application application;
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Long, InjectorComponent> offerComponents = new HashMap<>();

    InjectorComponent(Application application) {
        this.application = application;
    }

    /**
     * The graph of one offer's details screen: its rows share the objects made here (one
     * attributes presenter per offer), made in a graph of its own kept for that offer.
     */
    public synchronized InjectorComponent offerDetailsComponent(long offerId) {
        InjectorComponent offer = offerComponents.get(offerId);
        if (offer == null) {
            offer = new InjectorComponent(application);
            offerComponents.put(offerId, offer);
        }
        return offer;
    }

    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, get(field.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    public synchronized <T> T get(Class<T> type) {
        if (type.isInstance(application)) {
            return type.cast(application);
        }
        if (type == Resources.class) {
            return type.cast(application.getResources());
        }
        if (type == Handler.class) {
            return type.cast(new Handler(Looper.getMainLooper()));
        }
        if (type == org.greenrobot.eventbus.EventBus.class) {
            // The screens post on and listen to the app's one bus.
            return type.cast(org.greenrobot.eventbus.EventBus.getDefault());
        }
        Object existing = instances.get(type);
        if (existing != null) {
            return type.cast(existing);
        }
        T created = create(type);
        instances.put(type, created);
        inject(created);
        return created;
    }

    private <T> T create(Class<T> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalStateException("Nothing provides " + type.getName());
        }
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)
                    || (chosen == null && constructor.getParameterTypes().length == 0)) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException("Nothing provides " + type.getName());
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            arguments[i] = get(parameterTypes[i]);
        }
        chosen.setAccessible(true);
        try {
            return type.cast(chosen.newInstance(arguments));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }
}
