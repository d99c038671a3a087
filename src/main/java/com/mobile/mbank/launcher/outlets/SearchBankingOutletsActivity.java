/*
 * Shows a list of cities and provinces with a letter index bar and a text search over it. init
 * wires the views, creates the handler and asks the presenter for data. LoadSuccess stores the
 * list and starts a background thread that builds sort keys, index letters and hot cities, then
 * sorts and posts a message. Typed text runs searchContact on a single-thread executor, which
 * fills filterList and posts another message. The handler on the main thread applies both results
 * through switchData, and the lists are shared between those threads and the main thread.
 */
package com.mobile.mbank.launcher.outlets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_banking_outlets)
public class SearchBankingOutletsActivity extends BasePresenterActivity<ISearchBankOutletsView, SearchBankOutletsPresenter> implements ISearchBankOutletsView {

    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    @ViewById(R.id.tv_title_name)
    TextView titleNameTv;
    @ViewById(R.id.back_outlets_recycleview)
    RecyclerView recyclerView;
    @ViewById(R.id.index_bar)
    IndexBar indexBar;
    @ViewById(R.id.edit_search)
    EditText searchEdit;
    @ViewById(R.id.search_fm)
    TextView searchFm;
    @ViewById(R.id.search_tip)
    TextView searchTip;
    @ViewById(R.id.title_main_rl)
    RelativeLayout mainRl;
    @ViewById(R.id.tvSideBarHint)
    TextView indexShowTv;

    /**
     * Message codes for the handler: the first means the full sorted list is ready, the second
     * means a search has finished filling filterList.
     */
    private static final int BANKOUTLETSHANDLERDATAREADER = 1010;
    private static final int BANKOUTLETSHANDLERSEARCHREADER = 1011;


    /**
     * Background runnables post to this handler, so it must exist before they run; init creates it
     * before requesting data.
     */
    private BankOutLetsHandler bankOutLetsHandler;
    /**
     * Full list from the presenter, sorted in place by bankOutletsRunnable and read by searches on
     * the executor thread.
     */
    private List<BankingOutletsBodyBean.CityAndProvinceBean> cityAndProvince;

    private SearchBankOutletsAdapter searchBankOutletsAdapter; //全部
    private LinearLayoutManager linearLayoutManager;

    /**
     * Written by searchContact on the executor thread and read on the main thread by switchData(1)
     * after the search message arrives.
     */
    private List<BankingOutletsBodyBean.CityAndProvinceBean> filterList = new ArrayList<>(); //搜索结果集合
    /**
     * Index labels collected by parseSortKey; the handler inserts the hot label at position 0 when
     * hot cities exist.
     */
    private List<String> indexbBarList = new ArrayList<>();
    /**
     * Passed to the adapter with the full list; search mode passes null instead.
     */
    private List<BankingOutletsBodyBean.CityAndProvinceBean> HotCityList = new ArrayList<>(); //热门城市
    /**
     * Keeps the text watcher's executor so onDestroy can shut it down; it stays null if nothing
     * was ever typed.
     */
    private ExecutorService searchExecutorService;

