/*
 * Builds, once at class load, a table from each XmppLogType ordinal to a case number: StanzaSent
 * 1, StanzaReceived 2, SystemLog 3, and 0 for any other constant.
 */
package com.lorvotro.presentation.ui.notifications.service;

import com.lorvotro.domain.entity.chat.XmppLogType;

/**
 * Maps XmppLogType ordinals to the case numbers used when switching over XmppLogType.
 */
public abstract class XmppLogTypeSwitchMap {

    public static final int[] xmppLogTypeMapping;

    static {
        int[] mapping = new int[XmppLogType.values().length];
        try {
            // Each entry sits in its own try block. A constant missing at run time raises
            // NoSuchFieldError for that entry alone, and the other entries still load.
            mapping[XmppLogType.StanzaSent.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[XmppLogType.StanzaReceived.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[XmppLogType.SystemLog.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        xmppLogTypeMapping = mapping;
    }
}
