/*
 * Subclass of ComparisonCriteria that adds no members and inherits everything.
 */
package com.lorvotro.mobile.log.exception;

public class InexactComparisonCriteria extends ComparisonCriteria {
}
