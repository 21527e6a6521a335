/*
 * Holds one shared map whose entries disappear once their key is garbage-collected.
 */
package com.lorvotro.trumpetds.ui.modal;

import java.util.WeakHashMap;

public abstract class ModalRegistry {
    public static final WeakHashMap modalsByOwner = new WeakHashMap();
}
