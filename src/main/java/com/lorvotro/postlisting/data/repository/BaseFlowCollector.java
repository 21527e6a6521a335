/*
 * An abstract FlowCollector that declares no members; concrete subclasses must implement emit.
 */
package com.lorvotro.postlisting.data.repository;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class BaseFlowCollector implements FlowCollector {
}
