/*
 * Lets the user pick up to a given number of phone contacts from the device contact provider and
 * returns them to the calling screen as a JSON string. init reads the limit from the launching
 * intent, builds the views and adapter, wires the listeners, then starts a background thread that
 * queries phone rows. The loaded list comes back on the UI thread, where it is sorted, prefixed
 * with any entries set through the static setUsedContactList, and handed to ContactsSortAdapter.
 * The search box filters that same list by number, name, sort key or pinyin tokens, while the side
 * bar and scroll listener move between letter sections and keep a floating letter header in step.
 * Confirm, cancel and back all finish with result code 1.
 */
package com.mobile.mbank.launcher.contacts;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.contacts.bean.ContactData;
import com.mobile.mbank.launcher.contacts.bean.SortModel;
import com.mobile.mbank.launcher.contacts.bean.SortToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/*****************************************************************
 * 选择通讯录联系人
 ******************************************************************/
@EActivity(R.layout.activity_address_contacts_list_show)
public class AddressActivity extends BasePresenterActivity {

    EditText etSearch;

    RecyclerView mListView;

    private TextView tv_search;

    @Override
    protected BasePresenter CreatePresenter() {
        return null;
    }

    private TextView tv_black;
    private TextView tv_sure;
    private TextView tv_good;

    private TextView tv_sortLetter;
    /**
     * 是否有通讯录搜索结果
     */
    private TextView tv_no_contacts_alert;

    private ContactsSideBar sideBar;

    /**
     * Full list shown when the search box is empty and scanned by search; the loader replaces it
     * wholesale, and after updateRecyclerView the adapter holds this same list object.
     */
    private List<SortModel> mAllContactsList;

    private PinyinComparator pinyinComparator;

    private CharacterParser characterParser;
    // Recycler View 条目适配器
    private ContactsSortAdapter adapter;

    /**
     * Matches one or more characters in the basic CJK range; parseSortKey splits on it and
     * parseSortKeyLollipop tests whole keys against it.
     */
    String chReg = "[\\u4E00-\\u9FA5]+";

    /**
     * Static, so it is shared by every instance and outlives the activity; filled by
     * setUsedContactList and read when loaded contacts reach the UI thread, where its entries are
     * put first.
     */
    private static List<SortModel> usedContactList;

    // Linear Layout 布局管理器
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Selection limit copied into the adapter when initView builds it.
     */
    private int maxS;
    private String maxSeletedNum;

    private Intent intent;

    /**
     * view初始化
     */
    @AfterViews
    public void init() {
        intent = getIntent();
        maxSeletedNum = intent.getStringExtra("maxSeletedNum");
        // If the extra is missing or not a number, the exception is swallowed and maxS stays 0, so
        // the adapter's size check then refuses every selection.
        try {
            maxS = Integer.parseInt(maxSeletedNum);
        } catch (Exception e) {
        }
        // initView has to run before initListener, whose listeners attach to the views and adapter
        // it creates, and before loadContacts, whose result is pushed into that adapter.
        initView();
        initListener();
        loadContacts();
    }

