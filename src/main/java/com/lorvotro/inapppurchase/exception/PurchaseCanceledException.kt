package com.lorvotro.inapppurchase.exception

/** A purchase the user cancelled, sent down a purchase stream's error path. */
class PurchaseCanceledException : Exception("Purchase canceled")
