/*
 * Abstract RxJava MaybeTransformer base; subclasses supply apply, nothing added here.
 */
package app.rx;

import io.reactivex.MaybeTransformer;

public abstract class MaybeTransformerBase implements MaybeTransformer {
}
