/*
 * Shows a full-screen picker that returns one area or, in the letter-sorted mode, up to maxCity
 * areas chosen from the City records passed in the launching Intent, reporting the result through
 * setResult with code 1001. A caller first sets the static areaType, limit and already-chosen list
 * with setAreaPramas, then starts the screen with newInstance. onCreate builds CitySearchView,
 * whose constructor runs initData to turn each City into a "name_code" string grouped by first
 * pinyin letter, then initView to lay out the title, search box, chosen-area chips, list and side
 * letter index. Typing filters names by prefix into a PopupWindow, while the search strip or
 * clearing the text calls onResetView to refilter the main list. Taps on rows, hot cities, popup
 * rows and chips edit the static selectedAreaList and redraw the chip panel through
 * refreshSelectedCityView, and every clickable view shares the one LASTCLICKTIME debounce.
 */
package com.mobile.mbank.launcher.reservation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.SearchUtil;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.view.LPLinearlayout;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.model.City;
import com.mobile.mbank.launcher.utils.AndroidWorkaround;
import com.mobile.mbank.launcher.utils.LogUtil;
import com.mobile.mbank.launcher.utils.ScreenUtils;
import com.pinyin4android.PinyinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市/地区选择列表（支持多选）.
 * 通过 setAreaPramas() 设置地区类型、最多可选个数和已选择的地区列表.
 */

public class AreaActivity extends BaseActivity
{
    /**
     * Filled in onCreate from the "cityList" parcelable extra. It can be null when the extra is
     * absent, in which case initPropertyDatas adds nothing to cityData and every list on the
     * screen stays empty.
     */
    private List<City> mAllCities = new ArrayList<City>();

    /**
     * Optional hot-city entries in "name_code" form. Nothing in this class assigns it; when it is
     * non-null, initView builds a horizontal row of CityHot buttons in place of the chosen-area
     * chip panel.
     */
    public String[] hotCity;

