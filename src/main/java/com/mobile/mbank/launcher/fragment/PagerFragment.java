/*
 * Shows one page of policy items in a vertical RecyclerView with pull-to-refresh and load-more at
 * the end of the list, and passes both requests out to its host instead of fetching data itself.
 * The host creates it through newInstance, which stores the title and category in the arguments
 * that onCreateView reads back, and registers the two listeners through the chained setters. Data
 * comes back only through setList, which may be called before the view exists; the stored list
 * then seeds the adapter when initView runs.
 */
package com.mobile.mbank.launcher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.adapter.PolicyAdapter;
import com.mobile.mbank.launcher.rpc.model.GC13002BodyResultBean;

import java.util.List;

public class PagerFragment extends Fragment {
    OnListenerRefreshData onListenerRefreshData;
    OnListenerLoadMoreData onListenerLoadMoreData;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView textView;
    PolicyAdapter adapter;
    Context mContext;
    String title;
    /**
     * Adapter position of the last visible row, updated on every scroll and read when scrolling
     * stops to decide whether the end was reached.
     */
    private int lastVisibleItem;
    private String categories;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the same list object the host passed to setList, so its size gives the offset for the
     * next page.
     */
    List<GC13002BodyResultBean.GC13002Body> list;
    private int currentOffset = 0;
    /**
     * Fragment arguments are kept when the system re-creates the fragment, which is why title and
     * categories go into the Bundle rather than straight into fields.
     */
    public static PagerFragment newInstance(String title ,String categories) {
        PagerFragment pagerFragment = new PagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("categories",categories);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Both arguments must have been set through newInstance, since the lines below read them
        // from getArguments without a check.
        View view = View.inflate(getContext(), R.layout.layout_pager_fragment_zw,null);
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        categories = bundle.getString("categories");
        initView(view);
        return view;
    }
    private void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.policy_pager_swipe_refresh);
        recyclerView = view.findViewById(R.id.policy_pager_recyclerview);
        // list is still null here unless setList was called before the view was created; setList
        // later pushes any new data to this adapter.
        adapter = new PolicyAdapter(getContext(), list);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemOnClickListener(new PolicyAdapter.ItemOnClickedListener() {
            @Override
            public void itemOnClick(int position, String id) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for offset "0", the first page of this fragment's
                // category.
                refreshData("0",categories);
                // The spinner is hidden after a fixed 2000 ms whether or not the host has
                // delivered new data by then.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // pull-to-refresh is only allowed while the list is scrolled to the top
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                0 : recyclerView.getChildAt(0).getTop();
                if(topRowVerticalPosition >= 0){
                    swipeRefreshLayout.setEnabled(true);
                }
                else {
                    swipeRefreshLayout.setEnabled(false);
                }
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (list!=null){
                        // The offset is the count already held: with 10 items loaded, the request
                        // asks for offset "10".
                        int loadOffset=list.size();
                        loadMore(""+loadOffset,categories);
                    }else{
                        // With no list yet, load-more falls back to the first page.
                        loadMore("0",categories);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
               if (linearLayoutManager!=null){
                   // Kept current here because onScrollStateChanged gets no position of its own to
                   // compare with the adapter's item count.
                   lastVisibleItem  = linearLayoutManager.findLastVisibleItemPosition();
               }

            }
        });
    }

    /**
     * Updates the adapter only once the view exists; before that it just keeps the list for
     * initView to use.
     */
    public void setList(List<GC13002BodyResultBean.GC13002Body> bodyList) {
        if (adapter!=null)
        adapter.setListData(bodyList);
        list = bodyList;
    }
    /**
     * Returns this so that newInstance and both listener setters can be chained in one expression.
     */
    public PagerFragment setOnListenerRefreshData(OnListenerRefreshData onListenerRefreshData) {
        this.onListenerRefreshData = onListenerRefreshData;
        return this;
    }

    public PagerFragment setOnListenerLoadMore(OnListenerLoadMoreData onListenerLoadMore) {
        this.onListenerLoadMoreData = onListenerLoadMore;
        return this;
    }

    /**
     * setOnListenerRefreshData must have been called before the first pull-to-refresh reaches this
     * call.
     */
    private void refreshData(String offset,String categories) {
        onListenerRefreshData.onRefreshData(offset,categories);
    }

    /**
     * setOnListenerLoadMore must have been called before the first load-more reaches this call.
     */
    private void loadMore(String offset,String categories) {
        onListenerLoadMoreData.onLoadMoreData(offset,categories);
    }

    public interface OnListenerLoadMoreData{
        void onLoadMoreData(String offset, String categories);
    }
    public interface OnListenerRefreshData{
        void onRefreshData(String offset, String categories);
    }

}