    /**
     * 通讯录读取线程
     */
    private void loadContacts() {
        // The provider query runs off the main thread; every field, view and adapter update goes
        // back through runOnUiThread.
        new Thread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    ContentResolver cr = getApplicationContext().getContentResolver();
                    // Queries phone data rows, one per phone number, ordered by the primary sort
                    // key with localized collation.
                    cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
                            },
                            null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC");
                    // A null cursor or zero rows is treated like a missing permission: a toast on
                    // the UI thread and no list update, so the adapter keeps its empty list.
                    if (cursor == null || cursor.getCount() == 0) {
                        // Toast 只能在主线程显示
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "未获得读取联系人权限 或 未获得联系人数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    int PHONES_NUMBER_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int PHONES_DISPLAY_NAME_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int SORT_KEY_INDEX = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
                    final List<SortModel> loadedList = new ArrayList<>();
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String number = cursor.getString(PHONES_NUMBER_INDEX);
                            // Rows without a number are dropped.
                            if (!TextUtils.isEmpty(number)) {
                                String name = cursor.getString(PHONES_DISPLAY_NAME_INDEX);
                                String sortKey = cursor.getString(SORT_KEY_INDEX);

                                SortModel sortModel = new SortModel(name, number, sortKey);
                                // The letter comes from the sort key first; only a null or blank
                                // key falls back to deriving it from the display name.
                                String sortLetter = getSortLetterBySortKey(sortKey);
                                if (sortLetter == null) {
                                    sortLetter = getSortLetter(name);
                                }
                                sortModel.sortLetters = sortLetter;
                                // Below Lollipop the key is split around Chinese characters and
                                // only its Latin pieces are kept; from Lollipop on it is split
                                // into words or single characters and each piece is spelled
                                // through characterParser.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    sortModel.sortToken = parseSortKey(sortKey);
                                } else {
                                    sortModel.sortToken = parseSortKeyLollipop(sortKey);
                                }
                                loadedList.add(sortModel);
                            }
                        }
                    }
                    cursor.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sorting happens before the frequently used entries are inserted, so
                            // those stay in the order they were given.
                            mAllContactsList = loadedList;
                            // 根据a-z进行排序源数据
                            Collections.sort(mAllContactsList, pinyinComparator);

                            // Used entries go to indices 0, 1, 2 and so on in their own order;
                            // their sortLetters start with '#', so the adapter treats them as the
                            // '#' section at the head of the list.
                            if (usedContactList != null && usedContactList.size() > 0) {
                                for (int i = 0; i < usedContactList.size(); i++) {
                                    mAllContactsList.add(i, usedContactList.get(i));
                                }
                            }

                            adapter.updateRecyclerView(mAllContactsList);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "未获得读取联系人权限 或 未获得联系人数据", Toast.LENGTH_SHORT).show();
                        }
                    });
                } finally {
                    // The early return for an empty cursor relies on this block to close it.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }).start();

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = etSearch.getText().toString();
                // Clearing the query restores the full list and hides both the match header
                // (tv_good) and the no-result alert.
                if (TextUtils.isEmpty(content)) {
                    tv_no_contacts_alert.setVisibility(View.GONE);
                    tv_good.setVisibility(View.GONE);
                    tv_sortLetter.setVisibility(View.VISIBLE);
                    adapter.updateRecyclerView(mAllContactsList);
                } else {
                    // search returns null only for a null query, which cannot occur here because
                    // content is non-empty.
                    List<SortModel> fileterList = search(content);
                    if (fileterList.size() > 0) {
                        tv_no_contacts_alert.setVisibility(View.GONE);
                        tv_sortLetter.setVisibility(View.VISIBLE);
                        tv_good.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_contacts_alert.setVisibility(View.VISIBLE);
                        tv_good.setVisibility(View.GONE);
                        tv_sortLetter.setVisibility(View.GONE);
                    }
                    adapter.updateRecyclerView(fileterList);
                    // Jumps to the top so the first match is visible whatever offset the previous
                    // list had.
                    mListView.scrollToPosition(0);
                }
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the search label opens the soft keyboard for the search field after a
                // short delay.
                openInputMethod(etSearch);
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new ContactsSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no row in the
                // current list has that section, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        /**
         * 滚动事件
         */
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                // At the very top the floating header returns to its resting position.
                if (firstVisibleItemPosition == 0) {
                    tv_sortLetter.setTranslationY(0);
                }

                // The row under the list's top-left corner supplies the floating header's text
                // through the content description set by the adapter; the text is reassigned only
                // when it changes.
                View stickyInfoView = recyclerView.findChildViewUnder(0, 0);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    if (!TextUtils.equals(tv_sortLetter.getText(), stickyInfoView.getContentDescription())) {
                        tv_sortLetter.setText(stickyInfoView.getContentDescription());
                    }
                }

                // The row under the header's bottom edge decides whether the header is pushed up:
                // a HAS_STICKY_VIEW row whose top is still below the list top shifts the header by
                // top minus header height. With a 40 px header and that row at top 25, the header
                // moves by -15 px; NONE_STICKY_VIEW resets it, and FIRST_STICKY_VIEW leaves it
                // unchanged.
                View transInfoView = recyclerView.findChildViewUnder(0, tv_sortLetter.getHeight());
                try {
                    if (transInfoView != null) {
                        int transViewStatus = (Integer) transInfoView.getTag();
                        int dealtY = transInfoView.getTop() - tv_sortLetter.getMeasuredHeight();
                        if (transViewStatus == ContactsSortAdapter.HAS_STICKY_VIEW) {
                            if (transInfoView.getTop() > 0) {
                                tv_sortLetter.setTranslationY(dealtY);
                            } else {
                                tv_sortLetter.setTranslationY(0);
                            }
                        } else if (transViewStatus == ContactsSortAdapter.NONE_STICKY_VIEW) {
                            tv_sortLetter.setTranslationY(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * cancel 返回通讯录选人界面
         */
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports result code 1 with isCheck false and no data, the same as
                // onBackPressed.
                Intent requestIntent = new Intent();
                requestIntent.putExtra("isCheck", false);
                setResult(1, requestIntent);
                finish();
            }
        });

        /**
         * sure 获取通讯录数据并返回通讯录选人界面
         */
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    finish();
                }
                ContactData contactData = new ContactData();
                List<ContactData.Data> list = new ArrayList<ContactData.Data>();
                // With nothing selected a toast is shown and the screen stays open; otherwise each
                // selected contact becomes one entry holding a single number with its spaces
                // removed, so "12 34 5" becomes "12345".
                if (adapter.getSelectList().size() > 0) {
                    for (SortModel sortModel : adapter.getSelectedList()) {
                        ContactData.Data temp = new ContactData.Data();
                        temp.setName(sortModel.name);
                        ArrayList<String> phones = new ArrayList<>();
                        phones.add(sortModel.number.replace(" ", ""));
                        temp.setPhoneNums(phones);
                        list.add(temp);
                    }
                    contactData.setData(list);
                    String data = JSONObject.toJSONString(contactData);
                    // Drops the first eight characters and the last one; when the serialized text
                    // is {"data":[...]}, this leaves only the [...] array, which the caller
                    // receives under "data".
                    String jsondate = data.substring(8, data.length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("data", jsondate);
                    setResult(1, intent);
                    finish();
                } else {
                    Toast.makeText(AddressActivity.this, "请选择联系人", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds all views, creates the empty list, comparator and adapter, and attaches the adapter
     * with a vertical linear layout manager that the side bar and scroll listener also use.
     */
    private void initView() {

        tv_black = (TextView) findViewById(R.id.tv_address_contacts_black);
        tv_sure = (TextView) findViewById(R.id.tv_address_contacts_sure);
        sideBar = (ContactsSideBar) findViewById(R.id.sb_address_contacts);
        mListView = (RecyclerView) findViewById(R.id.lv__address_contacts_list);
        tv_sortLetter = (TextView) findViewById(R.id.tv_address_contacts_sortletter);
        tv_no_contacts_alert = (TextView) findViewById(R.id.tv_no_contacts_alert);
        etSearch = (EditText) findViewById(R.id.edit_search);
        etSearch.setHint("请输入要搜索的内容");
        tv_search = (TextView) findViewById(R.id.search_fm);
        tv_good = (TextView) findViewById(R.id.tv_address_contacts_good);

        characterParser = CharacterParser.getInstance();

        mAllContactsList = new ArrayList<>();

        // 根据a-z进行排序源数据
        pinyinComparator = new PinyinComparator();
        // Sorting the still-empty list has no effect; the real sort runs when loaded data arrives.
        Collections.sort(mAllContactsList, pinyinComparator);
        // Built after init has parsed maxS, because the limit is fixed in the adapter here.
        adapter = new ContactsSortAdapter(this, maxS);
        // Linear Layout Manager
        mLinearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(mLinearLayoutManager);
        mListView.setAdapter(adapter);
    }

    /**
     * Returns the uppercased first character of the text's spelling from
     * characterParser.getSelling when it is A-Z, and "#" when the text is null or that character
     * is anything else.
     */
    private String getSortLetter(String sortKey) {
        String letter = "#";
        if (sortKey == null) {
            return letter;
        }
        String sortString = characterParser.getSelling(sortKey).substring(0, 1).toUpperCase(Locale.CHINESE);
        if (sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE);
        }
        return letter;
    }

    /**
     * Spaces are removed and the key is split on runs of Chinese characters, so only Latin pieces
     * remain; each non-empty piece appends its first character to simpleSpell and its whole text
     * to wholeSpell. For "ZHANG 张 SAN 三" the pieces are "ZHANG" and "SAN", appending "Z" and "S"
     * to simpleSpell and "ZHANG" and "SAN" to wholeSpell.
     */
    public SortToken parseSortKey(String sortKey) {
        SortToken token = new SortToken();
        if (sortKey != null && sortKey.length() > 0) {
            // 去掉空格，分割中英文
            String[] enStrs = sortKey.replace(" ", "").split(chReg);
            for (int i = 0, length = enStrs.length; i < length; i++) {
                if (enStrs[i].length() > 0) {
                    token.simpleSpell += enStrs[i].charAt(0);
                    token.wholeSpell += enStrs[i];
                }
            }
        }
        return token;
    }

    /**
     * Returns null only for a null or blank key, which makes the caller fall back to the name;
     * otherwise the trimmed key's first character gives an A-Z letter directly, a Chinese
     * character is converted through getSortLetter, and anything else yields "#".
     */
    private String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || "".equals(sortKey.trim())) {
            return null;
        }
        String letter = "#";
        sortKey = sortKey.trim();
        String sortString = sortKey.substring(0, 1).toUpperCase(Locale.CHINESE);
        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE);
        } else if (sortString.matches("^[\u4E00-\u9FFF]+$")) {
            letter = getSortLetter(sortString.toUpperCase(Locale.CHINESE));
        }

        return letter;
    }

    /**
     * A key made only of Chinese characters is split into single characters by the empty pattern;
     * any other key is split on whitespace and before each uppercase letter. Each non-empty piece
     * appends getSortLetter of its first character to simpleSpell and its getSelling spelling to
     * wholeSpell. "Zhang San" splits into "Zhang", an empty piece between the space and "S", and
     * "San"; the length check skips the empty one.
     */
    public SortToken parseSortKeyLollipop(String sortKey) {
        SortToken token = new SortToken();
        if (sortKey != null && sortKey.length() > 0) {
            boolean isChinese = sortKey.matches(chReg);
            String split = isChinese ? "" : "(?=[A-Z])|\\s";
            String[] enStrs = sortKey.split(split);
            for (int i = 0, length = enStrs.length; i < length; i++) {
                if (enStrs[i].length() > 0) {
                    token.simpleSpell += getSortLetter(String.valueOf(enStrs[i].charAt(0)));
                    token.wholeSpell += characterParser.getSelling(enStrs[i]);
                }
            }
        }
        return token;
    }

    /**
     * Returns null only for a null query; otherwise a new list of matches in mAllContactsList
     * order, with duplicates skipped through contains and entries lacking a number or name
     * ignored.
     */
    private List<SortModel> search(String str) {
        List<SortModel> filterList;// 过虑后的list
        if (str == null) {
            return null;
        } else {
            filterList = new ArrayList<>();
            String simpleStr;
            // 电话号码正则表达式
            String regEx = "^([0-9]|[/+]).*";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            // 检查是电话号码还是英文姓名
            if (m.matches()) {
                simpleStr = str.replaceAll("\\-|\\s", "");
                for (SortModel contact : mAllContactsList) {
                    if (contact.number == null || contact.name == null) continue;
                    // 过滤带-和空格的电话号码
                    if ((contact.number.contains(simpleStr) || contact.name.contains(str)) && !filterList.contains(contact)) {
                        filterList.add(contact);
                    }
                }
            } else {
                // Any other query matches case-insensitively against the name, the sort key with
                // spaces removed, the initials token or the full-spelling token.
                for (SortModel contact : mAllContactsList) {
                    if (contact.number == null || contact.name == null) continue;

                    boolean isNameContain = contact.name.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE));
                    boolean nameChars = contact.sortKey.toLowerCase(Locale.CHINESE).replace(" ", "").contains(str.toLowerCase(Locale.CHINESE));
                    boolean simpleSpell = contact.sortToken.simpleSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE));
                    boolean wholeSpell = contact.sortToken.wholeSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE));
                    if ((isNameContain || nameChars || simpleSpell || wholeSpell) && !filterList.contains(contact)) {
                        filterList.add(contact);
                    }
                }
            }
            return filterList;
        }
    }

    /**
     * 打开软键盘
     */
    public static void openInputMethod(final EditText editText) {
        // A one-shot Timer shows the keyboard 200 ms later on the timer's own thread and then
        // cancels itself so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // Gives the same cancel result as tv_black; setResult has to come before the activity
        // finishes for the caller to receive it.
        Intent requestIntent = new Intent();
        requestIntent.putExtra("isCheck", false);
        setResult(1, requestIntent);
        super.onBackPressed();
        finish();
    }

    /**
     * 设置常用联系人
     */
    public static void setUsedContactList(JSONArray data) {
        // Each call replaces the static list, and a null or empty array leaves it empty rather
        // than null. Each entry uses its name as sort key and "##" plus contactTitle as
        // sortLetters, which the adapter displays with "##" removed.
        usedContactList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String name = data.getJSONObject(i).getString("contactName");
                String phone = data.getJSONObject(i).getString("contactNumber");
                String title = "##" + data.getJSONObject(i).getString("contactTitle");
                SortModel sortModel = new SortModel(name, phone, name);
                sortModel.sortLetters = title;
                usedContactList.add(sortModel);
            }
        }
    }
}
