package com.lorvotro.core.common.data.preferences;

import app.settings.ConfigData;
import app.settings.PrefApiUrl;
import io.reactivex.Observable;
import java.util.Set;
import kotlin.Triple;

/**
 * The settings kept in SharedPreferences that the core layer reads and writes.
 */
public interface PreferencesStore {

    PrefApiUrl getAppUrl();

    String getXTicket();

    void setTempCameraImageFilePath(String value);

    Long getUserId();

    Triple<Boolean, String, Integer> getMatomoConfig();

    Set<Integer> getAppliedBreakingPoints();

    Observable<ConfigData> getConfigObservable();
}
