/*
 * Abstract RxJava CompletableTransformer base that adds no members; subclasses implement apply.
 */
package app.rx;

import io.reactivex.CompletableTransformer;

public abstract class CompletableTransformerBase implements CompletableTransformer {
}
