/*
 * Keeps two lists of waybill notes. startLocation appends a note to startedNotes. stopLocation
 * drops every started note with that waybill number, then appends a note to stoppedNotes. Both
 * methods lock the class, so their list changes never interleave, and each call logs its arguments
 * under the tag "LocationUtil".
 */
package com.melravan.driverapp.thirdpartymodule.governmentlocation;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.melravan.driverapp.bean.thirdpartymodule.governmentlocation.GovernmentLocationShippingNoteInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the freight-location reporting of the transport ministry's platform, a device and
 * platform service that cannot run here. It only records which waybills have been started and
 * stopped, so the app's calls run and can be checked.
 */
public class LocationUtil {

    /**
     * 已开始上报、尚未停止的运单
     */
    public static final List<GovernmentLocationShippingNoteInfoBean> startedNotes = new ArrayList<>();
    /**
     * 已停止上报的运单
     */
    public static final List<GovernmentLocationShippingNoteInfoBean> stoppedNotes = new ArrayList<>();

    /**
     * 开始上报运单位置（装车后）
     */
    public static synchronized void startLocation(Context context, String waybillNumber, String startAreaCode, String endAreaCode) {
        // Starting the same waybill twice keeps two entries, and a single stop removes both.
        startedNotes.add(note(waybillNumber, startAreaCode, endAreaCode));
        LogUtils.dTag("LocationUtil", "start", waybillNumber, startAreaCode, endAreaCode);
    }

    /**
     * 停止上报运单位置（卸货后）
     */
    public static synchronized void stopLocation(Context context, String waybillNumber, String startAreaCode, String endAreaCode) {
        // Walks backwards, so removing an entry doesn't shift the entries still to be checked.
        for (int i = startedNotes.size() - 1; i >= 0; i--) {
            String number = startedNotes.get(i).getShippingNoteNumber();
            // A null waybillNumber matches nothing, yet the stop is still recorded in
            // stoppedNotes.
            if (number != null && number.equals(waybillNumber)) {
                startedNotes.remove(i);
            }
        }
        stoppedNotes.add(note(waybillNumber, startAreaCode, endAreaCode));
        LogUtils.dTag("LocationUtil", "stop", waybillNumber, startAreaCode, endAreaCode);
    }

    private static GovernmentLocationShippingNoteInfoBean note(String waybillNumber, String startAreaCode, String endAreaCode) {
        GovernmentLocationShippingNoteInfoBean bean = new GovernmentLocationShippingNoteInfoBean();
        bean.setShippingNoteNumber(waybillNumber);
        bean.setStartCountrySubdivisionCode(startAreaCode);
        bean.setEndCountrySubdivisionCode(endAreaCode);
        return bean;
    }
}
