package com.lorvotro.mobile.items.mv3;

/**
 * Reply to auth/number-verification; its callers hand it on to the confirm screen's tracking only.
 */
public class UserItem {
}
