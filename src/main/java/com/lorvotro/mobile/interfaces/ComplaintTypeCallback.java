package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.items.mv3.ComplaintType;

import java.util.List;

/** Told the complaint types a listing can be reported for (used by ReportDialog). */
public interface ComplaintTypeCallback {
    void onComplaintTypesLoaded(List<ComplaintType> types);
}