    @AfterViews
    public void init() {
        searchEdit.setHint("请输入城市名称");
        mainRl.setBackgroundColor(ContextCompat.getColor(this, R.color.native_title_bg));
        ivLeftBack.setImageResource(R.drawable.title_back);
        titleNameTv.setTextColor(Color.WHITE);
        titleNameTv.setText("选择开户地");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        searchBankOutletsAdapter = new SearchBankOutletsAdapter(this);
        recyclerView.setAdapter(searchBankOutletsAdapter);
        bankOutLetsHandler = new BankOutLetsHandler(this);
        // The result comes back through LoadSuccess, which needs the handler created above.
        mPresenter.getData(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, so other actions keep their default
                // handling; the keyboard is hidden only when there is text.
                boolean flag = false;

                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        flag = true;
                        if (searchEdit.getText().length() != 0) {
                            try {
                                searchEdit.setCursorVisible(false);
                                HideSoftInputUtil.hideKeyboard(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        break;
                    default:
                        break;
                }

                return flag;
            }
        });

        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                searchEdit.setCursorVisible(true);

                // Returning false lets the EditText still process the touch normally after the
                // cursor is shown again.
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            private ExecutorService executorService;
            private SearchContactRunnable searchContactRunnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text restores the full list and index bar without running a search.
                if (s == null || s.toString().isEmpty() || s.toString().equals("")) {
                    switchData(0);
                    return;
                }
                if (executorService == null) {
                    // One worker thread runs queued searches in the order they were typed.
                    executorService = Executors.newFixedThreadPool(1);//用单线程去跑搜索
                    searchExecutorService = executorService;
                }
                // One runnable is reused, and setStr changes the text it will read. Queued runs of
                // this object therefore search whatever text is current when they start.
                if (searchContactRunnable == null) {
                    searchContactRunnable = new SearchContactRunnable(s.toString());
                } else {
                    searchContactRunnable.setStr(s.toString());
                }
                executorService.execute(searchContactRunnable);
            }
        });
    }

    @Override
    protected SearchBankOutletsPresenter CreatePresenter() {
        return new SearchBankOutletsPresenter();
    }

    @Override
    public void LoadSuccess(BankingOutletsBean bankListBean) {
        // A null bean is ignored, so the list stays empty.
        if (bankListBean != null) {
            try{
                // If the call throws, cityAndProvince keeps its previous value and no sort thread
                // is started.
                cityAndProvince = bankListBean.body.getCityAndProvince();
                //根据热门数据创建一个子线程, 使用Handler 进行通信
                new Thread(new bankOutletsRunnable()).start();
            }catch (Exception e) {
                //不做处理
            }
        }
    }

    @Click(R.id.iv_left_back)
    public void backClick() {
        finish();
    }

    @Click(R.id.search_fm)
    public void searchClick() {

        try {
            HideSoftInputUtil.hideKeyboard(this);
            searchEdit.setCursorVisible(false);
        } catch (Exception e) {

        }
    }

    /**
     * Type 0 shows the full list with hot cities and the index bar. Type 1 hides the index bar,
     * shows the filtered list and shows the tip when nothing matched.
     */
    private void switchData(int type) {
        switch (type) {
            case 0:
                indexBar.setVisibility(View.VISIBLE);
                if (cityAndProvince != null && searchBankOutletsAdapter != null) {
                    searchBankOutletsAdapter.setData(cityAndProvince, HotCityList);
                }
                searchTip.setVisibility(View.GONE);
                break;

            case 1:
                indexBar.setVisibility(View.GONE);
                if (filterList != null && searchBankOutletsAdapter != null) {
                    if (filterList.size() == 0) {
                        searchTip.setVisibility(View.VISIBLE);
                    } else {
                        searchTip.setVisibility(View.GONE);
                    }
                    searchBankOutletsAdapter.setData(filterList, null);
                }
                break;

            default:
                break;
        }
    }

    private class SearchContactRunnable implements Runnable {
        String str; //需要搜索的内容

        public SearchContactRunnable(String str) {
            this.str = str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        @Override
        public void run() {
            // If searchContact throws, for example on a null spelling, the error is printed and no
            // search message is sent.
            if (str != null) {
                try {
                    searchContact(str, cityAndProvince);
                    bankOutLetsHandler.sendEmptyMessage(BANKOUTLETSHANDLERSEARCHREADER);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Matches case-insensitively by substring on the name, the short spelling and the full
     * spelling, and skips items with a null name. For example, query "Ab" becomes "ab" and matches
     * a name "xaby". The contains check keeps duplicates out of filterList.
     */
    private void searchContact(String str, List<BankingOutletsBodyBean.CityAndProvinceBean> mAllContactsList) throws Exception {
        filterList.clear();
        if (mAllContactsList != null)
            for (BankingOutletsBodyBean.CityAndProvinceBean contact : mAllContactsList) {
                if (contact.getTarget() == null)
                    continue;
                if ((contact.getTarget().toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE)) //搜索名字
                        || contact.getSimpleSpell().toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))//搜索简拼
                        || contact.getWholeSpell().toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE)))//搜索全拼
                        && !filterList.contains(contact)) {
                    filterList.add(contact);
                }
            }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked; the event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true, after clearing focus, when the focused view is an EditText and the touch lies
     * outside it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean flag = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds are exclusive: a view at (20, 100) that is 300 wide and 50 high counts x
            // strictly between 20 and 320 and y strictly between 100 and 150 as inside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return flag;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as when no view has focus, leaves the keyboard as it is.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Runs on a plain thread started by LoadSuccess. A failure on one item is printed and skipped,
     * so the remaining items still get their sort keys.
     */
    private class bankOutletsRunnable implements Runnable {

        @Override
        public void run() {
            if (cityAndProvince != null) {
                for (int i = 0; i < cityAndProvince.size(); i++) {
                    try {
                        BankingOutletsBodyBean.CityAndProvinceBean cityAndProvinceBean = cityAndProvince.get(i);
                        PinYinCoverUtils.parseSortKey(SearchBankingOutletsActivity.this, cityAndProvinceBean, indexbBarList, HotCityList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Uses the list elements' own natural ordering, so their class must be Comparable;
                // the index labels are sorted separately, ignoring case.
                Collections.sort(cityAndProvince);
                //排序
                Collections.sort(indexbBarList, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return (o1.compareToIgnoreCase(o2) < 0) ? -1 : 1;
                    }
                });
                // Signals the main thread to set up the index bar and show the full list.
                bankOutLetsHandler.sendEmptyMessage(BANKOUTLETSHANDLERDATAREADER);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bankOutLetsHandler) {
            // Dropping queued messages stops the handler from touching views after destroy.
            bankOutLetsHandler.removeCallbacksAndMessages(null);
        }
        if (null != searchExecutorService) {
            // shutdownNow interrupts a running search and discards queued ones.
            searchExecutorService.shutdownNow();
        }
    }

    /**
     * Static, with only a weak reference to the activity, so pending messages do not keep it
     * alive; messages that arrive after it has been collected do nothing.
     */
    private static class BankOutLetsHandler extends Handler {
        private final WeakReference<SearchBankingOutletsActivity> mActivty;

        private BankOutLetsHandler(SearchBankingOutletsActivity mActivty) {
            this.mActivty = new WeakReference<>(mActivty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SearchBankingOutletsActivity searchBankingOutletsActivity = mActivty.get();
            if (searchBankingOutletsActivity != null) {
                switch (msg.what) {

                    case BANKOUTLETSHANDLERDATAREADER:
                        // The index bar gets the list's layout manager so it can scroll the list,
                        // and gets the text view it shows while pressed.
                        if (searchBankingOutletsActivity.linearLayoutManager != null){
                            searchBankingOutletsActivity.indexBar.setmLayoutManager(searchBankingOutletsActivity.linearLayoutManager);
                        }
                        searchBankingOutletsActivity.indexBar.setmPressedShowTextView(searchBankingOutletsActivity.indexShowTv);
                        if (searchBankingOutletsActivity.HotCityList != null && searchBankingOutletsActivity.HotCityList.size() > 0)
                            searchBankingOutletsActivity.indexbBarList.add(0, "热门");

                        searchBankingOutletsActivity.indexBar.setIndexData(true, searchBankingOutletsActivity.cityAndProvince, searchBankingOutletsActivity.indexbBarList, 1);
                        searchBankingOutletsActivity.indexBar.postInvalidate();
                        searchBankingOutletsActivity.switchData(0); //展示数据
                        break;

                    case BANKOUTLETSHANDLERSEARCHREADER:
                        // A search that finishes after the text was cleared is ignored, so it does
                        // not replace the full list shown by switchData(0).
                        if (searchBankingOutletsActivity.searchEdit.getText().length() != 0)
                            searchBankingOutletsActivity.switchData(1);
                        break;
                    default:

                }
            }

        }
    }
}
