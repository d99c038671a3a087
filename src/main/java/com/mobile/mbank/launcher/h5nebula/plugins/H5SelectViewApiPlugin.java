/*
 * Serves two H5 bridge actions that pop up bottom pickers and send the user's choice back to the
 * calling page. handleEvent stores the event's activity and dispatches by action name.
 * showBottomUpSelectView builds a SelectListPopupWindow from an items array. showDatePicker builds
 * either a year-month-day TimePickerView or a single-column OptionsPickerView, chosen by the type
 * parameter. Each listener captures the H5BridgeContext of its own call and replies with
 * actionType 1 for a choice and 0 for a cancel or dismiss. The isSelect field is shared between a
 * picker's select and dismiss listeners so that a dismiss after a selection sends no second,
 * cancel result.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.common.api.popupwindow.SelectListPopupWindow;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.DateParserUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 底部弹出面板Popupwindow(时间选择器,选项选择器)
 */
public class H5SelectViewApiPlugin extends H5SimplePlugin {

    /**
     * Fills eventList with the two action names that onPrepare gives to the event filter;
     * getConfig declares the same names for registration.
     */
    public H5SelectViewApiPlugin() {
        eventList.add("showBottomUpSelectView");
        eventList.add("showDatePicker");
    }

    /**
     * Describes the plugin for page-scoped registration: the bundle and class to load and the two
     * action names it answers.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5SelectViewApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("showBottomUpSelectView");
        config.setEvents("showDatePicker");
        return config;
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor adds to it, even though it is declared further down.
     */
    private List<String> eventList = new ArrayList<>();

