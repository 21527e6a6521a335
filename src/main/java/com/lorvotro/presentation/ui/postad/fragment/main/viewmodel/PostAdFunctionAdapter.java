/*
 * Wraps a Kotlin Function1 as an RxJava Function whose apply behavior is picked by an integer
 * branch fixed at construction.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel;

import com.lorvotro.domain.entity.TopFilterAttributeObject;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx function; the branch selects how the function is applied.
 */
public final class PostAdFunctionAdapter implements Function {
    /**
     * Branches 0 and 1 route through PostAdViewModelObserveCategoryFunctions, and 2 and 3 invoke
     * the function directly. Every other value, including negatives, takes the default case.
     */
    public final int branch;
    public final Function1 function;

    public PostAdFunctionAdapter(Function1 function, int branch) {
        this.branch = branch;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (this.branch) {
            case 0:
                return PostAdViewModelObserveCategoryFunctions.flatMapWithFunctionZero(this.function, p0);
            case 1:
                return PostAdViewModelObserveCategoryFunctions.flatMapWithFunctionOne(this.function, p0);
            case 2:
                // These casts only check the result's type. A non-null result of another type
                // throws ClassCastException here rather than further downstream.
                return (Pair)this.function.invoke(p0);
            case 3:
                return (Boolean)this.function.invoke(p0);
            default:
                return (TopFilterAttributeObject)this.function.invoke(p0);
        }
    }
}
