/*
 * Abstract ObservableTransformer base that adds no members; subclasses implement apply.
 */
package app.rx;

import io.reactivex.ObservableTransformer;

public abstract class ObservableTransformerBase implements ObservableTransformer {
}
