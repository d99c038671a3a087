/*
 * Screen that lists bank branches for reservation, with a search box that filters the loaded list.
 * Branch data arrives through onNetWorkResult and is kept in bankNetWorks, so search can filter
 * from the full list each time. When there is no data, or no branch matches, the list is cleared
 * and an empty view is added as a single header. Tapping a row stores that branch in the
 * native-to-H5 memory cache and opens the quoting H5 page. init must run before onNetWorkResult,
 * because init creates the adapter.
 */
package com.mobile.mbank.launcher.reservation.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.adapter.RecyclerItemClickListener;
import com.mobile.mbank.base.adapter.divider.HorizontalDividerItemDecoration;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.fragment.BaseFragment;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.view.SearchView;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.adapter.BankListAdapter;
import com.mobile.mbank.launcher.reservation.model.BankNetWork;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 预约列表
 */
@EFragment(R.layout.fragment_reservation_list)
public class ReservationListFragment extends BaseFragment {
    /**
     * The cache key under which the tapped branch is stored before the H5 page opens.
     */
    public static final String KEY_QOUTING = "__quotindata__";
    public static final String URL_QUOTING = "/ynet_assistant/network_reservation/quoting.html";

    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @ViewById(R.id.searchView)
    SearchView mSearchView;

    public BankListAdapter mAdapter;
    /**
     * The full, unfiltered result from the last non-empty onNetWorkResult. search always filters
     * this list, never the adapter's current contents.
     */
    private List<BankNetWork> bankNetWorks;


    public static ReservationListFragment_ newInstance() {
        return new ReservationListFragment_();
    }

    @AfterViews
    void init() {
        setFragmentAnimator(new FragmentAnimator(R.anim.window_in, R.anim.window_out));

        // The adapter must exist before the divider decoration below, because it serves as both
        // the size provider and the color provider. An adapter assigned to the public field
        // beforehand is kept.
        if (mAdapter == null) {
            mAdapter = new BankListAdapter();
        }
        mSearchView.setHintText("请输入名称/区域/街道");
        LinearLayoutManager llm = new LinearLayoutManager(mRecyclerView.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeProvider(mAdapter)
                .colorProvider(mAdapter).build());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the detail view goes to getLineNumber. Any other tap stores the branch
                // under KEY_QOUTING and then opens URL_QUOTING.
                if (view.getId() == R.id.tv_detail) {
                    getLineNumber(mAdapter.getItem(position));
                } else {
                    BankNetWork bankNetWork = mAdapter.getItem(position);
                    AppCache.getInstance().setNative2H5MemoryCache(KEY_QOUTING, bankNetWork);
                    startH5Page();
                }

            }
        });

        mSearchView.setSearchClicktListener(new SearchView.SearchClickListener() {
            @Override
            public void onClick(String keyword) {
                search(keyword);
            }
        });
    }

    private void search(String key) {
        // Searching does nothing until a non-empty branch list has been received.
        if (bankNetWorks != null && !bankNetWorks.isEmpty()) {
            // An empty or null keyword removes the empty-view header and restores the full list.
            if (TextUtils.isEmpty(key)) {
                mAdapter.removeAllHeaderView();
                mAdapter.setDateList(bankNetWorks, true);
            } else {
                List<BankNetWork> bankNetWorkList = new ArrayList<>();
                for (BankNetWork bankNetWork : bankNetWorks) {
                    // The match is a case-sensitive substring test on name or address. For
                    // example, the key "路" keeps every branch with 路 in either field.
                    if (bankNetWork.markName.contains(key) || bankNetWork.markAddr.contains(key)) {
                        bankNetWorkList.add(bankNetWork);
                    }
                }
                if (bankNetWorkList.isEmpty()) {
                    setEmptyView();
                } else {
                    mAdapter.removeAllHeaderView();
                    mAdapter.setDateList(bankNetWorkList, true);
                }

            }
        }
    }

    /**
     * Clears the list and shows the empty layout as a header. The header count check keeps
     * repeated empty searches or results from stacking more than one empty header.
     */
    private void setEmptyView() {
        if (null != mAdapter) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
            mAdapter.setDateList(new ArrayList<BankNetWork>(), true);
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(view);
            }
        }
    }

    public void getLineNumber(BankNetWork bankNetWork) {

    }




    /**
     * Only a non-empty result replaces bankNetWorks. A null or empty result shows the empty view
     * and keeps the previous full list for search.
     */
    public void onNetWorkResult(List<BankNetWork> cgbMarkList) {
        if (cgbMarkList != null && !cgbMarkList.isEmpty()) {
            mAdapter.removeAllHeaderView();
            bankNetWorks = cgbMarkList;
            mAdapter.setDateList(cgbMarkList);
        } else {
            setEmptyView();
        }

    }

    private void startH5Page() {
        H5NebulaHeplerService h5Service = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
        // When the H5 helper service cannot be found, the tap does nothing beyond caching the
        // branch.
        if (h5Service != null) {
            h5Service.startH5Page(ReservationListFragment.this.getActivity(), URL_QUOTING, false);
        }
    }
}
