/*
 * Abstract RxJava SingleTransformer base; subclasses supply apply, nothing added.
 */
package app.rx;

import io.reactivex.SingleTransformer;

public abstract class SingleTransformerBase implements SingleTransformer {
}
