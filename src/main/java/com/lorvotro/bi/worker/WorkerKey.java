/*
 * Keys each map entry by a ListenableWorker subclass; it is allowed only on methods and kept at
 * runtime, so the key stays readable by reflection.
 */
package com.lorvotro.bi.worker;

import androidx.work.ListenableWorker;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Dagger multibinding map key for workers.
 */
@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WorkerKey {
    Class<? extends ListenableWorker> value();
}
