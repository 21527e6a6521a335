package com.lorvotro.mobile.log.exception;

/**
 * Base of the exact and inexact comparison criteria (extended by its subclasses, which add no
 * members).
 */
public class ComparisonCriteria {
}
