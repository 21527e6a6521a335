/*
 * Implements the raw FlowableTransformer type and adds nothing; subclasses implement apply.
 */
package app.rx;

import io.reactivex.FlowableTransformer;

public abstract class FlowableTransformerBase implements FlowableTransformer {
}
