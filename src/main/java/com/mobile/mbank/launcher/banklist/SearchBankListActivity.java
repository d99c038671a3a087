/*
 * Lets the user pick a bank from a server-loaded list, with live filtering as they type. init sets
 * up the title bar and adapter, then asks the presenter for the list. LoadSuccess stores the full
 * list and shows it. Each text change either restores the full list or fills the shared filterList
 * and shows that instead, along with a no-match tip. The adapter finishes this activity with the
 * chosen bank as its result, and a touch outside the focused EditText clears focus and hides the
 * keyboard.
 */
package com.mobile.mbank.launcher.banklist;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.HideSoftInputUtil;
import com.mobile.mbank.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search_bank_list)
public class SearchBankListActivity extends BasePresenterActivity<ISearchBankView, SearchBankListPresenter> implements ISearchBankView {
    @ViewById(R.id.edit_search)
    EditText searchEdit;
    @ViewById(R.id.tv_title_name)
    TextView titleNameTv;
    @ViewById(R.id.search_fm)
    TextView searchFm;
    @ViewById(R.id.search_tip)
    TextView searchTip;
    @ViewById(R.id.title_main_rl)
    RelativeLayout mainRl;
    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    @ViewById(R.id.back_list_recycleview)
    RecyclerView recyclerView;

    private SearchBankListAdapter searchBankListAdapter;
    /**
     * Full server list; it stays null until LoadSuccess receives a body with a list.
     */
    private List<BankListBodyBean.NewBankListBean> newBankList;
    /**
     * A single instance is reused for every search and handed to the adapter, so the adapter's
     * data is this same list object.
     */
    private List<BankListBodyBean.NewBankListBean> filterList = new ArrayList<>();

    @AfterViews
    public void init() {
        mainRl.setBackgroundColor(ContextCompat.getColor(this, R.color.native_title_bg));
        ivLeftBack.setImageResource(R.drawable.title_back);
        titleNameTv.setTextColor(Color.WHITE);
        titleNameTv.setText("选择银行");

        recyclerView.setLayoutManager(new LinearLayoutManager(SearchBankListActivity.this));
        searchBankListAdapter = new SearchBankListAdapter(SearchBankListActivity.this);
        recyclerView.setAdapter(searchBankListAdapter);

        // The request is sent before the search listeners are attached; the list arrives later
        // through LoadSuccess.
        mPresenter.SearchBackListRpc(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Only a non-empty query hides the cursor and keyboard, but the search
                        // action is reported as handled either way.
                        if (searchEdit.getText().length() != 0) {
                            try {
                                searchEdit.setCursorVisible(false);
                                HideSoftInputUtil.hideKeyboard(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        handled = true;
                        break;
                    default:
                        break;
                }
                return handled;
            }
        });
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchEdit.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement work as normal.
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text brings back the full list and hides the no-match tip.
                if (s == null || s.toString().isEmpty() || s.toString().equals("")) {
                    switchData(0);
                    return;
                }
                try {
                    // filterList is filled in place; the return value is not needed because
                    // switchData(1) reads the field.
                    searchContact(s.toString(), newBankList);

                    switchData(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 返回
    @Click(R.id.iv_left_back)
    public void backClick() {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        finish();
    }

    // 搜索
    @Click(R.id.search_fm)
    public void searchClick() {

        try {
            HideSoftInputUtil.hideKeyboard(this);
            searchEdit.setCursorVisible(false);
        } catch (Exception e) {
        }

    }

    @Override
    protected SearchBankListPresenter CreatePresenter() {
        return new SearchBankListPresenter();
    }

    @Override
    public void LoadSuccess(BankListBean bankListBean) {
        try {
            if (bankListBean != null) {
                // Any exception here leaves the previous list in place.
                newBankList = bankListBean.body.getNewBankList();
                // A null list is still stored but does not trigger a redraw, so whatever the
                // adapter showed before stays on screen.
                if (newBankList != null) {
                    switchData(0);
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Clears filterList first, so a null source list leaves it empty and switchData(1) then shows
     * the no-match tip.
     */
    public List<BankListBodyBean.NewBankListBean> searchContact(String key, List<BankListBodyBean.NewBankListBean> mAllContactsList) throws Exception {

        filterList.clear();
        if (mAllContactsList == null) {
            return null;
        }

        for (BankListBodyBean.NewBankListBean contact : mAllContactsList) {
            //搜索内容过滤逻辑
            if (contact.getBankName() == null)
                continue;
            // Matches are case-insensitive substrings of the bank name, the firstAllHead field or
            // the pinyin field, so the key "AB" matches the pinyin "xabc".
            if ((contact.getBankName().toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))
                    || contact.getFirstAllHead().toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE))
                    || contact.getPinyin().toLowerCase(Locale.CHINESE).contains(key.toLowerCase(Locale.CHINESE)))
                    && !filterList.contains(contact)) {
                filterList.add(contact);
            }
        }
        return filterList;
    }

    /**
     * Type 0 shows the full list and hides the tip, type 1 shows filterList and shows the tip only
     * when it is empty; any other value does nothing.
     */
    private void switchData(int type) {
        switch (type) {
            case 0:
                if (newBankList != null && searchBankListAdapter != null) {
                    searchBankListAdapter.setData(newBankList);
                }
                searchTip.setVisibility(View.GONE);
                break;
            case 1:
                if (filterList != null && searchBankListAdapter != null) {
                    if (filterList.size() == 0) {
                        searchTip.setVisibility(View.VISIBLE);
                    } else {
                        searchTip.setVisibility(View.GONE);
                    }
                    searchBankListAdapter.setData(filterList);
                }
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the EditText's window bounds. For a field at (20,100)
     * measuring 300 by 50, a touch at (50,200) lies outside x 20 to 320 and y 100 to 150, so focus
     * is cleared and true is returned.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // The comparisons are strict, so a touch exactly on the field's edge counts as
            // outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService((Context.INPUT_METHOD_SERVICE));
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
