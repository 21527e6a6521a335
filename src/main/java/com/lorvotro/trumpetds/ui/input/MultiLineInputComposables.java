package com.lorvotro.trumpetds.ui.input;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the multi line input. */
public abstract class MultiLineInputComposables {
    
    /**
     * All fourteen fields are built at class load and shared. Each keeps the same instance across
     * recompositions.
     */
    public static final ComposableLambda MultiLineInputContent1 = ComposableLambdaKt.composableLambdaInstance(1974855038, false,
            ComposableSingletons$MultiLineInputKt$lambda_1$1.INSTANCE);
    
    /**
     * The name number matches the lambda class number: Content2 wraps lambda_2. Keep that pairing
     * when adding or removing an entry.
     */
    public static final ComposableLambda MultiLineInputContent2 = ComposableLambdaKt.composableLambdaInstance(1446180190, false,
            ComposableSingletons$MultiLineInputKt$lambda_2$1.INSTANCE);
    
    /**
     * Keys here mix positive and negative values. Each only needs to be distinct within this
     * class.
     */
    public static final ComposableLambda MultiLineInputContent3 = ComposableLambdaKt.composableLambdaInstance(-64864451, false,
            ComposableSingletons$MultiLineInputKt$lambda_3$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent4 = ComposableLambdaKt.composableLambdaInstance(-838766819, false,
            ComposableSingletons$MultiLineInputKt$lambda_4$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent5 = ComposableLambdaKt.composableLambdaInstance(-2012219188, false,
            ComposableSingletons$MultiLineInputKt$lambda_5$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent6 = ComposableLambdaKt.composableLambdaInstance(-1044244308, false,
            ComposableSingletons$MultiLineInputKt$lambda_6$1.INSTANCE);
    
    /**
     * Every entry passes false as the second argument, the same as the other lambda holders.
     */
    public static final ComposableLambda MultiLineInputContent7 = ComposableLambdaKt.composableLambdaInstance(1914647688, false,
            ComposableSingletons$MultiLineInputKt$lambda_7$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent8 = ComposableLambdaKt.composableLambdaInstance(1857097896, false,
            ComposableSingletons$MultiLineInputKt$lambda_8$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent9 = ComposableLambdaKt.composableLambdaInstance(312457498, false,
            ComposableSingletons$MultiLineInputKt$lambda_9$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent10 = ComposableLambdaKt.composableLambdaInstance(-461444870, false,
            ComposableSingletons$MultiLineInputKt$lambda_10$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent11 = ComposableLambdaKt.composableLambdaInstance(1921686340, false,
            ComposableSingletons$MultiLineInputKt$lambda_11$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent12 = ComposableLambdaKt.composableLambdaInstance(-117777147, false,
            ComposableSingletons$MultiLineInputKt$lambda_12$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent13 = ComposableLambdaKt.composableLambdaInstance(869589501, false,
            ComposableSingletons$MultiLineInputKt$lambda_13$1.INSTANCE);
    
    public static final ComposableLambda MultiLineInputContent14 = ComposableLambdaKt.composableLambdaInstance(95687133, false,
            ComposableSingletons$MultiLineInputKt$lambda_14$1.INSTANCE);
    
    /**
     * The class holds only static fields. Constructing it adds no state.
     */
    public MultiLineInputComposables() {
        super();
    }
}
