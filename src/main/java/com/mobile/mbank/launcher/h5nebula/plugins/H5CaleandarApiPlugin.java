/*
 * Adds an event with one alert reminder to the device calendar when an H5 page sends
 * calendar_reminder, and answers with the new event id. handleEvent requires both READ_CALENDAR
 * and WRITE_CALENDAR, asks the hosting H5BaseActivity for both when either is missing, and only
 * then calls addReminder with the event's params. addReminder checks the start time, picks the
 * first calendar row, inserts the event and then inserts the reminder keyed by that event's id, so
 * the order of the two inserts matters. Every outcome goes through sendResult.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.launcher.utils.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 系统日历: calendar_reminder puts an event with a reminder into the phone's calendar.
 * Params: title, description, startTime and endTime (ms since 1970; the end defaults to an hour
 * after the start), remindMinutes (how long before the start the reminder rings, default 0).
 * Result: {errorCode:"0", errorMsg:"", eventId} or {errorCode:"-1", errorMsg}.
 */
public class H5CaleandarApiPlugin extends H5SimplePlugin {

    public static final String CALENDAR_REMINDER = "calendar_reminder";
    private static final int REQUEST_CALENDAR = 1020;
    /**
     * One hour in milliseconds, 3,600,000, used as the default event length.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Single action name handed to the filter in onPrepare.
     */
    private List<String> eventList = new ArrayList<String>();

    public H5CaleandarApiPlugin() {
        eventList.add(CALENDAR_REMINDER);
    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5CaleandarApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents(CALENDAR_REMINDER);
        return config;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        if (!CALENDAR_REMINDER.equals(event.getAction())) {
            return false;
        }
        final Activity activity = event.getActivity();
        if (PermissionsUtil.checkPermission(activity, Manifest.permission.READ_CALENDAR)
                && PermissionsUtil.checkPermission(activity, Manifest.permission.WRITE_CALENDAR)) {
            addReminder(activity, event.getParam(), bridgeContext);
        } else if (activity instanceof H5BaseActivity) {
            ((H5BaseActivity) activity).requestPermissions(new String[]{Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR, new RequestPermissionsResultCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    // Both entries must be granted; a length of exactly 2 matches the two
                    // permissions requested.
                    if (grantResults != null && grantResults.length == 2
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        addReminder(activity, event.getParam(), bridgeContext);
                    } else {
                        // A denial of either permission gives the same no-permission answer.
                        sendResult(bridgeContext, "-1", "没有日历权限", null);
                    }
                }
            });
        } else {
            sendResult(bridgeContext, "-1", "没有日历权限", null);
        }
        return true;
    }

    private void addReminder(Context context, JSONObject param, H5BridgeContext bridgeContext) {
        // A missing param or startTime reads as 0 and is refused with the missing-start message,
        // as is any negative value.
        long start = param == null ? 0 : param.getLongValue("startTime");
        if (start <= 0) {
            sendResult(bridgeContext, "-1", "缺少开始时间", null);
            return;
        }
        // An absent endTime reads as 0; that case and any end not after the start are handled
        // where DTEND is set.
        long end = param.getLongValue("endTime");
        ContentResolver resolver = context.getContentResolver();
        // -1 means no calendar was found; it stays -1 when the query returns null or no rows.
        long calendarId = -1;
        // There is no selection or sort order, so the event goes into whichever calendar row the
        // provider returns first.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
            // The cursor is closed as soon as the id has been read, before the inserts.
            cursor.close();
        }
        if (calendarId < 0) {
            sendResult(bridgeContext, "-1", "没有可用的日历账户", null);
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, H5Utils.getString(param, "title"));
        event.put(CalendarContract.Events.DESCRIPTION, H5Utils.getString(param, "description"));
        event.put(CalendarContract.Events.DTSTART, start);
        // Example: start 1,000,000 with end 0 gives DTEND 1,000,000 + 3,600,000 = 4,600,000; an
        // end equal to or before the start is replaced the same way.
        event.put(CalendarContract.Events.DTEND, end > start ? end : start + HOUR);
        // Marked as having an alarm because a reminder row for it is inserted below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone on events; the device's default zone is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // A null Uri means the insert failed, and no reminder is attempted.
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            sendResult(bridgeContext, "-1", "添加日历提醒失败", null);
            return;
        }
        // The returned Uri ends with the new row id, which links the reminder to this event.
        long eventId = Long.parseLong(eventUri.getLastPathSegment());
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // With remindMinutes missing, the value is 0 and the alert rings at the start; with 15 it
        // rings 15 minutes before DTSTART.
        reminder.put(CalendarContract.Reminders.MINUTES, H5Utils.getInt(param, "remindMinutes", 0));
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The event is reported as added whatever this insert returns.
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        sendResult(bridgeContext, "0", "", eventId);
    }

    /**
     * eventId is null for every failure, so the key only appears in a successful answer.
     */
    private void sendResult(H5BridgeContext bridgeContext, String errorCode, String errorMsg, Long eventId) {
        JSONObject result = new JSONObject();
        result.put("errorCode", errorCode);
        result.put("errorMsg", errorMsg);
        if (eventId != null) {
            result.put("eventId", eventId);
        }
        bridgeContext.sendBridgeResult(result);
    }
}
