/*
 * Exposes eighteen shared ComposableLambda samples of the single line input, built in field order
 * when the class first initializes, each with its own key and false as the tracked flag. The
 * blocks come in three forms. Most are Java lambdas that forward composer and changed to a sample
 * function. For Content5 to Content9 the block is the object returned by a
 * getStateLineInputLambdaN getter, passed directly. For Content11 to Content16 the lambdas call
 * invoke on an INSTANCE object.
 */
package com.lorvotro.trumpetds.ui.input;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Singleton composable lambdas of the single line input. */
public abstract class SingleLineInputComposables {
    
    /**
     * The Function2 cast is what lets a Java lambda be passed where composableLambdaInstance
     * expects an Object block.
     */
    public static final ComposableLambda SingleLineInputContent1 = ComposableLambdaKt.composableLambdaInstance(-1973878534, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputSample1Kt.SingleLineInputSample1(composer, changed);
        // Unit.INSTANCE is the return value that Function2 requires.
        return Unit.INSTANCE;
    });
    
    /**
     * ContentN wraps sample N of the single line input. Keep the numbers paired so a field does
     * not point at another slot's lambda.
     */
    public static final ComposableLambda SingleLineInputContent2 = ComposableLambdaKt.composableLambdaInstance(1070700762, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda2Kt.SingleLineInputLambda2(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Content3 and Content4 follow the Content2 pattern and call SingleLineInputLambdaN functions.
     */
    public static final ComposableLambda SingleLineInputContent3 = ComposableLambdaKt.composableLambdaInstance(585996827, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda3Kt.SingleLineInputLambda3(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda SingleLineInputContent4 = ComposableLambdaKt.composableLambdaInstance(-104836613, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda4Kt.SingleLineInputLambda4(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * From Content5 to Content9 no wrapper is made; whatever the getter returns becomes the block
     * as is, with no cast.
     */
    public static final ComposableLambda SingleLineInputContent5 = ComposableLambdaKt.composableLambdaInstance(883528940, false,
            SingleLineInputLambda5Kt.getStateLineInputLambda5());
    
    public static final ComposableLambda SingleLineInputContent6 = ComposableLambdaKt.composableLambdaInstance(-900514612, false,
            SingleLineInputLambda6Kt.getStateLineInputLambda6());
    
    public static final ComposableLambda SingleLineInputContent7 = ComposableLambdaKt.composableLambdaInstance(-2003575700, false,
            SingleLineInputLambda7Kt.getStateLineInputLambda7());
    
    public static final ComposableLambda SingleLineInputContent8 = ComposableLambdaKt.composableLambdaInstance(1517489228, false,
            SingleLineInputLambda8Kt.getStateLineInputLambda8());
    
    /**
     * Each of these getters runs once, while the class initializes, and not on every composition.
     */
    public static final ComposableLambda SingleLineInputContent9 = ComposableLambdaKt.composableLambdaInstance(-1986219674, false,
            SingleLineInputLambda9Kt.getStateLineInputLambda9());
    
    /**
     * Content10 returns to the wrapper form and calls SingleLineInputSample10.
     */
    public static final ComposableLambda SingleLineInputContent10 = ComposableLambdaKt.composableLambdaInstance(-1456994938, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputSample10Kt.SingleLineInputSample10(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Content11 to Content16 read the INSTANCE field of their class on each invocation and call
     * its invoke with both arguments.
     */
    public static final ComposableLambda SingleLineInputContent11 = ComposableLambdaKt.composableLambdaInstance(-601924642, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Both arguments go straight through, so the callee gets the same changed value that was
        // passed in.
        SingleLineInputLambda11.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda SingleLineInputContent12 = ComposableLambdaKt.composableLambdaInstance(-1292758082, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda12.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda SingleLineInputContent13 = ComposableLambdaKt.composableLambdaInstance(-1546064562, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda13.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda SingleLineInputContent14 = ComposableLambdaKt.composableLambdaInstance(1699530733, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda14.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Each key in this class is distinct, Content15's included; a new field should take one not
     * used here.
     */
    public static final ComposableLambda SingleLineInputContent15 = ComposableLambdaKt.composableLambdaInstance(-510701733, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda15.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda SingleLineInputContent16 = ComposableLambdaKt.composableLambdaInstance(-1201535173, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda16.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * Content17 and Content18 call plain SingleLineInputLambdaNKt functions again.
     */
    public static final ComposableLambda SingleLineInputContent17 = ComposableLambdaKt.composableLambdaInstance(-1952860200, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SingleLineInputLambda17Kt.SingleLineInputLambda17(composer, changed);
        return Unit.INSTANCE;
    });
    
    public static final ComposableLambda SingleLineInputContent18 = ComposableLambdaKt.composableLambdaInstance(-1893860360, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Same wrapper shape as Content1; nothing is captured, so one instance serves every
        // caller.
        SingleLineInputLambda18Kt.SingleLineInputLambda18(composer, changed);
        return Unit.INSTANCE;
    });
    
    /**
     * There are no instance fields and the class is abstract, so this constructor only ever runs
     * beneath a subclass.
     */
    public SingleLineInputComposables() {
        super();
    }
}
