/*
 * Creates fourteen ComposableLambda objects once, in the static initializer, each wrapping the
 * shared INSTANCE of a matching ComposableSingletons$CategoriesPageKt lambda class. Because the
 * fields are static and final, every reader gets the same objects for the life of the class. None
 * of the calls depend on each other, so their order has no effect. Each object is built with its
 * own fixed integer key and the tracking flag false.
 */
package com.lorvotro.postlisting.presentation.category;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CategoriesPageLambdas {

    /**
     * Fields are declared in text order (1, 10 to 14, then 2 to 9) but assigned in numeric order
     * below; a new final field compiles only once it is also assigned in the static block.
     */
    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda10;

    public static final ComposableLambda lambda11;

    public static final ComposableLambda lambda12;

    public static final ComposableLambda lambda13;

    public static final ComposableLambda lambda14;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    static {
        // The first argument is the key Compose records for the lambda's group and the second,
        // false, turns tracking off; all fourteen calls use distinct keys and the same flag.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1713674770, false, ComposableSingletons$CategoriesPageKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1660739873, false, ComposableSingletons$CategoriesPageKt$lambda_2$1.INSTANCE);

        lambda3 = ComposableLambdaKt.composableLambdaInstance(-225410618, false, ComposableSingletons$CategoriesPageKt$lambda_3$1.INSTANCE);

        lambda4 = ComposableLambdaKt.composableLambdaInstance(1410708966, false, ComposableSingletons$CategoriesPageKt$lambda_4$1.INSTANCE);

        lambda5 = ComposableLambdaKt.composableLambdaInstance(-390475385, false, ComposableSingletons$CategoriesPageKt$lambda_5$1.INSTANCE);

        lambda6 = ComposableLambdaKt.composableLambdaInstance(1959176551, false, ComposableSingletons$CategoriesPageKt$lambda_6$1.INSTANCE);

        lambda7 = ComposableLambdaKt.composableLambdaInstance(-787454427, false, ComposableSingletons$CategoriesPageKt$lambda_7$1.INSTANCE);

        lambda8 = ComposableLambdaKt.composableLambdaInstance(235154949, false, ComposableSingletons$CategoriesPageKt$lambda_8$1.INSTANCE);

        lambda9 = ComposableLambdaKt.composableLambdaInstance(1576244444, false, ComposableSingletons$CategoriesPageKt$lambda_9$1.INSTANCE);

        lambda10 = ComposableLambdaKt.composableLambdaInstance(1401010428, false, ComposableSingletons$CategoriesPageKt$lambda_10$1.INSTANCE);

        lambda11 = ComposableLambdaKt.composableLambdaInstance(2071796765, false, ComposableSingletons$CategoriesPageKt$lambda_11$1.INSTANCE);

        lambda12 = ComposableLambdaKt.composableLambdaInstance(60490749, false, ComposableSingletons$CategoriesPageKt$lambda_12$1.INSTANCE);

        lambda13 = ComposableLambdaKt.composableLambdaInstance(1998336443, false, ComposableSingletons$CategoriesPageKt$lambda_13$1.INSTANCE);

        lambda14 = ComposableLambdaKt.composableLambdaInstance(53021083, false, ComposableSingletons$CategoriesPageKt$lambda_14$1.INSTANCE);
    }
}
