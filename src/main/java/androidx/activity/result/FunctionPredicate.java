package androidx.activity.result;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin predicate as an Rx Predicate; caseId names the call site.
 */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    public final int caseId;

    public FunctionPredicate(Function1 function, int caseId) {
        this.function = function;
        this.caseId = caseId;
    }

    @Override
    public final boolean test(Object value) {
        return (Boolean) function.invoke(value);
    }
}
