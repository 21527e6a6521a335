package com.lorvotro.trumpetds.ui.input;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the single line input. */
public abstract class SingleLineInputComposables {
    
    /**
     * All eighteen fields are built when the class loads and shared afterwards. Callers get the
     * same instance on every recomposition.
     */
    public static final ComposableLambda SingleLineInputContent1 = ComposableLambdaKt.composableLambdaInstance(-1973878534, false,
            ComposableSingletons$SingleLineInputKt$lambda_1$1.INSTANCE);
    
    /**
     * ContentN wraps lambda_N of the single line input. Keep the numbers paired so a field does
     * not point at another slot's lambda.
     */
    public static final ComposableLambda SingleLineInputContent2 = ComposableLambdaKt.composableLambdaInstance(1070700762, false,
            ComposableSingletons$SingleLineInputKt$lambda_2$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent3 = ComposableLambdaKt.composableLambdaInstance(585996827, false,
            ComposableSingletons$SingleLineInputKt$lambda_3$1.INSTANCE);
    
    /**
     * Keys here mix signs. Each must stay distinct from the other keys in this class.
     */
    public static final ComposableLambda SingleLineInputContent4 = ComposableLambdaKt.composableLambdaInstance(-104836613, false,
            ComposableSingletons$SingleLineInputKt$lambda_4$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent5 = ComposableLambdaKt.composableLambdaInstance(883528940, false,
            ComposableSingletons$SingleLineInputKt$lambda_5$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent6 = ComposableLambdaKt.composableLambdaInstance(-900514612, false,
            ComposableSingletons$SingleLineInputKt$lambda_6$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent7 = ComposableLambdaKt.composableLambdaInstance(-2003575700, false,
            ComposableSingletons$SingleLineInputKt$lambda_7$1.INSTANCE);
    
    /**
     * Every entry passes false as the second argument, matching the other lambda holders.
     */
    public static final ComposableLambda SingleLineInputContent8 = ComposableLambdaKt.composableLambdaInstance(1517489228, false,
            ComposableSingletons$SingleLineInputKt$lambda_8$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent9 = ComposableLambdaKt.composableLambdaInstance(-1986219674, false,
            ComposableSingletons$SingleLineInputKt$lambda_9$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent10 = ComposableLambdaKt.composableLambdaInstance(-1456994938, false,
            ComposableSingletons$SingleLineInputKt$lambda_10$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent11 = ComposableLambdaKt.composableLambdaInstance(-601924642, false,
            ComposableSingletons$SingleLineInputKt$lambda_11$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent12 = ComposableLambdaKt.composableLambdaInstance(-1292758082, false,
            ComposableSingletons$SingleLineInputKt$lambda_12$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent13 = ComposableLambdaKt.composableLambdaInstance(-1546064562, false,
            ComposableSingletons$SingleLineInputKt$lambda_13$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent14 = ComposableLambdaKt.composableLambdaInstance(1699530733, false,
            ComposableSingletons$SingleLineInputKt$lambda_14$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent15 = ComposableLambdaKt.composableLambdaInstance(-510701733, false,
            ComposableSingletons$SingleLineInputKt$lambda_15$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent16 = ComposableLambdaKt.composableLambdaInstance(-1201535173, false,
            ComposableSingletons$SingleLineInputKt$lambda_16$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent17 = ComposableLambdaKt.composableLambdaInstance(-1952860200, false,
            ComposableSingletons$SingleLineInputKt$lambda_17$1.INSTANCE);
    
    public static final ComposableLambda SingleLineInputContent18 = ComposableLambdaKt.composableLambdaInstance(-1893860360, false,
            ComposableSingletons$SingleLineInputKt$lambda_18$1.INSTANCE);
    
    /**
     * The class holds only static fields. An instance carries no state.
     */
    public SingleLineInputComposables() {
        super();
    }
}
