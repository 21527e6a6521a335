/*
 * Exposes fourteen shared ComposableLambda samples of the multi line input, ContentN for N from 1
 * to 14. All of them are built in field order the first time the class initializes, each with a
 * distinct key and false as the tracked flag. Every block is a Java lambda that passes its
 * composer and changed arguments straight to one sample function and returns Unit.
 */
package com.lorvotro.trumpetds.ui.input;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Singleton composable lambdas of the multi line input. */
public abstract class MultiLineInputComposables {
    
    /**
     * The cast to Function2<Composer, Integer, Unit> gives the lambda its target type, since
     * composableLambdaInstance takes the block as Object; without the cast the lambda would not
     * compile.
     */
    public static final ComposableLambda MultiLineInputContent1 = ComposableLambdaKt.composableLambdaInstance(1974855038, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // The lambda captures nothing, so it behaves the same for every caller of the shared
        // field.
        MultiLineInputPreview1Kt.MultiLineInputPreview1(composer, changed);
        // Function2 must return a value, so Unit.INSTANCE is returned as the Kotlin Unit result.
        return Unit.INSTANCE;
    });
    
    /**
     * The name number matches the sample number: Content2 wraps MultiLineInputPreview2. Keep that pairing
     * when adding or removing an entry.
     */
    public static final ComposableLambda MultiLineInputContent2 = ComposableLambdaKt.composableLambdaInstance(1446180190, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputPreview2Kt.MultiLineInputPreview2(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * From Content3 to Content6 the callee is named MultiLineInputLambdaN instead of Preview, but
     * the call shape is the same.
     */
    public static final ComposableLambda MultiLineInputContent3 = ComposableLambdaKt.composableLambdaInstance(-64864451, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Composer and changed pass through untouched; the wrapper adds no state of its own.
        MultiLineInputLambda3Kt.MultiLineInputLambda3(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * None of these initializers reads another field, so field order does not change what each one
     * holds.
     */
    public static final ComposableLambda MultiLineInputContent4 = ComposableLambdaKt.composableLambdaInstance(-838766819, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputLambda4Kt.MultiLineInputLambda4(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent5 = ComposableLambdaKt.composableLambdaInstance(-2012219188, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputLambda5Kt.MultiLineInputLambda5(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent6 = ComposableLambdaKt.composableLambdaInstance(-1044244308, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputLambda6Kt.MultiLineInputLambda6(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Content7 to Content9 call MultiLineInputSampleN functions, and the number still follows the
     * field name.
     */
    public static final ComposableLambda MultiLineInputContent7 = ComposableLambdaKt.composableLambdaInstance(1914647688, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputSample7Kt.MultiLineInputSample7(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent8 = ComposableLambdaKt.composableLambdaInstance(1857097896, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputSample8Kt.MultiLineInputSample8(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent9 = ComposableLambdaKt.composableLambdaInstance(312457498, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputSample9Kt.MultiLineInputSample9(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Content10 through Content14 go back to MultiLineInputPreviewN callees.
     */
    public static final ComposableLambda MultiLineInputContent10 = ComposableLambdaKt.composableLambdaInstance(-461444870, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputPreview10Kt.MultiLineInputPreview10(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent11 = ComposableLambdaKt.composableLambdaInstance(1921686340, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputPreview11Kt.MultiLineInputPreview11(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent12 = ComposableLambdaKt.composableLambdaInstance(-117777147, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputPreview12Kt.MultiLineInputPreview12(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda MultiLineInputContent13 = ComposableLambdaKt.composableLambdaInstance(869589501, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputPreview13Kt.MultiLineInputPreview13(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Content14 is the last field; every field above has the same wrapper shape, so a new one
     * would copy it with a key not yet used in this class.
     */
    public static final ComposableLambda MultiLineInputContent14 = ComposableLambdaKt.composableLambdaInstance(95687133, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        MultiLineInputPreview14Kt.MultiLineInputPreview14(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * The class is abstract and has only static members, so this constructor runs only as part of
     * a subclass and sets nothing.
     */
    public MultiLineInputComposables() {
        super();
    }
}