    private static final String TAG = "H5SelectViewApiPlugin";
    /**
     * Overwritten on every handleEvent call; the pickers reply through the h5BridgeContext
     * parameter captured by their listeners, not through this field.
     */
    private H5BridgeContext context;
    /**
     * Set by handleEvent before dispatch, because the popup and both picker builders read it when
     * they create their views and resources.
     */
    private Activity activity;
    /**
     * Kept across calls so that a second showBottomUpSelectView while this list is still showing
     * is refused with errorCode 1 instead of opening a second list.
     */
    private SelectListPopupWindow selectListPopupWindow;
    /**
     * Set true by a picker's select callback, then read and reset to false by the same picker's
     * dismiss callback, so a dismiss can tell a confirmed choice from a cancel.
     */
    private boolean isSelect = false;

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        context = h5BridgeContext;
        activity = h5Event.getActivity();
        switch (h5Event.getAction()) {
            case "showBottomUpSelectView":
                openSelectView(h5Event, h5BridgeContext);
                break;
            case "showDatePicker":
                showDataPicker(h5Event, h5BridgeContext);
                break;
            default:
                break;
        }
        // Reports every action as handled, including names that match no case.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    /**
     * 打开选择列表
     * @param h5Event
     * @param h5BridgeContext
     */
    private void openSelectView(final H5Event h5Event, final H5BridgeContext h5BridgeContext) {

        // A null event does nothing and sends no bridge result.
        if (h5Event != null) {
            String title = h5Event.getParam().getString("title");
            final Integer selectedIndex = h5Event.getParam().getInteger("selectedIndex");
            // A missing selectedIndex becomes -1, which the range check below rejects, so the
            // popup keeps its own default selection.
            final int curIndex = selectedIndex == null ? -1 : selectedIndex;
            // items is a JSON array string. Each element's itemName becomes a row label, and the
            // whole element is returned on selection: items [{"itemName":"A","id":3}] shows "A"
            // and answers with resultObject {"itemName":"A","id":3}.
            JSONArray jsonArray = JSONArray.parseArray(h5Event.getParam().getString("items"));
            final List<String> list = new ArrayList<>();
            // If items is missing or parses to null, the list stays empty.
            if (jsonArray != null) {
                for (int i = 0 ; i < jsonArray.size() ; i ++) {
                    list.add(jsonArray.getJSONObject(i).getString("itemName"));
                }
            }

            // While the previous list is still on screen, the request is refused with errorCode
            // "1" and no result object, and the open list stays as it is.
            if (selectListPopupWindow != null && selectListPopupWindow.isShowing()) {
                if (h5BridgeContext != null) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorCode", "1");
                    h5BridgeContext.sendBridgeResult(jsonObject);
                }
            }else {
                selectListPopupWindow = new SelectListPopupWindow(activity, list);
                // Only an index inside the list is applied: with 3 items, selectedIndex 2 is set,
                // while 3 or -1 is ignored.
                if (curIndex >= 0 && curIndex < list.size()) {
                    selectListPopupWindow.setCurIndex(curIndex);
                }
                selectListPopupWindow.setTitle(title);
                selectListPopupWindow.showPopupWindow();
                selectListPopupWindow.setOnSelectListener(new BasePopupwindow.OnSelectListener() {
                    @Override
                    public void onListener(View v, int position) {
                        // Rows are built one per array element in order, so a popup position maps
                        // to the element at the same index; the bounds check keeps getJSONObject
                        // inside the array.
                        if (h5BridgeContext != null && position < jsonArray.size() && position >= 0) {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject result = new JSONObject();
                            // Reply shape for a choice:
                            // {"errorCode":"0","result":{"actionType":"1","resultObject":<element>}}.
                            jsonObject.put("errorCode", "0");
                            result.put("actionType", "1");
                            result.put("resultObject", jsonArray.getJSONObject(position));
                            jsonObject.put("result", result);
                            h5BridgeContext.sendBridgeResult(jsonObject);
                        }
                    }

                    @Override
                    public void onCancel() {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject result = new JSONObject();
                        // A cancel keeps errorCode "0" and the same shape as a choice, but with
                        // actionType "0" and an empty string as resultObject.
                        jsonObject.put("errorCode", "0");
                        result.put("actionType", "0");
                        result.put("resultObject", "");
                        jsonObject.put("result", result);
                        h5BridgeContext.sendBridgeResult(jsonObject);
                    }
                });
            }

        }
    }

    /**
     * 打开时间选择器
     * @param h5Event
     * @param h5BridgeContext
     */
    private void showDataPicker(final H5Event h5Event, final H5BridgeContext h5BridgeContext) {

        // A null event does nothing and sends no bridge result.
        if (h5Event != null) {
            final String type = h5Event.getParam().getString("type");
            final String title = h5Event.getParam().getString("title");
            // type "0" opens the date picker and "1" opens the option list; any other value shows
            // nothing and sends no result.
            if (type.equals("0")) {
                String minimumDate;
                // Empty or missing bounds fall back to "1900-01-01" and "2100-12-01". These
                // defaults are parsed with the caller's dateFormat, like the caller's own strings.
                if (TextUtils.isEmpty(h5Event.getParam().getString("minimumDate"))) {
                    minimumDate = "1900-01-01";
                }else {
                    minimumDate = h5Event.getParam().getString("minimumDate");
                }
                String maximumDate;
                if (TextUtils.isEmpty(h5Event.getParam().getString("maximumDate"))) {
                    maximumDate = "2100-12-01";
                }else {
                    maximumDate = h5Event.getParam().getString("maximumDate");
                }
                String currentDate = h5Event.getParam().getString("currentDate");
                final String dateFormat = h5Event.getParam().getString("dateFormat");
                // The same dateFormat parses all three input dates and formats the reply below, so
                // the page gets dates back in the layout it sent.
                Date dateMin = DateParserUtil.getDate(minimumDate, dateFormat);
                Date dateMax = DateParserUtil.getDate(maximumDate, dateFormat);
                Date dateCur;
                // Without a currentDate, the picker opens on the present moment.
                if (TextUtils.isEmpty(currentDate)) {
                    dateCur = new Date(System.currentTimeMillis());
                }else {
                    dateCur = DateParserUtil.getDate(currentDate, dateFormat);
                }
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                // The builder takes Calendars for the initial date and the range, so each parsed
                // Date is loaded into one.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.setTime(dateMin);
                endDate.setTime(dateMax);
                selectedDate.setTime(dateCur);
                TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        LoggerFactory.getTraceLogger().debug(TAG, date.toString());
                        // Marks the choice so that the dismiss listener of this picker skips its
                        // cancel reply.
                        H5SelectViewApiPlugin.this.isSelect = true;
                        if (h5BridgeContext != null) {
                            JSONObject jsonObject = new JSONObject();
                            // Reply for a choice: {"currentDate":<formatted
                            // date>,"actionType":"1"}, with no errorCode, unlike the list popup.
                            jsonObject.put("currentDate", DateParserUtil.getDateString(date, dateFormat));
                            jsonObject.put("actionType", "1");
                            h5BridgeContext.sendBridgeResult(jsonObject);
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLineSpacingMultiplier(2)
                        .setTitleSize(15)
                        .setTitleColor(activity.getResources().getColor(R.color.text_color_999999))
                        .setTitleText(title)
                        .setSubCalSize(15)
                        .setSubmitText(activity.getString(R.string.finish))
                        .setSubmitColor(activity.getResources().getColor(R.color.text_color_333333))
                        .setContentTextSize(15)
                        .setCancelText(activity.getString(R.string.cancel))
                        .setCancelColor(activity.getResources().getColor(R.color.text_color_333333))
                        .setTitleBgColor(activity.getResources().getColor(R.color.select_view_title_bg))
                        .setContentTextSize(16)
                        .setDate(selectedDate)
                        .setRangDate(startDate,endDate)
                        .build();

                // The title bar exists only after build(), so this lookup must follow it; its
                // height is forced to 35dp, converted to pixels for the screen density.
                RelativeLayout rlTopbar = (RelativeLayout) pvTime.getDialogContainerLayout().findViewById(R.id.rv_topbar);
                ViewGroup.LayoutParams layoutParams = rlTopbar.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(activity, 35);
                rlTopbar.setLayoutParams(layoutParams);
                pvTime.show();
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // A dismiss with no choice before it sends {"actionType":"0"}. isSelect is
                        // then reset in every case, so the next picker starts clean.
                        if (h5BridgeContext != null && !H5SelectViewApiPlugin.this.isSelect) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("actionType", "0");
                            h5BridgeContext.sendBridgeResult(jsonObject);
                        }
                        H5SelectViewApiPlugin.this.isSelect = false;
                    }
                });
            }else if (type.equals("1")) {
                final List<String> list;
                // times is a JSON array of strings, each shown as one row of the single column.
                list = JSONArray.parseArray(h5Event.getParam().getString("times"), String.class);
                String currentTime = h5Event.getParam().getString("currentTime");
                // Preselects the first row equal to currentTime. With times ["09:00","10:00"] and
                // currentTime "10:00", selectPostion becomes 1; a missing or unmatched currentTime
                // leaves row 0.
                int selectPostion = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (currentTime != null && currentTime.equals(list.get(i))) {
                        selectPostion = i;
                        break;
                    }
                }
                //选项选择器
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        H5SelectViewApiPlugin.this.isSelect = true;
                        if (h5BridgeContext != null) {
                            JSONObject jsonObject = new JSONObject();
                            // options1 is the row index in the only column. The chosen string goes
                            // under the key currentDate, the same key the date branch uses, so the
                            // page reads both replies the same way.
                            jsonObject.put("currentDate", list.get(options1));
                            jsonObject.put("actionType", "1");
                            h5BridgeContext.sendBridgeResult(jsonObject);
                        }
                    }
                })
                        .setLineSpacingMultiplier(2)
                        .setTitleSize(15)
                        .setTitleColor(activity.getResources().getColor(R.color.text_color_999999))
                        .setTitleText(title)
                        .setSubCalSize(15)
                        .setSubmitText(activity.getString(R.string.finish))
                        .setSubmitColor(activity.getResources().getColor(R.color.text_color_333333))
                        .setContentTextSize(15)
                        .setCancelText(activity.getString(R.string.cancel))
                        .setCancelColor(activity.getResources().getColor(R.color.text_color_333333))
                        .setTitleBgColor(activity.getResources().getColor(R.color.select_view_title_bg))
                        .setSelectOptions(selectPostion)
                        .build();

                // The rows are supplied after build(), on the built picker.
                pvOptions.setPicker(list);

                // Same 35dp title bar height as the date picker.
                RelativeLayout rlTopbar = (RelativeLayout) pvOptions.getDialogContainerLayout().findViewById(R.id.rv_topbar);
                ViewGroup.LayoutParams layoutParams = rlTopbar.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(activity, 35);
                rlTopbar.setLayoutParams(layoutParams);

                // Same rule as the date picker's dismiss: a cancel reply only when no row was
                // chosen, then isSelect is reset.
                pvOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        if (h5BridgeContext != null && !H5SelectViewApiPlugin.this.isSelect) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("actionType", "0");
                            h5BridgeContext.sendBridgeResult(jsonObject);
                        }
                        H5SelectViewApiPlugin.this.isSelect = false;
                    }
                });
                pvOptions.show();
            }
        }
    }
}