    /**
     * Index letters in the order the sorted list uses. I, O, U and V are not among the 22 letters,
     * so names whose first pinyin letter is one of those, or is not a letter at all, are grouped
     * in cityDataMap but never copied into orderCitiesList. showPinYin sizes the side index from
     * this array's length.
     */
    private String[] pinYinData = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S",
            "T", "W", "X", "Y", "Z"};
    /**
     * Recreated by initView; onResetView replaces its adapter on every search, and the side letter
     * index scrolls it with setSelection.
     */
    private ListView mCitiesListView;

    // 城市适配器
    private CityAdapter mCityAdapter;
    // 城市列表
    public List<String> cityData = new ArrayList<String>();
    // 字母、索引数据
    private HashMap<String, Integer> orderCitiesLetterIndex = new HashMap<String, Integer>();
    // 字母、城市数据
    private HashMap<String, String> cityDataMap = new HashMap<String, String>();
    // 字母、城市列表（用于搜索功能）
    private ArrayList<String> orderCitiesList;
    // 无数据提示语
    private String alert = "\u62b1\u6b49\uff0c\u6ca1\u6709\u6570\u636e\u3002";
    /**
     * Set to this in onCreate before CitySearchView is built. Every inner view reads it for Utils
     * scaling, inflation, dialogs and finish, so it must hold the activity before any of those
     * views is constructed.
     */
    private Activity activity_;
    /**
     * Time of the last accepted ACTION_UP, shared by CitySearch, CityView, SelectedCity, CityTitle
     * and CityHot, so a tap on one view also blocks a quick tap on another. Each handler rejects
     * an up whose gap is below its own window (500, 200 or 500, 300 ms), and a negative gap, from
     * a clock set backwards, only resets the stored time.
     */
    private long LASTCLICKTIME; // 记录上一次点击时间

    // 大标题
    public String title = "";
    // 开户城市提醒
    public String accountAlert = "";
    // 搜索框提示语
    public String hint = "\u8bf7\u8f93\u5165\u57ce\u5e02\u540d\u79f0";
    // 0为按字母排序的地区列表（可多选），其他为普通城市列表
    public String type = "0";
    // 已经选择的城市
    public String selected = "";
    /**
     * Created lazily by showWindow on the first non-empty prefix match and reused afterwards. It
     * is dismissed on the back key, on a tap of the search strip, on a popup row tap, when a
     * prefix matches nothing, and in onDestroy.
     */
    private PopupWindow mPopupWindow;
    /**
     * mVat receives the result rows that handleItem rebuilds on each call; ll_bt is the
     * half-transparent black filler under the ScrollView that covers the rest of the popup.
     */
    private LinearLayout mVat, ll_bt;
    /**
     * Holds mVat inside the popup; showWindow scrolls it back to the top whenever the popup is
     * reused.
     */
    private ScrollView scrollView;
    /**
     * Static so that a showToast call cancels the toast left by any earlier call, including one
     * made by a previous instance of this screen.
     */
    private static Toast toast;
    public String backDown;
    public int[] cityNum;
    /**
     * List position the ListView scrolls to after initView: the index of the entry equal to
     * `selected`, or 0 when nothing matches.
     */
    private int selectPosition = 0;
    /**
     * Static limit on chosen areas. It is 3 until setAreaPramas passes a non-empty number, and
     * because it is static the last value carries over to later launches of the screen.
     */
    private static int maxCity = 3;
    /**
     * Chooses the label set in initPropertyDatas: "0" and "1" each have their own texts, any other
     * value keeps the field defaults and an empty title. It is separate from `type`, which chooses
     * the list layout.
     */
    private static String areaType = "";
    /**
     * Chosen areas as JSON objects holding "areaName" and "areaCode". It is static, and
     * setAreaPramas can hand in the caller's own array, so additions and removals here act on that
     * same object. Duplicates are detected by areaName alone.
     */
    private static JSONArray selectedAreaList = new JSONArray();

    /**
     * Starts true and no method in this class assigns it, so the multi-select branches are the
     * ones taken: 200 ms row debounce, prefix popup, chip panel, confirm button and a side index
     * of letters only.
     */
    private boolean moreSelect = true;
    /**
     * Outline colour of the removable chips drawn by SelectedCity with type_ 0.
     */
    private String cityColor = "#b3b3b3";

    /**
     * Defaults for the chip-panel header, the limit-message suffix and the empty-selection dialog;
     * initPropertyDatas overwrites all three when areaType is "0" or "1".
     */
    private String selectedCityAlt = "\u5df2\u9009\u62e9\u7684\u56fd\u5bb6/\u5730\u533a";
    private String maxSelectedCityAlt = "\u4e2a\u56fd\u5bb6/\u5730\u533a";
    private String noSelectCityAlt = "\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u5730\u533a";
    // 当前页的 埋点大标题
    private String tdPageTitle = "";

    /**
     * Starts the screen for a result with request code 1001 and sends the list under "cityList",
     * so City has to be Parcelable. setAreaPramas must be called first, because onCreate builds
     * the whole view from the static fields at once.
     */
    public static void newInstance(Activity activity, ArrayList<City> cityList)
    {
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putParcelableArrayListExtra("cityList", cityList);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Order matters: the extra is read and activity_ set, AndroidWorkaround.height is called, and
     * only then is CitySearchView built, since its constructor runs initData and initView, which
     * read mAllCities, activity_ and AndroidWorkaround.height_.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mAllCities = getIntent().getParcelableArrayListExtra("cityList");
        activity_ = this;
        AndroidWorkaround.height(this);
        mCitySearch = new CitySearchView(this);
        setContentView(mCitySearch);

        // The extra handling from AndroidWorkaround.assistActivity is attached to the root view
        // only when the device reports a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(AreaActivity.this))
        {
            AndroidWorkaround.assistActivity(mCitySearch);
        }
    }



    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Dismisses a popup that is still showing so it does not outlive the activity's window, and
     * clears the static mCitySearch only when it still belongs to this instance, so a view set by
     * a newer instance of the screen is left alone.
     */
    @Override
    protected void onDestroy()
    {
        if (mPopupWindow != null && mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
        }
        if (mCitySearch != null && mCitySearch.getContext() == this)
        {
            mCitySearch = null;
        }
        super.onDestroy();
    }

    /**
     * Runs from the CitySearchView constructor, before initView. It fills cityData through
     * initPropertyDatas, then appends each non-empty entry to cityDataMap under the upper-cased
     * first letter of the pinyin of its first character, separated by ";", so entries keep their
     * input order within a letter. Example: "X_1" and then "Y_2", both starting with B, become
     * "X_1;Y_2;" under "B". Any exception is only logged and leaves the map partly filled.
     */
    public void initData()
    {
        try
        {
            initPropertyDatas();
            // 获取城市首字母索引
            for (int j = 0; j < cityData.size(); j++)
            {
                if (!TextUtils.isEmpty(cityData.get(j)))
                {
                    // Expects the pinyin of the first character to have at least one character;
                    // otherwise substring throws, the catch below ends the loop, and the remaining
                    // entries are not grouped.
                    String s = PinyinUtil.toPinyin(activity_, cityData.get(j).substring(0, 1)).substring(0, 1)
                            .toUpperCase();
                    if (!cityDataMap.containsKey(s))
                    {
                        cityDataMap.put(s, cityData.get(j) + ";");
                    }
                    else
                    {
                        cityDataMap.put(s, cityDataMap.get(s) + cityData.get(j) + ";");
                    }
                }
            }

            // Created empty here and filled only by initView's letter-sorted branch. onTextChanged
            // and onResetView read it, so it has to exist before initView runs, even in the
            // unsorted mode.
            if (orderCitiesList == null)
            {
                orderCitiesList = new ArrayList<String>();
            }

        }
        catch (Exception e)
        {
            LogUtil.info(e.toString());
        }

    }

    /**
     * 初始化传入属性文字.
     *
     * 地区类型见setAreaPramas()
     *
     */
    private void initPropertyDatas()
    {
        if ("0".equals(areaType)) // 境外地区选择列表
        {
            title = "\u9009\u62e9\u5883\u5916\u5730\u533a";
            selectedCityAlt = "\u5df2\u9009\u62e9\u7684\u5883\u5916\u5730\u533a";
            maxSelectedCityAlt = "\u4e2a\u5883\u5916\u5730\u533a";
            noSelectCityAlt = "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u5883\u5916\u5730\u533a";
            tdPageTitle = "\u6211\u7684-\u5b89\u5168\u8bbe\u7f6e-\u501f\u8bb0\u5361\u5b89\u5168-\u5883\u5916\u9501-\u5df2\u9009\u62e9\u5883\u5916\u5730\u533a";
        }
        else if ("1".equals(areaType)) // 境内地区选择列表
        {
            title = "\u9009\u62e9\u5730\u533a";
            selectedCityAlt = "\u5df2\u9009\u62e9\u7684\u5730\u533a";
            maxSelectedCityAlt = "\u4e2a\u5730\u533a";
            noSelectCityAlt = "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u5730\u533a";
            tdPageTitle = "\u6211\u7684-\u5b89\u5168\u8bbe\u7f6e-\u501f\u8bb0\u5361\u5b89\u5168-\u5883\u5185\u9501-\u5df2\u9009\u62e9\u5730\u533a";
        }

        // 城市数据格式：名称_编码
        if (null != mAllCities)
        {
            for (int i = 0; i < mAllCities.size(); i++)
            {
                cityData.add(mAllCities.get(i).areaName + "_"
                        + mAllCities.get(i).areaCode);
            }
        }
    }

    /**
     * Static handle through which CitySearch, CityView, SelectedCity and the popup rows reach
     * onResetView and refreshSelectedCityView. onCreate assigns it only after the CitySearchView
     * constructor returns, so code run during that construction must not go through it.
     */
    public static CitySearchView mCitySearch;



    /**
     * 搜索输入框.
     */
    class CitySearch extends EditText
    {
        /**
         * Pixel size used only for the painted search label and its baseline in onDraw; the typed
         * text itself uses setTextSize(14).
         */
        int fontSize = Utils.getScaledValueX(activity_, 13);

        public Context context_;

        public String hint_;

        public int widht_;

        public int height_;

        String oldValue = "";

        /**
         * Becomes true once the field has held text; onTextChanged uses it to spot the change back
         * to empty, restore the full list once, and reset itself.
         */
        boolean change = false;

        /**
         * Search box whose right-hand strip, a scaled 50 wide, is painted as a search button
         * rather than being a separate view; an up touch there runs the main-list search. Input is
         * single-line and capped at 18 characters by the LengthFilter, long press stays off until
         * a press longer than 1.5 s, and the field asks for focus when created.
         */
        public CitySearch(Context context, String hint, int widht, int height)
        {
            super(context);
            context_ = context;
            hint_ = hint;
            widht_ = widht;
            height_ = height;

            setLayoutParams(new LinearLayout.LayoutParams(widht_, height_));

            setPadding(Utils.getScaledValueX(activity_, 5), 0, 0, 0);

            setBackgroundResource(R.drawable.round_edittext);
            setTextColor(Color.BLACK);
            setTextSize(14);
            setHint(hint_);
            setSingleLine(true);
            requestFocus();
            setLongClickable(false);
            setFilters(new InputFilter[]
                    { new InputFilter.LengthFilter(18) });
        }

        /**
         * Draws on top of the normal text: a vertical divider at widht_ minus a scaled 50, inset a
         * scaled 5 at top and bottom, and the label centred in that strip at x = widht_ − w/2 −
         * labelWidth/2 with baseline (height_ + fontSize)/2 − a scaled 2. Taking scaled numbers as
         * raw, widht_ 290, w 50 and a label 26 wide give x = 290 − 25 − 13 = 252. An exception is
         * logged and another draw requested.
         */
        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            try
            {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextSize(fontSize);

                float w = Utils.getScaledValueX(activity_, 50);
                paint.setColor(Color.parseColor("#999999"));
                paint.setStrokeWidth(Utils.getScaledValueX(activity_, 1));
                canvas.drawLine(widht_ - w, Utils.getScaledValueX(activity_, 5), widht_ - w,
                        height_ - Utils.getScaledValueX(activity_, 5), paint);
                paint.setColor(Color.parseColor("#007aff"));
                String text = "\u641c\u7d22";
                float x = widht_ - w / 2 - paint.measureText(text) / 2;
                float y = (height_ + fontSize) / 2 - Utils.getScaledValueX(activity_, 2);
                canvas.drawText(text, x, y, paint);
            }
            catch (Exception e)
            {
                invalidate();
                LogUtil.info(e.getMessage());
            }
        }

        /**
         * Runs on every edit, including setText calls. Clearing a field that held text calls
         * onResetView with the empty string to restore the full list. In multi-select mode a
         * non-empty value is matched with String.startsWith against the name part of each
         * orderCitiesList entry, so only literal prefixes count here, and the matches go to
         * showWindow; empty text or an empty list dismisses the popup instead.
         */
        @Override
        protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
        {
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
            String value = getText().toString();
            if (value != null && !value.equals(""))
            {
                change = true;
            }
            if (change && value.equals(""))
            {
                change = false;
                mCitySearch.onResetView(getText().toString());
            }
            // 每输入一个字符，匹配更新列表
             if (moreSelect)
             {
            if (value != null && !value.equals("") && orderCitiesList != null && orderCitiesList.size() > 0)
            {
                ArrayList<String> selectCity = new ArrayList<String>();
                for (int i = 0; i < orderCitiesList.size(); i++)
                {
                    String city = orderCitiesList.get(i).split("_")[0];
                    if (city != null && city.startsWith(value))
                    {
                        selectCity.add(orderCitiesList.get(i));
                    }
                }
                showWindow(context_, selectCity, value, this);
            }
            else
            {
                if (mPopupWindow != null)
                {
                    mPopupWindow.dismiss();
                }
            }
             }

        }

        /**
         * On ACTION_UP the shared 500 ms debounce applies and returns false without calling super,
         * so a too-quick tap never reaches EditText. A press held over 1500 ms makes the view
         * long-clickable and a shorter one turns that off. An up inside the right-hand scaled 50
         * strip closes the popup, searches the main list with the current text and hides the soft
         * keyboard; other touches fall through to the normal EditText handling.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int touchEvent = event.getAction();
            switch (touchEvent)
            {
                case MotionEvent.ACTION_DOWN:
                    // 记录长按初始时间
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long upTime = System.currentTimeMillis();
                    long d = upTime - LASTCLICKTIME;
                    if (d < 0)
                    {
                        LASTCLICKTIME = upTime;
                    }
                    else if (d < 500)
                    {
                        LASTCLICKTIME = upTime;
                        return false;
                    }
                    LASTCLICKTIME = upTime;

                    // 长按占时1.5秒以上，长按事件，事件产生
                    if (upTime - downTime > 1500)
                    {
                        setLongClickable(true);
                    }
                    else
                    {
                        setLongClickable(false);
                    }

                    float upX = event.getX();

                    try
                    {
                        // 点击右侧“搜索”区域
                        if (upX > widht_ - Utils.getScaledValueX(activity_, 50) && upX < widht_)
                        {
                            if (mPopupWindow != null && mPopupWindow.isShowing())
                            {
                                mPopupWindow.dismiss();
                            }
                            LogUtil.info(getText().toString());
                            mCitySearch.onResetView(getText().toString());
                            InputMethodManager imm = (InputMethodManager) context_
                                    .getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindowToken(), 0);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
            return super.onTouchEvent(event);
        }

        /**
         * When a popup has been created the back key dismisses it and clears the text; the
         * clearing goes through onTextChanged, which restores the full list. The key is then
         * passed to super in every case.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
                    if (mPopupWindow != null)
                    {
                        mPopupWindow.dismiss();
                        setText("");
                    }

                    return super.onKeyDown(keyCode, event);
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }

        /**
         * Time of the last ACTION_DOWN, compared with the up time to decide whether the view
         * becomes long-clickable.
         */
        long downTime = 0;
    }

    /**
     * 城市列表项
     */

    public class CityView extends TextView
    {
        /**
         * Pixel size for the row name; the same value sets the baseline in onDraw.
         */
        int fontSize = Utils.getScaledValueX(activity_, 14);

        Context context_;

        /**
         * The "name_code" entry split on "_": index 0 is drawn and returned as areaName, index 1
         * is returned as areaCode, so a tapped entry must contain "_".
         */
        public String value_[];
        /**
         * The unsplit entry, compared with `selected` in onDraw to decide whether the check mark
         * is drawn.
         */
        String values = "";

        public int widht_;

        public int height_;

        /**
         * Check-mark bitmap decoded and scaled to 20 by 20 in the constructor; the field is per
         * instance, so each row view decodes its own.
         */
        Bitmap selectImg;

        /**
         * Created once per recycled row by CityAdapter.getView; when the row is reused, getView
         * passes the new entry through setValue_ instead of building another view.
         */
        public CityView(Context context, String value, int widht, int height)
        {
            super(context);
            context_ = context;
            value_ = value.split("_");
            values = value;
            widht_ = widht;
            height_ = height;

            setLayoutParams(new LinearLayout.LayoutParams(widht_, height_));
            setBackgroundColor(Color.WHITE);
            if (selectImg == null)
            {
                selectImg = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(context_.getResources(), R.drawable.city_selected),
                        Utils.getScaledValueX(activity_, 20), Utils.getScaledValueX(activity_, 20), true);
            }
        }

        /**
         * Replaces both forms of the entry and posts invalidate, so the redraw runs on a later
         * pass of the UI thread's queue after getView has returned.
         */
        public void setValue_(String value)
        {
            values = value;
            value_ = value.split("_");
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    CityView.this.invalidate();
                }
            });
        }

        /**
         * Names up to 18 characters are drawn on one line at a scaled 15 from the left. Longer
         * names split at 18: the first line moves up a scaled 7, the second is drawn a scaled 14
         * lower, and a remainder longer than 18 is cut to 16 characters plus "...". A 40-character
         * name thus shows characters 0–17, then 18–33 followed by "...". A 1-pixel #b3b3b3 rule is
         * drawn along the bottom edge.
         */
        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            try
            {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.BLACK);
                paint.setTextSize(fontSize);
                float x = Utils.getScaledValueX(activity_, 15);
                float y = (height_ + fontSize) / 2 - Utils.getScaledValueX(activity_, 2);
                if (value_[0].length() > 18)
                {
                    String value1 = value_[0].substring(0, 18);
                    String value2 = value_[0].substring(18, value_[0].length());
                    y -= Utils.getScaledValueX(activity_, 7);
                    canvas.drawText(value1, x, y, paint);
                    y += Utils.getScaledValueX(activity_, 14);
                    if (value2.length() > 18)
                    {
                        value2 = value2.substring(0, 16) + "...";
                        canvas.drawText(value2, x, y, paint);
                    }
                    else
                    {
                        canvas.drawText(value2, x, y, paint);
                    }
                }
                else
                {
                    canvas.drawText(value_[0], x, y, paint);
                }

                // 底部横线
                paint.setStrokeWidth(1);
                paint.setColor(Color.parseColor("#b3b3b3"));
                canvas.drawLine(0, height_ - 1, Utils.getScaledValueX(activity_, 320), height_ - 1, paint);

                // 已选择图标绘制
                if (values.equals(selected) && !moreSelect)
                {
                    x = Utils.getScaledValueX(activity_, 280);
                    y = Utils.getScaledValueX(activity_, 10);
                    canvas.drawBitmap(selectImg, x, y, paint);
                }
            }
            catch (Exception e)
            {
                invalidate();
                LogUtil.info(e.getMessage());
            }
        }

        /**
         * Down greys the row; up and cancel restore white. Up is debounced with a 200 ms window in
         * multi-select mode and 500 ms otherwise. In multi-select mode with type "0" the tap adds
         * the area to selectedAreaList; in every other case it returns areaName and areaCode with
         * code 1001 and finishes. Returning true for down keeps the later move and up events
         * coming to this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int touchEvent = event.getAction();
            switch (touchEvent)
            {
                case MotionEvent.ACTION_DOWN:
                    setBackgroundColor(Color.parseColor("#e0e0e0"));
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_UP:
                    setBackgroundColor(Color.WHITE);
                    long upTime = System.currentTimeMillis();
                    long d = upTime - LASTCLICKTIME;

                    // 两次点击的最小间隔，多选时更短
                    int minD = 500;
                    if (moreSelect)
                    {
                        minD = 200;
                    }
                    // 处理两次点击间隔时差为负数的问题
                    if (d < 0)
                    {
                        LASTCLICKTIME = upTime;
                    }
                    else if (d < minD)
                    {
                        LASTCLICKTIME = upTime;
                        return false;
                    }
                    LASTCLICKTIME = upTime;

                    // When the list already holds maxCity entries nothing is added, and the limit
                    // toast appears only for a new name. Otherwise the area is added unless an
                    // entry with the same areaName exists. With maxCity 3 and A, B, C chosen,
                    // tapping D shows the toast and tapping B does nothing; with only A chosen,
                    // tapping B adds it and rebuilds the chip panel.
                    if (moreSelect && type != null && type.equals("0"))
                    {
                        // 添加选中地区(不超过maxCity个)
                        boolean isContain = true;
                        if (selectedAreaList != null)
                        {
                            if (selectedAreaList.size() >= maxCity)
                            {
                                boolean isEqulas = false;
                                for (int i = 0; (i < selectedAreaList.size()); i++)
                                {
                                    if (selectedAreaList.getJSONObject(i).getString("areaName").equals(value_[0]))
                                    {
                                        isEqulas = true;
                                    }
                                }
                                if (!isEqulas)
                                {
                                    showToast(1, "\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxCity + maxSelectedCityAlt, 1, "");
                                }
                                isContain = false;
                            }
                            for (int i = 0; (i < selectedAreaList.size()); i++)
                            {
                                if (selectedAreaList.getJSONObject(i).getString("areaName").equals(value_[0]))
                                {
                                    isContain = false;
                                }
                            }
                        }
                        if (isContain)
                        {
                            JSONObject json = new JSONObject();
                            json.put("areaName", value_[0]);
                            json.put("areaCode", value_[1]);
                            selectedAreaList.add(json);
                            // Rebuilds the chip panel and shrinks the list so the new chip is
                            // visible at once.
                            mCitySearch.refreshSelectedCityView();
                        }
                    }
                    else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("areaName", value_[0]);
                        intent.putExtra("areaCode", value_[1]);
                        setResult(1001, intent);
                        activity_.finish();
                    }
                    invalidate();
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    setBackgroundColor(Color.WHITE);
                    invalidate();
                    break;
                default:
                    break;
            }
            return true;
        }

    }

    /**
     * 已选择的城市标签（type为1时作为确定按钮）
     */
    class SelectedCity extends TextView
    {
        /**
         * Text size for chips; the confirm button switches to a scaled 16 in onDraw.
         */
        int fontSize = Utils.getScaledValueX(activity_, 13);

        Context context_;

        public String value_[];

        public int widht_;

        public int height_;

        /**
         * 0 draws a removable chip with a delete icon, 1 the full-width red confirm button; any
         * other value draws an outlined box without the icon and ignores taps.
         */
        int type_ = 0;

        /**
         * The title is split on "_" and only part 0 is drawn, so the confirm button passes plain
         * text while chips pass "name_code".
         */
        public SelectedCity(Context context, String title, int widht, int height, int type)
        {
            super(context);
            context_ = context;
            value_ = title.split("_");

            widht_ = widht;
            height_ = height;
            type_ = type;

            setLayoutParams(new LinearLayout.LayoutParams(widht_, height_));
            setBackgroundColor(Color.WHITE);
        }

        /**
         * A chip gets a stroke-2 outline in cityColor with a scaled 5 corner radius, inset 1
         * pixel, and text centred in the width minus the scaled 18 kept for the 10 by 10 delete
         * icon, whose top sits at (height_ − a scaled 10)/2. The confirm button is a filled
         * #d33b30 rectangle with white text. The icon bitmap is decoded and scaled again on every
         * draw.
         */
        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            try
            {
                Bitmap btn;
                float x, y;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                RectF f = new RectF(0, 0, widht_, height_);
                if (type_ == 0)
                {
                    f = new RectF(1, 1, widht_ - 1, height_ - 1);
                }
                paint.setColor(Color.parseColor(cityColor));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);

                if (type_ == 1)
                {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#d33b30"));
                    canvas.drawRoundRect(f, Utils.getScaledValueX(activity_, 0),
                            Utils.getScaledValueX(activity_, 0), paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(Utils.getScaledValueX(activity_, 16));
                }
                else
                {
                    canvas.drawRoundRect(f, Utils.getScaledValueX(activity_, 5),
                            Utils.getScaledValueX(activity_, 5), paint);
                    paint.setColor(Color.parseColor("#333333"));
                    paint.setTextSize(fontSize);
                    paint.setStyle(Paint.Style.FILL);
                }
                x = (widht_ - paint.measureText(value_[0])) / 2;
                if (type_ == 0)
                {
                    x = (widht_ - Utils.getScaledValueX(activity_, 18) - paint.measureText(value_[0])) / 2;
                }
                y = (height_ + paint.getTextSize()) / 2 - Utils.getScaledValueX(activity_, 2);
                canvas.drawText(value_[0], x, y, paint);

                if (type_ == 0)
                {
                    x = widht_ - Utils.getScaledValueX(activity_, 18);
                    y = (height_ - Utils.getScaledValueX(activity_, 10)) / 2;
                    btn = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(context_.getResources(), R.drawable.area_delete),
                            Utils.getScaledValueX(activity_, 10), Utils.getScaledValueX(activity_, 10), true);
                    canvas.drawBitmap(btn, x, y, paint);
                }

            }
            catch (Exception e)
            {
                LogUtil.info(e.toString());
            }
        }

        /**
         * Up is debounced at 300 ms through the shared LASTCLICKTIME. A chip tap counts only
         * inside the right-hand scaled 30 of the width and the top scaled-Y 30 of the height, and
         * removes entries with this areaName before rebuilding the panel. A confirm tap returns
         * the whole selectedAreaList under "selectedAreaList" with code 1001 and finishes, or,
         * when nothing is chosen, shows a dialog titled with noSelectCityAlt and one button that
         * closes it.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int touchEvent = event.getAction();
            switch (touchEvent)
            {
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_UP:
                    long upTime = System.currentTimeMillis();
                    long d = upTime - LASTCLICKTIME;

                    // 处理两次点击间隔时差为负数的问题
                    if (d < 0)
                    {
                        LASTCLICKTIME = upTime;
                    }
                    else if (d < 300)
                    {
                        LASTCLICKTIME = upTime;
                        return false;
                    }
                    LASTCLICKTIME = upTime;

                    float upX, upY;
                    upX = event.getX();
                    upY = event.getY();
                    if (type_ == 0)
                    {
                        // 点击右侧删除图标区域
                        if (upX <= widht_ && upX >= widht_ - Utils.getScaledValueX(activity_, 30) && upY >= 0
                                && upY <= Utils.getScaledValueY(activity_, 30))
                        {
                            for (int i = 0; (i < selectedAreaList.size()); i++)
                            {
                                if (selectedAreaList.getJSONObject(i).getString("areaName").equals(value_[0]))
                                {
                                    selectedAreaList.remove(i);
                                }
                            }
                            mCitySearch.refreshSelectedCityView();
                        }
                    }
                    else if (type_ == 1)
                    {
                        // 点击确定按钮：已经选择地区
                        if (selectedAreaList != null && selectedAreaList.size() != 0)
                        {
                            Intent intent = new Intent();
                            intent.putExtra("selectedAreaList", selectedAreaList);
                            setResult(1001, intent);
                            activity_.finish();
                        }
                        else
                        {
                            String msg = noSelectCityAlt;
                            BaseDialog.Builder builder = new BaseDialog.Builder(activity_);
                            builder.setTitle(msg);
                            builder.setRightButton(R.string.confirm,  new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }
                    return false;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Title bar drawn by hand: a back-arrow bitmap at a scaled (15, 12) and the title centred with
     * a raw 18-pixel text size that, unlike the other views, is not scaled. After the shared 500
     * ms debounce, an up whose x lies within the left scaled 40 finishes the screen without
     * setting a result; only x is tested.
     */
    class CityTitle extends TextView
    {
        int fontSize = Utils.getScaledValueX(activity_, 15);

        Context context_;

        public String value_;

        public int widht_;

        public int height_;

        Bitmap btn;

        public CityTitle(Context context, String title, int widht, int height)
        {
            super(context);
            context_ = context;
            value_ = title;

            widht_ = widht;
            height_ = height;

            setLayoutParams(new LinearLayout.LayoutParams(widht_, height_));
            setBackgroundColor(Color.parseColor("#ffffff"));

            btn = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(context_.getResources(), R.drawable.ic_back_black_1),
                    Utils.getScaledValueX(activity_, 10), Utils.getScaledValueX(activity_, 16), true);
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            try
            {
                float x, y;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor("#333333"));
                paint.setTextSize(18);

                x = Utils.getScaledValueX(activity_, 15);
                y = Utils.getScaledValueX(activity_, 12);
                canvas.drawBitmap(btn, x, y, paint);

                x = (widht_ - paint.measureText(value_)) / 2;
                y = (height_ + 18) / 2 - Utils.getScaledValueX(activity_, 2);
                canvas.drawText(value_, x, y, paint);
            }
            catch (Exception e)
            {
                LogUtil.info(e.toString());
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int touchEvent = event.getAction();
            switch (touchEvent)
            {
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_UP:
                    long upTime = System.currentTimeMillis();
                    long d = upTime - LASTCLICKTIME;

                    // 处理两次点击间隔时差为负数的问题
                    if (d < 0)
                    {
                        LASTCLICKTIME = upTime;
                    }
                    else if (d < 500)
                    {
                        LASTCLICKTIME = upTime;
                        return false;
                    }
                    LASTCLICKTIME = upTime;

                    float x = event.getX();
                    // 返回按钮点击事件
                    if (x >= 0 && x < Utils.getScaledValueX(activity_, 40))
                    {
                        activity_.finish();
                    }
                    return false;
                default:
                    break;
            }
            return true;
        }

    }

    // 热门城市按钮
    class CityHot extends TextView
    {
        int fontSize = Utils.getScaledValueX(activity_, 14);

        Context context_;

        public String value_[];

        public int widht_;

        public int height_;

        /**
         * Outlined button for one hotCity entry, which must be in "name_code" form for the tap
         * handler to read both parts.
         */
        public CityHot(Context context, String title, int widht, int height)
        {
            super(context);
            context_ = context;
            value_ = title.split("_");
            widht_ = widht;
            height_ = height;

            setLayoutParams(new LinearLayout.LayoutParams(widht_, height_));
            setBackgroundColor(Color.WHITE);
        }

        /**
         * The text is centred from the constructor's widht_ and height_, while the outline uses
         * getWidth and getHeight, the size the view was actually laid out at.
         */
        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            try
            {
                float x, y;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.BLACK);
                paint.setTextSize(fontSize);

                x = (widht_ - paint.measureText(value_[0])) / 2;
                y = (height_ + fontSize) / 2 - Utils.getScaledValueX(activity_, 2);
                canvas.drawText(value_[0], x, y, paint);

                RectF f = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.parseColor("#666666"));
                canvas.drawRoundRect(f, Utils.getScaledValueX(activity_, 5), Utils.getScaledValueX(activity_, 5), paint);
            }
            catch (Exception e)
            {
                LogUtil.info(e.toString());
            }
        }

        /**
         * After the shared 500 ms debounce an up returns this entry at once with code 1001 and
         * finishes, whatever the selection mode, without touching selectedAreaList.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event)
        {

            int touchEvent = event.getAction();
            switch (touchEvent)
            {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_UP:
                    long upTime = System.currentTimeMillis();
                    long d = upTime - LASTCLICKTIME;

                    // 处理两次点击间隔时差为负数的问题
                    if (d < 0)
                    {
                        LASTCLICKTIME = upTime;
                    }
                    else if (d < 500)
                    {
                        LASTCLICKTIME = upTime;
                        return false;
                    }
                    LASTCLICKTIME = upTime;

                    Intent intent = new Intent();
                    intent.putExtra("areaName", value_[0]);
                    intent.putExtra("areaCode", value_[1]);
                    setResult(1001, intent);
                    activity_.finish();
                    return false;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * 城市列表适配器控制类(含字母、索引绘制，点击事件触发).
     */
    class CityAdapter extends BaseAdapter
    {
        /**
         * Whether rows may show a letter heading: true for the letter-sorted list and its search
         * results, false for the unsorted open-account list.
         */
        private boolean isShowLetter = false;

        /**
         * The list on show, held by reference; initView passes orderCitiesList itself, so that
         * list and the adapter see the same entries.
         */
        private ArrayList<String> mDatas;

        public CityAdapter(ArrayList<String> datas)
        {

            mDatas = datas;
        }

        public void setIsShowLetter(boolean isShow)
        {
            isShowLetter = isShow;
        }

        @Override
        public int getCount()
        {
            return mDatas == null ? -1 : mDatas.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mDatas == null ? null : mDatas.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Inflates newcitysearch_item only for a new row, adds a fresh CityView to its layout_item
         * and keeps both in a CityViewHolder tag; reused rows only receive setValue_. A heading
         * appears above a row when its first pinyin letter differs from the row before, so rows
         * A1, A2, B1 show "A" above A1 and "B" above B1 only. Like initData, it expects the first
         * character's pinyin to be non-empty.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            CityViewHolder mCityViewHolder = null;

            if (convertView == null)
            {
                mCityViewHolder = new CityViewHolder();
                convertView = LayoutInflater.from(activity_).inflate(R.layout.newcitysearch_item, parent, false);

                mCityViewHolder.seperate_letter = (TextView) convertView.findViewById(R.id.seperate_letter);
                mCityViewHolder.city_item = new CityView(activity_, mDatas.get(position),
                        Utils.getScaledValueX(activity_, 320), Utils.getScaledValueX(activity_, 40));
                LinearLayout layout_item = (LinearLayout) convertView.findViewById(R.id.layout_item);
                layout_item.addView(mCityViewHolder.city_item);

                mCityViewHolder.seperate_letter
                        .setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                                .getScaledValueX(activity_, 30)));
                mCityViewHolder.seperate_letter.setBackgroundColor(Color.parseColor("#e0e0e0"));
                mCityViewHolder.seperate_letter.setGravity(Gravity.CENTER_VERTICAL);
                mCityViewHolder.seperate_letter.setTextSize(13);
                mCityViewHolder.seperate_letter.setTextColor(Color.parseColor("#666666"));
                convertView.setTag(mCityViewHolder);
            }
            else
            {
                mCityViewHolder = (CityViewHolder) convertView.getTag();
            }

            mCityViewHolder.city_item.setValue_(mDatas.get(position));
            // 与上一个城市首字母不同时显示字母分隔
            if (position >= 1)
            {
                // The heading test compares neighbours only, so it relies on the entries already
                // being grouped by letter; in unsorted data one letter could head several runs.
                final String currentLetter = PinyinUtil
                        .toPinyin(activity_, mDatas.get(position).substring(0, 1)).substring(0, 1).toUpperCase();
                final String previousLetter;
                if (position >= 1)
                {
                    previousLetter = PinyinUtil.toPinyin(activity_, mDatas.get(position - 1).substring(0, 1))
                            .substring(0, 1).toUpperCase();
                }
                else
                {
                    previousLetter = null;
                }
                // The fixed entry ending in "_0000" never gets a heading, here or at position 0,
                // even when its letter differs from the row before.
                if (!TextUtils.equals(currentLetter, previousLetter) && isShowLetter
                        && !mDatas.get(position).equals("\u8bf7\u9009\u62e9_0000"))
                {
                    mCityViewHolder.seperate_letter.setVisibility(View.VISIBLE);
                    // Five leading spaces indent the letter, matching the other section headers
                    // built in initView.
                    mCityViewHolder.seperate_letter.setText("     " + currentLetter);
                }
                else
                {
                    mCityViewHolder.seperate_letter.setVisibility(View.GONE);
                }
            }
            else if (position == 0)
            {
                if (isShowLetter)
                {
                    final String currentLetter = PinyinUtil.toPinyin(activity_, mDatas.get(position).substring(0, 1))
                            .substring(0, 1).toUpperCase();
                    if (mDatas.get(position).equals("\u8bf7\u9009\u62e9_0000"))
                    {
                        mCityViewHolder.seperate_letter.setVisibility(View.GONE);
                    }
                    else
                    {
                        mCityViewHolder.seperate_letter.setVisibility(View.VISIBLE);
                        mCityViewHolder.seperate_letter.setText("     " + currentLetter);
                    }
                }
                else
                {
                    mCityViewHolder.seperate_letter.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Keeps the heading TextView and the CityView of a recycled row so getView can reach them on
     * reuse without looking them up again.
     */
    class CityViewHolder
    {
        TextView seperate_letter;

        CityView city_item;
    }

    /**
     * 搜索城市列表(包含搜索框，城市列表，右侧字母导航控制).
     */
    public class CitySearchView extends LinearLayout
    {
        private LinearLayout listLayout;
        private TextView promptTV;
        FrameLayout fl;
        LinearLayout layTitle, laySearch, layCityList, laySelectedCity, layHotCity, layOpenAccountCity, layHotPinyin;
        /**
         * Height of the chip area below the panel header: a scaled 8 × (line + 1) + areaHeight ×
         * line, and 0 until chips exist. The same amount is taken off the list height whenever
         * chips are shown.
         */
        private int selectedAreaHeight = 0; // 已经选择的城市高度
        /**
         * Height of one chip; it also sets the second row's top margin in the two-line layout.
         */
        private int areaHeight = Utils.getScaledValueX(activity_, 28);
        /**
         * Used only to measure chip text widths at fontSize_, the same size SelectedCity draws
         * chip text with, so measured chip widths match what is drawn.
         */
        Paint paint_;
        /**
         * Horizontal gap after each chip; the line-break test also adds it twice to the summed
         * chip widths.
         */
        int space = Utils.getScaledValueX(activity_, 10), fontSize_ = Utils.getScaledValueX(activity_, 13); // 城市间隔

        /**
         * initData must run before initView, because initView builds orderCitiesList and its
         * letter index from the cityDataMap that initData fills.
         */
        public CitySearchView(Context context)
        {
            super(context);
            if (paint_ == null)
            {
                paint_ = new Paint();
                paint_.setTextSize(fontSize_);
            }
            initData();
            initView();
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
                    return super.onKeyDown(keyCode, event);
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }

        /**
         * 初始化页面.
         */
        public void initView()
        {
            try
            {

                fl = new FrameLayout(getContext());
                fl.setLayoutParams(new FrameLayout.LayoutParams(Utils.getScaledValueX(activity_, 320), LayoutParams.MATCH_PARENT));

                LinearLayout ll = new LinearLayout(getContext());
                ll.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), LayoutParams.MATCH_PARENT));
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setBackgroundColor(Color.WHITE);

                // 标题控件
                if (title != null)
                {
                    layTitle = new LinearLayout(activity_);
                    layTitle.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                            .getScaledValueX(activity_, 40)));
                    layTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    layTitle.setOrientation(LinearLayout.HORIZONTAL);

                    CityTitle cityTitle = new CityTitle(activity_, title, Utils.getScaledValueX(activity_, 320),
                            Utils.getScaledValueX(activity_, 40));
                    layTitle.addView(cityTitle);
                    ll.addView(layTitle);
                }

                // 城市搜索框
                laySearch = new LinearLayout(activity_);
                laySearch.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                        .getScaledValueX(activity_, 40)));
                laySearch.setBackgroundColor(Color.parseColor("#cccccc"));
                laySearch.setOrientation(LinearLayout.HORIZONTAL);
                laySearch.setGravity(Gravity.CENTER);

                CitySearch citySearch = new CitySearch(activity_, hint, Utils.getScaledValueX(activity_, 290),
                        Utils.getScaledValueX(activity_, 30));

                laySearch.addView(citySearch);
                ll.addView(laySearch);

                // 城市列表
                if (type != null && type.equals("0")) // 按字母排序的地区列表
                {
                    int len = pinYinData.length;
                    for (int i = 0; i < len; i++)
                    {
                        if (cityDataMap.containsKey(pinYinData[i]))
                        {
                            orderCitiesLetterIndex.put(pinYinData[i], orderCitiesList.size());
                            String letterCityText = cityDataMap.get(pinYinData[i]);
                            if (letterCityText != null)
                            {
                                String letterCities[] = letterCityText.split(";");

                                if (letterCities != null && letterCities.length > 0)
                                {
                                    for (int j = 0; j < letterCities.length; j++)
                                    {
                                        if (!TextUtils.isEmpty(selected) && !TextUtils.isEmpty(letterCities[j])
                                                && TextUtils.equals(selected, letterCities[j]))
                                        {
                                            // Recorded before the add, so selectPosition is the
                                            // index the matching entry receives.
                                            selectPosition = orderCitiesList.size();
                                        }
                                        orderCitiesList.add(letterCities[j]);
                                    }
                                }
                            }
                        }
                    }

                    /**
                     * 热门城市列表
                     * */
                    if (hotCity != null)
                    {
                        layHotCity = new LinearLayout(activity_);
                        layHotCity.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                                .getScaledValueX(activity_, 80)));
                        layHotCity.setBackgroundColor(Color.parseColor("#e0e0e0"));
                        layHotCity.setOrientation(LinearLayout.VERTICAL);

                        TextView hotTv = new TextView(activity_);
                        hotTv.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                                .getScaledValueX(activity_, 30)));
                        hotTv.setGravity(Gravity.CENTER_VERTICAL);
                        hotTv.setTextSize(13);
                        hotTv.setTextColor(Color.parseColor("#666666"));
                        hotTv.setText("     \u70ed\u95e8\u57ce\u5e02");

                        LinearLayout layoutHot = new LinearLayout(activity_);
                        layoutHot.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils
                                .getScaledValueX(activity_, 50)));
                        layoutHot.setBackgroundColor(Color.WHITE);
                        layoutHot.setOrientation(LinearLayout.HORIZONTAL);
                        layoutHot.setGravity(Gravity.CENTER_VERTICAL);
                        for (int i = 0; i < hotCity.length; i++)
                        {
                            TextView space = new TextView(activity_);
                            space.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 15), Utils
                                    .getScaledValueX(activity_, 50)));

                            CityHot cityHot = new CityHot(activity_, hotCity[i], Utils.getScaledValueX(activity_, 80),
                                    Utils.getScaledValueX(activity_, 35));
                            layoutHot.addView(space);
                            layoutHot.addView(cityHot);
                        }

                        TextView space_old = new TextView(activity_);
                        space_old.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 15), Utils
                                .getScaledValueX(activity_, 50)));
                        layoutHot.addView(space_old);

                        HorizontalScrollView hotSV = new HorizontalScrollView(activity_);
                        hotSV.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320),
                                LayoutParams.WRAP_CONTENT));
                        hotSV.setBackgroundColor(Color.WHITE);
                        hotSV.setHorizontalScrollBarEnabled(false);
                        // setScrollBarSize exists only from API level 16, hence the version check.
                        if (Build.VERSION.SDK_INT >= 16)
                        {
                            hotSV.setScrollBarSize(0);
                        }

                        hotSV.addView(layoutHot);

                        layHotCity.addView(hotTv);
                        layHotCity.addView(hotSV);
                        ll.addView(layHotCity);
                    }
                    else if (moreSelect || selectedAreaList != null) // 已经选择的城市控件
                    {
                        laySelectedCity = new LinearLayout(activity_);
                        int line = 1;
                        if (selectedAreaList == null || selectedAreaList.size() == 0)
                        {
                            laySelectedCity.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320),
                                    Utils.getScaledValueX(activity_, 30)));
                        }
                        else
                        {

                            // Each chip is its text width plus a scaled 42, covering padding and
                            // the delete icon. With scaled numbers taken as raw, text widths 40,
                            // 60 and 80 give w = 82 + 102 + 122 = 306; since 20 + 306 > 320 − 30 =
                            // 290 the chips need two lines, and the panel is 30 + 8·3 + 28·2 = 110
                            // high.
                            int w = 0;
                            for (int i = 0; i < selectedAreaList.size(); i++)
                            {
                                String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                                int widthS = ((int) paint_.measureText(areaName))
                                        + Utils.getScaledValueX(activity_, 42);
                                w += widthS;
                            }
                            if (space * 2 + w > Utils.getScaledValueX(activity_, 320)
                                    - Utils.getScaledValueX(activity_, 30))
                            {
                                line = 2;
                            }
                            else
                            {
                                line = 1;
                            }
                            selectedAreaHeight = Utils.getScaledValueX(activity_, 8) * (line + 1) + areaHeight * line;
                            laySelectedCity
                                    .setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                                            .getScaledValueX(activity_, 30) + selectedAreaHeight));
                        }

                        laySelectedCity.setBackgroundColor(Color.parseColor("#e0e0e0"));
                        laySelectedCity.setOrientation(LinearLayout.VERTICAL);

                        LinearLayout layoutSelected = new LinearLayout(activity_);
                        layoutSelected.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils
                                .getScaledValueX(activity_, 30)));
                        layoutSelected.setBackgroundColor(Color.TRANSPARENT);
                        layoutSelected.setOrientation(LinearLayout.HORIZONTAL);

                        TextView hotTv = new TextView(activity_);
                        hotTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils
                                .getScaledValueX(activity_, 30)));
                        hotTv.setGravity(Gravity.CENTER_VERTICAL);
                        hotTv.setTextSize(13);
                        hotTv.setTextColor(Color.parseColor("#666666"));
                        hotTv.setText("     " + selectedCityAlt);

                        TextView maxTv = new TextView(activity_);
                        maxTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils
                                .getScaledValueX(activity_, 30)));
                        maxTv.setGravity(Gravity.CENTER_VERTICAL);
                        maxTv.setTextSize(14);
                        maxTv.setGravity(Gravity.RIGHT);
                        maxTv.setTextColor(Color.parseColor("#666666"));

                        // The figure shows how many areas are chosen against the limit, such as
                        // "2/3"; it is rebuilt, not updated, by refreshSelectedCityView.
                        String value = "";
                        if (selectedAreaList == null)
                        {
                            value = "0/" + String.valueOf(maxCity);
                        }
                        else
                        {
                            value = String.valueOf(selectedAreaList.size()) + "/" + String.valueOf(maxCity);
                        }

                        maxTv.setText(" " + value);

                        layoutSelected.addView(hotTv);
                        layoutSelected.addView(maxTv);

                        LinearLayout layoutHot = new LinearLayout(activity_);
                        layoutHot.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320),
                                selectedAreaHeight));
                        layoutHot.setBackgroundColor(Color.WHITE);
                        layoutHot.setOrientation(LinearLayout.HORIZONTAL);
                        layoutHot.setGravity(Gravity.CENTER);

                        FrameLayout frameLayout = new FrameLayout(activity_);
                        // Chips are placed by absolute margins inside this FrameLayout, a scaled
                        // 290 wide, rather than flowing in a LinearLayout, which lets the code
                        // decide the row of each chip itself.
                        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(Utils.getScaledValueX(activity_, 290),
                                selectedAreaHeight));
                        int left = 0;
                        if (selectedAreaList != null)
                        {
                            for (int i = 0; i < selectedAreaList.size(); i++)
                            {
                                // In the two-line layout chips 0 and 1 go on the first row and
                                // every later chip on the second, whatever their widths; left
                                // resets after chip 1 so the second row starts at 0.
                                if (line > 1)
                                {
                                    if (i < 2)
                                    {
                                        String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                                        int widthS = ((int) paint_.measureText(areaName))
                                                + Utils.getScaledValueX(activity_, 42);
                                        SelectedCity selectedCity = new SelectedCity(activity_,
                                                selectedAreaList.getJSONObject(i).getString("areaName") + "_"
                                                        + selectedAreaList.getJSONObject(i).getString("areaCode"),
                                                widthS, areaHeight, 0);

                                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthS, areaHeight);
                                        lp.topMargin = Utils.getScaledValueX(activity_, 8);
                                        lp.leftMargin = left;

                                        frameLayout.addView(selectedCity, lp); // 已选地区

                                        left += widthS + space;

                                        if (i == 1)
                                        {
                                            left = 0;
                                        }
                                    }
                                    else
                                    {
                                        String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                                        int widthS = ((int) paint_.measureText(areaName))
                                                + Utils.getScaledValueX(activity_, 42);
                                        SelectedCity selectedCity = new SelectedCity(activity_,
                                                selectedAreaList.getJSONObject(i).getString("areaName") + "_"
                                                        + selectedAreaList.getJSONObject(i).getString("areaCode"),
                                                widthS, areaHeight, 0);
                                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthS, areaHeight);
                                        // Second-row top is two gaps plus one chip height, leaving
                                        // a scaled 8 between the rows.
                                        lp.topMargin = Utils.getScaledValueX(activity_, 8) * 2 + areaHeight;
                                        lp.leftMargin = left;

                                        frameLayout.addView(selectedCity, lp); // 已选地区

                                        left += widthS + space;
                                    }
                                }
                                else
                                {
                                    String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                                    int widthS = ((int) paint_.measureText(areaName))
                                            + Utils.getScaledValueX(activity_, 42);
                                    SelectedCity selectedCity = new SelectedCity(activity_,
                                            selectedAreaList.getJSONObject(i).getString("areaName") + "_"
                                                    + selectedAreaList.getJSONObject(i).getString("areaCode"), widthS,
                                            areaHeight, 0);
                                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthS, areaHeight);
                                    lp.topMargin = Utils.getScaledValueX(activity_, 8);
                                    lp.leftMargin = left;

                                    frameLayout.addView(selectedCity, lp); // 已选地区

                                    left += widthS + space;
                                }

                            }
                        }
                        layoutHot.addView(frameLayout);

                        laySelectedCity.addView(layoutSelected);
                        laySelectedCity.addView(layoutHot);
                        ll.addView(laySelectedCity);
                    }

                    ll.setOverScrollMode(OVER_SCROLL_NEVER);
                    ll.setHorizontalFadingEdgeEnabled(false);
                    ll.setVerticalFadingEdgeEnabled(false);

                    // 城市列表展示
                    layCityList = new LinearLayout(activity_);

                    // List height is AndroidWorkaround.height_ minus a scaled 154 (46 + 40 + 68)
                    // and the status-bar height, shrunk by selectedAreaHeight while chips are
                    // shown; refreshSelectedCityView recomputes it the same way.
                    int height = AndroidWorkaround.height_ - Utils.getScaledValueX(activity_, 46 + 40 + 68)
                            - ScreenUtils.getStatusHeight(activity_);

                    if (moreSelect && selectedAreaList != null && selectedAreaList.size() > 0)
                    {
                        height -= selectedAreaHeight;
                    }

                    layCityList.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), height));
                    layCityList.setOrientation(LinearLayout.VERTICAL);
                    cityNum = new int[(pinYinData.length)];
                    mCitiesListView = new ListView(getContext());
                    // 数据初始化化，给城市列表创建适配器
                    mCityAdapter = new CityAdapter(orderCitiesList);
                    mCityAdapter.setIsShowLetter(true);

                    mCitiesListView.setAdapter(mCityAdapter);
                    mCitiesListView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mCitiesListView.setVisibility(View.VISIBLE);
                    // Scrolls straight to the entry matching `selected`, or stays at the top when
                    // selectPosition is 0.
                    mCitiesListView.setSelection(selectPosition);
                    layCityList.addView(mCitiesListView);

                    listLayout = new LinearLayout(getContext());
                    listLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    listLayout.setOrientation(LinearLayout.VERTICAL);

                    // Shown in place of the list when a search finds nothing; it starts hidden and
                    // onResetView toggles it against the ListView.
                    promptTV = new TextView(activity_);
                    promptTV.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                            .getScaledValueX(activity_, 30)));
                    promptTV.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    promptTV.setGravity(Gravity.CENTER);
                    promptTV.setTextSize(13);
                    promptTV.setTextColor(Color.parseColor("#b3b3b3"));
                    promptTV.setText(alert);
                    promptTV.setVisibility(View.GONE);
                    layCityList.addView(promptTV);
                    listLayout.addView(layCityList);
                    ll.addView(listLayout);
                }
                else // 开户城市选择
                {
                    ll.setOverScrollMode(OVER_SCROLL_NEVER);
                    ll.setHorizontalFadingEdgeEnabled(false);
                    ll.setVerticalFadingEdgeEnabled(false);

                    // 城市列表
                    layOpenAccountCity = new LinearLayout(activity_);

                    // The unsorted branch subtracts only a scaled 80 (40 + 40) and the status bar,
                    // since it has no chip panel.
                    int height = AndroidWorkaround.height_ - Utils.getScaledValueX(activity_, 40 + 40)
                            - ScreenUtils.getStatusHeight(activity_);
                    layOpenAccountCity.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), height));
                    layOpenAccountCity.setOrientation(LinearLayout.VERTICAL);
                    layOpenAccountCity.setBackgroundColor(Color.WHITE);

                    if (accountAlert != null && !accountAlert.equals(""))
                    {
                        // 城市选择提醒
                        TextView accountTv = new TextView(activity_);
                        accountTv.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                                .getScaledValueX(activity_, 30)));
                        accountTv.setGravity(Gravity.CENTER_VERTICAL);
                        accountTv.setBackgroundColor(Color.parseColor("#e0e0e0"));
                        accountTv.setTextSize(13);
                        accountTv.setTextColor(Color.parseColor("#666666"));
                        accountTv.setText("     " + accountAlert);
                        layOpenAccountCity.addView(accountTv);
                    }

                    // 无热门城市
                    LinearLayout layCity = new LinearLayout(activity_);
                    // Leaves a scaled 30 for the accountAlert header even when no alert text is
                    // shown.
                    layCity.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), height
                            - Utils.getScaledValueX(activity_, 30)));
                    layCity.setOrientation(LinearLayout.VERTICAL);

                    ArrayList<String> disorderCitiesList = new ArrayList<String>();
                    for (int i = 0; i < cityData.size(); i++)
                    {
                        disorderCitiesList.add(cityData.get(i));

                        // The loop keeps overwriting, so with duplicate entries selectPosition
                        // ends at the last one equal to `selected`.
                        if (cityData.get(i).equals(selected))
                        {
                            selectPosition = i;
                        }
                    }

                    mCitiesListView = new ListView(getContext());
                    // 数据初始化化，给城市列表创建适配器
                    mCityAdapter = new CityAdapter(disorderCitiesList);
                    mCityAdapter.setIsShowLetter(false);

                    mCitiesListView.setAdapter(mCityAdapter);
                    mCitiesListView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mCitiesListView.setVisibility(View.VISIBLE);
                    mCitiesListView.setSelection(selectPosition);
                    layCity.addView(mCitiesListView);

                    promptTV = new TextView(activity_);
                    promptTV.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                            .getScaledValueX(activity_, 30)));
                    promptTV.setGravity(Gravity.CENTER);
                    promptTV.setTextSize(13);
                    promptTV.setTextColor(Color.parseColor("#b3b3b3"));
                    promptTV.setText(alert);
                    promptTV.setVisibility(View.GONE);

                    layCity.addView(promptTV);

                    listLayout = new LinearLayout(getContext());
                    listLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    listLayout.setOrientation(LinearLayout.VERTICAL);

                    listLayout.addView(layCity);

                    layOpenAccountCity.addView(listLayout);
                    ll.addView(layOpenAccountCity);
                }

                if (moreSelect)
                {
                    // 确定按钮
                    SelectedCity sureBt = new SelectedCity(activity_, "\u786e\u5b9a",
                            Utils.getScaledValueX(activity_, 320),
                            Utils.getScaledValueX(activity_, 45), 1);

                    ll.addView(sureBt);
                }

                fl.addView(ll);
                // 添加字母跳转控件
                if (!TextUtils.isEmpty(type) && type.equals("0"))
                {
                    showPinYin();
                }

                this.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), LayoutParams.MATCH_PARENT));
                this.setOrientation(LinearLayout.VERTICAL);
                this.setBackgroundColor(Color.WHITE);
                this.setOverScrollMode(OVER_SCROLL_NEVER);
                this.setHorizontalFadingEdgeEnabled(false);
                this.setVerticalFadingEdgeEnabled(false);

                // 整个布局添加
                this.addView(fl);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // 已选择的城市变化后，更新搜索页面布局
        public void refreshSelectedCityView()
        {
            if (laySelectedCity != null)
            {
                laySelectedCity.removeAllViews();
                int line = 1;
                if (selectedAreaList == null || selectedAreaList.size() == 0)
                {
                    laySelectedCity.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                            .getScaledValueX(activity_, 30)));
                }
                else
                {

                    int w = 0;
                    for (int i = 0; i < selectedAreaList.size(); i++)
                    {
                        String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                        int widthS = ((int) paint_.measureText(areaName)) + Utils.getScaledValueX(activity_, 42);
                        w += widthS;
                    }
                    // Same test as initView: the summed chip widths plus two gaps against a scaled
                    // 320 minus 30.
                    if (space * 2 + w > Utils.getScaledValueX(activity_, 320) - Utils.getScaledValueX(activity_, 30))
                    {
                        line = 2;
                    }
                    else
                    {
                        line = 1;
                    }
                    selectedAreaHeight = Utils.getScaledValueX(activity_, 8) * (line + 1) + areaHeight * line;
                    laySelectedCity.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), Utils
                            .getScaledValueX(activity_, 30) + selectedAreaHeight));
                }

                laySelectedCity.setBackgroundColor(Color.parseColor("#e0e0e0"));
                laySelectedCity.setOrientation(LinearLayout.VERTICAL);

                LinearLayout layoutSelected = new LinearLayout(activity_);
                layoutSelected
                        .setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils.getScaledValueX(activity_, 30)));
                layoutSelected.setBackgroundColor(Color.TRANSPARENT);
                layoutSelected.setOrientation(LinearLayout.HORIZONTAL);

                TextView hotTv = new TextView(activity_);
                hotTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils.getScaledValueX(activity_, 30)));
                hotTv.setGravity(Gravity.CENTER_VERTICAL);
                hotTv.setTextSize(13);
                hotTv.setTextColor(Color.parseColor("#666666"));
                hotTv.setText("     " + selectedCityAlt);

                TextView maxTv = new TextView(activity_);
                maxTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Utils.getScaledValueX(activity_, 30)));
                maxTv.setGravity(Gravity.CENTER_VERTICAL);
                maxTv.setTextSize(14);
                maxTv.setGravity(Gravity.RIGHT);
                maxTv.setTextColor(Color.parseColor("#666666"));

                String value = "";
                if (selectedAreaList == null)
                {
                    value = "0/" + String.valueOf(maxCity);
                }
                else
                {
                    value = String.valueOf(selectedAreaList.size()) + "/" + String.valueOf(maxCity);
                }

                maxTv.setText(" " + value);

                layoutSelected.addView(hotTv);
                layoutSelected.addView(maxTv);

                LinearLayout layoutHot = new LinearLayout(activity_);
                layoutHot.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), selectedAreaHeight));
                layoutHot.setBackgroundColor(Color.WHITE);
                layoutHot.setOrientation(LinearLayout.HORIZONTAL);
                layoutHot.setGravity(Gravity.CENTER);

                FrameLayout frameLayout = new FrameLayout(activity_);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(Utils.getScaledValueX(activity_, 290),
                        selectedAreaHeight));
                int left = 0;
                if (selectedAreaList != null)
                {
                    for (int i = 0; i < selectedAreaList.size(); i++)
                    {
                        if (line > 1)
                        {
                            if (i < 2)
                            {
                                String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                                int widthS = ((int) paint_.measureText(areaName)) + Utils.getScaledValueX(activity_, 42);
                                SelectedCity selectedCity = new SelectedCity(activity_,
                                        selectedAreaList.getJSONObject(i).getString("areaName") + "_"
                                                + selectedAreaList.getJSONObject(i).getString("areaCode"), widthS,
                                        areaHeight, 0);

                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthS, areaHeight);
                                lp.topMargin = Utils.getScaledValueX(activity_, 8);
                                lp.leftMargin = left;

                                frameLayout.addView(selectedCity, lp); // 已选地区

                                left += widthS + space;

                                if (i == 1)
                                {
                                    left = 0;
                                }
                            }
                            else
                            {
                                String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                                int widthS = ((int) paint_.measureText(areaName)) + Utils.getScaledValueX(activity_, 42);
                                SelectedCity selectedCity = new SelectedCity(activity_,
                                        selectedAreaList.getJSONObject(i).getString("areaName") + "_"
                                                + selectedAreaList.getJSONObject(i).getString("areaCode"), widthS,
                                        areaHeight, 0);
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthS, areaHeight);
                                lp.topMargin = Utils.getScaledValueX(activity_, 8) * 2 + areaHeight;
                                lp.leftMargin = left;

                                frameLayout.addView(selectedCity, lp); // 已选地区

                                left += widthS + space;
                            }
                        }
                        else
                        {
                            String areaName = selectedAreaList.getJSONObject(i).getString("areaName");
                            int widthS = ((int) paint_.measureText(areaName)) + Utils.getScaledValueX(activity_, 42);
                            SelectedCity selectedCity = new SelectedCity(activity_,
                                    selectedAreaList.getJSONObject(i).getString("areaName") + "_"
                                            + selectedAreaList.getJSONObject(i).getString("areaCode"), widthS,
                                    areaHeight, 0);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthS, areaHeight);
                            lp.topMargin = Utils.getScaledValueX(activity_, 8);
                            lp.leftMargin = left;

                            frameLayout.addView(selectedCity, lp); // 已选地区

                            left += widthS + space;
                        }

                    }
                }
                layoutHot.addView(frameLayout);

                laySelectedCity.addView(layoutSelected);
                laySelectedCity.addView(layoutHot);

                // The list gives up or gets back exactly the chip area's height so the screen's
                // total stays the same.
                if (layCityList != null)
                {
                    int height = AndroidWorkaround.height_ - Utils.getScaledValueX(activity_, 46 + 40 + 68)
                            - ScreenUtils.getStatusHeight(activity_);

                    if (moreSelect && selectedAreaList != null && selectedAreaList.size() > 0)
                    {
                        height -= selectedAreaHeight;
                    }

                    layCityList.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 320), height));
                    layCityList.invalidate();
                }

            }
        }

        // 搜索城市名称，更新列表（点击搜索按钮或清空输入时触发）
        public void onResetView(String value)
        {
            try
            {
                if (value != null && !value.equals(""))
                {
                    String pinyin = PinyinUtil.toPinyin(activity_, value);
                    boolean isChina = false;
                    try
                    {
                        // 判断输入是否全为汉字
                        char[] c = value.toCharArray();

                        if (c != null)
                        {
                            for (int i = 0; i < c.length; i++)
                            {
                                isChina = SearchUtil.isChinese(String.valueOf(c[i]));
                                if (isChina == false)
                                {
                                    break;
                                } 
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        LogUtil.info(e.toString());
                    }
                    LogUtil.info(pinyin);

                    ArrayList<String> searchList = new ArrayList<String>();
                    if (!TextUtils.isEmpty(type) && type.equals("0")) // 按字母排序的地区列表
                    {
                        // 查找到的城市数据（如有）
                        if (isChina)
                        {
                            // All-Chinese input matches any name that contains it anywhere, not
                            // only as a prefix as in the popup.
                            for (int i = 0; i < orderCitiesList.size(); i++)
                            {
                                String city = orderCitiesList.get(i).split("_")[0];
                                if (city.contains(value))
                                {
                                    searchList.add(orderCitiesList.get(i));
                                }
                            }
                        }
                        else
                        {
                            // Other input matches when its pinyin appears inside the name's
                            // initials or its full pinyin, trying the lower-cased form as well. If
                            // a name's characters have pinyin starting with b and j, firstPinyin
                            // is "bj", and an input whose pinyin is "BJ" matches through
                            // toLowerCase.
                            for (int i = 0; i < orderCitiesList.size(); i++)
                            {
                                String city = orderCitiesList.get(i).split("_")[0];
                                // “银行”的拼音统一为yinhang
                                String cityPinyin = PinyinUtil.toPinyin(activity_, city);
                                // When the name contains that two-character literal, "yinxing" in
                                // its full pinyin becomes "yinhang", and in the initials loop that
                                // single character adds "h"; both searches therefore use that
                                // reading.
                                if (city.contains("\u94f6\u884c"))
                                    cityPinyin = cityPinyin.replace("yinxing", "yinhang");

                                String firstPinyin = "";
                                for (int k = 0; k < city.length(); k++)
                                {
                                    // “行”的首字母按h处理
                                    if (city.substring(k, k + 1).equals("\u884c"))
                                        firstPinyin += "h";
                                    else if (PinyinUtil
                                            .toPinyin(activity_, city.substring(k, k + 1)) != null
                                            && PinyinUtil.toPinyin(activity_, city.substring(k, k + 1))
                                            .length() > 0)
                                        firstPinyin += PinyinUtil.toPinyin(activity_, city.substring(k, k + 1))
                                                .substring(0, 1).toLowerCase();
                                }
                                // 首字母搜索
                                if (firstPinyin.contains(pinyin) || firstPinyin.contains(pinyin.toLowerCase()))
                                {
                                    searchList.add(orderCitiesList.get(i));
                                }
                                // 拼音搜索
                                else if (cityPinyin.contains(pinyin)
                                        || cityPinyin.contains(pinyin.toLowerCase()))
                                {
                                    searchList.add(orderCitiesList.get(i));
                                }

                            }
                        }
                    }
                    else // 开户城市搜索
                    {
                        // 查找到的城市数据（如有）
                        if (isChina)
                        {
                            // Same two matching rules as above, run over cityData in input order
                            // for the unsorted list.
                            for (int i = 0; i < cityData.size(); i++)
                            {
                                String city = cityData.get(i).split("_")[0];
                                if (city.contains(value))
                                {
                                    searchList.add(cityData.get(i));
                                }
                            }
                        }
                        else
                        {
                            for (int i = 0; i < cityData.size(); i++)
                            {
                                String city = cityData.get(i).split("_")[0];
                                // “银行”的拼音统一为yinhang
                                String cityPinyin = PinyinUtil.toPinyin(activity_, city);
                                if (city.contains("\u94f6\u884c"))
                                    cityPinyin = cityPinyin.replace("yinxing", "yinhang");

                                String firstPinyin = "";
                                for (int k = 0; k < city.length(); k++)
                                {
                                    // “行”的首字母按h处理
                                    if (city.substring(k, k + 1).equals("\u884c"))
                                        firstPinyin += "h";
                                    else if (PinyinUtil
                                            .toPinyin(activity_, city.substring(k, k + 1)) != null
                                            && PinyinUtil.toPinyin(activity_, city.substring(k, k + 1))
                                            .length() > 0)
                                        firstPinyin += PinyinUtil.toPinyin(activity_, city.substring(k, k + 1))
                                                .substring(0, 1).toLowerCase();
                                }
                                // 首字母搜索
                                if (firstPinyin.contains(pinyin) || firstPinyin.contains(pinyin.toLowerCase()))
                                {
                                    searchList.add(cityData.get(i));
                                }
                                // 拼音搜索
                                else if (cityPinyin.contains(pinyin)
                                        || cityPinyin.contains(pinyin.toLowerCase()))
                                {
                                    searchList.add(cityData.get(i));
                                }

                            }
                        }
                    }

                    // Walking backwards leaves each letter mapped to its smallest index: results
                    // A, B, B store B → 2, then B → 1, then A → 0. The map is not cleared here, so
                    // letters missing from the results keep the positions they had before.
                    if (searchList.size() > 0)
                    {
                        for (int j = searchList.size() - 1; j >= 0; j--)
                        {
                            final String currentLetter = PinyinUtil
                                    .toPinyin(activity_, searchList.get(j).substring(0, 1)).substring(0, 1)
                                    .toUpperCase();
                            orderCitiesLetterIndex.put(currentLetter, j);
                        }

                        promptTV.setVisibility(View.GONE);
                        mCitiesListView.setVisibility(View.VISIBLE);
                        // 数据初始化化，给城市列表创建适配器
                        mCityAdapter = new CityAdapter(searchList);
                        if (!TextUtils.isEmpty(type) && type.equals("0")) // 按字母排序的地区列表
                        {
                            mCityAdapter.setIsShowLetter(true);
                        }
                        else
                        {
                            mCityAdapter.setIsShowLetter(false);
                        }

                        // setAdapter方法可能会将数据从头开始加载
                        // ListView也会自动滚动到顶部
                        mCitiesListView.setAdapter(mCityAdapter);
                        mCityAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // No match hides the list and shows promptTV with the alert text, leaving
                        // the old adapter in place.
                        promptTV.setVisibility(View.VISIBLE);
                        mCitiesListView.setVisibility(View.GONE);
                    }

                }
                else
                {
                    // Empty input restores the full orderCitiesList and rebuilds the letter index
                    // from scratch, again backwards so each letter maps to its first position.
                    promptTV.setVisibility(View.GONE);
                    mCitiesListView.setVisibility(View.VISIBLE);
                    // 数据初始化化，给城市列表创建适配器
                    orderCitiesLetterIndex.clear();
                    for (int j = orderCitiesList.size() - 1; j >= 0; j--)
                    {
                        orderCitiesLetterIndex.put(PinyinUtil.toPinyin(activity_, orderCitiesList.get(j).substring(0, 1))
                                .substring(0, 1).toUpperCase(), j);
                    }
                    mCityAdapter = new CityAdapter(orderCitiesList);
                    if (!TextUtils.isEmpty(type) && type.equals("0")) // 按字母排序的地区列表
                    {
                        mCityAdapter.setIsShowLetter(true);
                    }
                    else
                    {
                        mCityAdapter.setIsShowLetter(false);
                    }
                    mCitiesListView.setAdapter(mCityAdapter);
                    mCityAdapter.notifyDataSetChanged();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        /**
         * 侧边字母导航线.
         */
        public void showPinYin()
        {
            try
            {

                layHotPinyin = new LinearLayout(activity_);

                layHotPinyin.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 30), Utils
                        .getScaledValueX(activity_, 345)));
                layHotPinyin.setOrientation(LinearLayout.VERTICAL);
                layHotPinyin.setBackgroundColor(Color.TRANSPARENT);
                int len = pinYinData.length;

                // In multi-select mode len becomes 21 and the inclusive loop makes 22 letters;
                // otherwise it makes 23 items, a text label at index 0 followed by the letters, so
                // num − 1 maps back into pinYinData.
                if (moreSelect)
                {
                    len = len - 1;
                }

                for (int i = 0; i <= len; i++)
                {
                    TextView texthot = new TextView(activity_);
                    texthot.setLayoutParams(new LayoutParams(Utils.getScaledValueX(activity_, 30), Utils
                            .getScaledValueX(activity_, 15)));
                    texthot.setGravity(Gravity.CENTER);
                    texthot.setTextSize(11);
                    texthot.getPaint().setFakeBoldText(true);// 设置字体加粗
                    texthot.setTextColor(Color.parseColor("#007aff"));

                    if (moreSelect)
                    {
                        texthot.setText(pinYinData[i]);
                    }
                    else
                    {
                        if (i == 0)
                        {
                            texthot.setText("\u70ed\u95e8");
                        }
                        else
                        {
                            texthot.setText(pinYinData[i - 1]);
                        }
                    }

                    // A final copy of the loop index, for the click listener created in this pass
                    // to capture.
                    final int num = i;
                    texthot.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {

                            if (moreSelect)
                            {
                                if (orderCitiesLetterIndex.containsKey(pinYinData[num]) && mCityAdapter != null)
                                {
                                    // Click listeners already run on the UI thread, where
                                    // runOnUiThread executes the task at once.
                                    activity_.runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            mCitiesListView.setSelection(orderCitiesLetterIndex.get(pinYinData[num]));
                                        }
                                    });
                                }
                            }
                            else
                            {
                                // The label at position 0 has no letter and does nothing when
                                // tapped.
                                if (num > 0 && orderCitiesLetterIndex.containsKey(pinYinData[num - 1])
                                        && mCityAdapter != null)
                                {
                                    activity_.runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            mCitiesListView.setSelection(orderCitiesLetterIndex
                                                    .get(pinYinData[num - 1]));
                                        }
                                    });
                                }
                            }
                        }
                    });

                    layHotPinyin.addView(texthot);
                }

                if (fl != null)
                {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Utils.getScaledValueX(activity_, 30),
                            Utils.getScaledValueX(activity_, 345));
                    // 添加到FrameLayout的右侧
                    lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    // Right edge, centred vertically, pushed down a scaled 35 in multi-select mode
                    // or 60 otherwise.
                    if (moreSelect)
                    {
                        lp.topMargin = Utils.getScaledValueX(activity_, 35);
                    }
                    else
                    {
                        lp.topMargin = Utils.getScaledValueX(activity_, 60);
                    }
                    fl.addView(layHotPinyin, lp);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Popup 显示下拉框操作.
     *
     * @param mContext
     *            上下文.
     * @param mContents
     *            下拉数据.
     * @param value
     *            输入的文字.
     * @param mEditText
     *            要显示下拉框的文本输入框.
     */
    private void showWindow(final Context mContext, ArrayList<String> mContents, final String value,
                            final View mEditText)
    {
        // Creates the popup on first use, reuses it later, fills its rows through handleItem and
        // shows it below the title and search bars. The popup is sized to the screen height minus
        // a scaled 80 and the status bar, and is placed at a scaled 80 plus the status bar from
        // the top, the combined height of the two scaled 40 bars. Exceptions are logged.
        try
        {
            // An empty match list closes the popup instead of showing an empty one.
            if (mContents == null || mContents.size() <= 0)
            {
                mPopupWindow.dismiss();
                return;
            }
            if (mPopupWindow == null)
            {
                LinearLayout ll = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getScreenHeight(activity_) - Utils.getScaledValueX(activity_, 80)
                                - ScreenUtils.getStatusHeight(activity_));
                ll.setLayoutParams(lp);
                ll.setPadding(0, 0, 0, 0);
                ll.setBackgroundColor(Color.TRANSPARENT);
                ll.setOrientation(LinearLayout.VERTICAL);

                scrollView = new ScrollView(mContext);

                LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                scrollView.setLayoutParams(slp);
                ll.addView(scrollView);

                ll_bt = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp_bt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                ll_bt.setLayoutParams(lp_bt);
                ll_bt.setBackgroundColor(Color.BLACK);
                // The filler below the results is half-transparent black, dimming the list behind
                // the popup.
                ll_bt.setAlpha((float) 0.5);
                ll.addView(ll_bt);

                mVat = new LinearLayout(mContext);
                mVat.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams vatlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                mVat.setLayoutParams(vatlp);
                mVat.setPadding(Utils.getScaledValueX(activity_, 0), 0, Utils.getScaledValueX(activity_, 0), 0);// 需要设置一下偏移
                mVat.setBackgroundColor(Color.parseColor("#88000000"));

                scrollView.addView(mVat);

                mPopupWindow = new PopupWindow(ll, LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getScreenHeight(activity_) - Utils.getScaledValueX(activity_, 80)
                                - ScreenUtils.getStatusHeight(activity_), true);
                // Keeping the popup unfocusable leaves focus and the soft keyboard with the
                // EditText, so typing continues while suggestions show.
                mPopupWindow.setFocusable(false); // 设置PopupWindow不获取焦点
                mPopupWindow.setOutsideTouchable(false);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 要为popWindow设置一个背景才有效
                mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
            else
            {
                LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                scrollView.setLayoutParams(slp);
                // A reused popup scrolls back to the top so new results start at their first row.
                scrollView.scrollTo(0, 0);
                scrollView.invalidate();

                LinearLayout.LayoutParams lp_bt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                ll_bt.setLayoutParams(lp_bt);
                ll_bt.invalidate();
            }

            // Rows are refreshed before the show check, so an already showing popup updates its
            // contents without being shown again.
            handleItem(mContext, mContents, value, mEditText);

            // 设置popWindow的显示位置
            if (!mPopupWindow.isShowing())
            {
                mPopupWindow.showAtLocation(mEditText, Gravity.TOP, 0,
                        Utils.getScaledValueX(activity_, 80) + ScreenUtils.getStatusHeight(activity_));
            }

        }
        catch (Exception e)
        {
            LogUtil.info(e.toString());
        }
    }

    /**
     * 展示数据.
     *
     * @param mContents
     *            数据源.
     * @param mEditText
     *            输入的文本控件.
     */
    private void handleItem(Context mContext, ArrayList<String> mContents, String value, final View mEditText)
    {
        // Rows are built only when mVat exists, which is after showWindow has created the popup.
        if (mVat != null)
        {
            mVat.removeAllViews();
            for (int i = 0; i < mContents.size(); i++)
            {
                String values[];
                LinearLayout item = new LinearLayout(mContext);
                item.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 320), Utils.getScaledValueX(
                        activity_, 40)));
                item.setBackgroundColor(Color.WHITE);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setPadding(Utils.getScaledValueX(activity_, 0), 0, Utils.getScaledValueX(activity_, 0), 0);

                TextView tv = new TextView(mContext);
                tv.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 295), Utils.getScaledValueX(
                        activity_, 39)));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(15);
                tv.setTextColor(Color.BLACK);
                // values is a fresh local in each pass, so each row's listener reads its own
                // entry.
                values = mContents.get(i).split("_");

                String content = "       " + values[0];
                SpannableStringBuilder spanString = new SpannableStringBuilder(content);
                // The span covers value.length() characters starting at index 1 of the padded
                // text; for the input "ab" it spans indexes 1 to 3.
                int startPosition = 1;
                int endPosition = startPosition + value.length();
                ForegroundColorSpan span_light = new ForegroundColorSpan(Color.parseColor("#000000"));
                spanString.setSpan(span_light, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(spanString);
                item.addView(tv);
                // Every row except the last gets a scaled 2 light-grey separator.
                if (i < mContents.size() - 1)
                {
                    TextView line = new TextView(mContext);
                    line.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 320), Utils.getScaledValueX(
                            activity_, 2)));
                    line.setBackgroundColor(Color.LTGRAY);
                    item.addView(line);
                }
                // In multi-select mode with type "0" a tap follows the same add rules as a
                // CityView tap; in every mode it then clears the EditText, whose onTextChanged
                // restores the full list, and closes the popup. Outside that mode a tap only
                // clears and closes.
                item.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // 添加选中地区(不超过maxCity个)
                        if (moreSelect && type != null && type.equals("0"))
                        {
                            String code = values[0] + "_" + values[1];
                            boolean isContain = true;
                            if (selectedAreaList != null)
                            {
                                if (selectedAreaList.size() >= maxCity)
                                {
                                    boolean isEqulas = false;
                                    for (int i = 0; (i < selectedAreaList.size()); i++)
                                    {
                                        if (selectedAreaList.getJSONObject(i).getString("areaName").equals(values[0]))
                                        {
                                            isEqulas = true;
                                        }
                                    }
                                    if (!isEqulas)
                                    {
                                        showToast(1, "\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxCity + maxSelectedCityAlt, 1, "");
                                    }
                                    isContain = false;
                                }
                                for (int i = 0; (i < selectedAreaList.size()); i++)
                                {
                                    if (selectedAreaList.getJSONObject(i).getString("areaName").equals(values[0]))
                                    {
                                        isContain = false;
                                    }
                                }
                            }
                            if (isContain)
                            {
                                JSONObject json = new JSONObject();
                                json.put("areaName", values[0]);
                                json.put("areaCode", values[1]);
                                selectedAreaList.add(json);
                                mCitySearch.refreshSelectedCityView();
                            }
                        }

                        if (mEditText instanceof EditText)
                        {
                            ((EditText) mEditText).setText("");
                        }
                        mPopupWindow.dismiss();
                    }
                });
                mVat.addView(item);
            }
        }
    }

    /**
     * 外部方法调用(伪构造方法)
     * @param type 0,1
     * @param cityNum 最多可选择的个数
     * @param list 已选择的地区列表
     */
    public static void setAreaPramas(String type, String cityNum, JSONArray list)
    {
        // Static setup read by onCreate, so it must run before newInstance. cityNum is parsed with
        // Integer.valueOf, so non-numeric text throws NumberFormatException, and null or empty
        // keeps the previous limit. A non-null list replaces the static reference; null clears the
        // current list in place, which also empties the caller's array if an earlier call handed
        // that array in.
        areaType = type;
        if (cityNum!=null && !cityNum.equals(""))
        {
            maxCity = Integer.valueOf(cityNum);
        }

        if (list != null)
        {
            selectedAreaList = list;
        }
        else
        {
            selectedAreaList.clear();
        }
    }

    /**
     * Toast 提示信息.
     *
     * @param position
     *            显示位置.
     * @param msg
     *            信息内容.
     */
    public void showToast(int position, String msg, int durationShow, String imgUrl)
    {

        // Builds a custom toast view: an LPLinearlayout a scaled 200 wide at 60% alpha holding
        // white text, plus an image read from imgUrl and a spacer a scaled 10 high when imgUrl is
        // non-empty. position 0 puts it near the top, 1 in the centre and 2 near the bottom;
        // durationShow 1 gives a short toast, above 1 a long one, and anything else keeps Toast's
        // default.
        LPLinearlayout ll = new LPLinearlayout(activity_, "#000000", Utils.getScaledValueX(activity_, 10));
        ll.isBorder = false;
        ll.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 200), LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setAlpha(0.6f);
        ll.setPadding(Utils.getScaledValueX(activity_, 20), Utils.getScaledValueX(activity_, 10), Utils
                .getScaledValueX(activity_, 20), Utils.getScaledValueX(activity_, 10));

        // 显示图片
        ImageView img = new ImageView(activity_);
        img.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 30), Utils
                .getScaledValueX(activity_, 30)));
        // With an image the vertical padding grows from a scaled 10 to 15 to frame the picture.
        if (imgUrl != null && !imgUrl.equals(""))
        {
            ll.setPadding(Utils.getScaledValueX(activity_, 20), Utils.getScaledValueX(activity_, 15), Utils
                    .getScaledValueX(activity_, 20), Utils.getScaledValueX(activity_, 15));
            Bitmap bitmap = Utils.readImages(imgUrl);
            img.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

        LinearLayout ll1 = new LinearLayout(activity_);
        ll1.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 160), Utils
                .getScaledValueX(activity_, 10)));
        // 显示文字
        TextView tx = new TextView(activity_);
        tx.setLayoutParams(new LinearLayout.LayoutParams(Utils.getScaledValueX(activity_, 160),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tx.setGravity(Gravity.CENTER);
        tx.setText(msg);
        tx.setTextSize(14);
        tx.setTextColor(Color.parseColor("#ffffff"));

        if (imgUrl != null && !imgUrl.equals(""))
        {
            ll.addView(img);
            ll.addView(ll1);
        }
        ll.addView(tx);

        // Cancels the previous toast so a new message replaces it at once instead of queuing
        // behind it.
        if (toast != null)
        {
            toast.cancel();
            toast = null;
        }

        toast = new Toast(activity_);
        toast.setView(ll);
        if (durationShow == 1)
        {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        else if (durationShow > 1)
        {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        // Positions other than 0, 1 and 2 leave Toast's default gravity.
        if (position == 0)
        {
            toast.setGravity(Gravity.TOP, 0, Utils.getScaledValueY(activity_, 50));
        }
        else if (position == 1)
        {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        else if (position == 2)
        {
            toast.setGravity(Gravity.BOTTOM, 0, Utils.getScaledValueY(activity_, 20));
        }
        toast.show();
    }

}
