/*
 * A popup listing strings in a vertical RecyclerView, with an optional title and a cancel button.
 * It is sized to show at most five rows before scrolling. Tapping a row closes the window and
 * passes the view and position to the select listener held by the base class. The setters forward
 * their values to the adapter, which init creates during construction.
 */
package com.mobile.mbank.common.api.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.RecyclerItemClickListener;
import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.popupwindow.listener.SelectListAdapter;

import java.util.List;

/**
 * @describe 自定义popupwindow，提供选择列表的返回
 */

public class SelectListPopupWindow extends BasePopupwindow {
  private Activity activity;
  /**
   * The number of rows shown before the list scrolls instead of growing.
   */
  private static final int MAX_ITEM_COUNT = 5;
  private List<String> data;
  private SelectListAdapter selectListAdapter;
  private RecyclerView recyclerView;
  private TextView tvCancel;
  private TextView tvTitle;
  private LinearLayout llTitle;
  private ValueAnimator valueAnimator;

  /**
   * data must be set before init, because init reads it both for the adapter and for the list
   * height.
   */
  public SelectListPopupWindow(@NonNull Activity activity, @NonNull List<String> data) {
    this.data = data;
    init(activity);
  }

  public void setPhoneOrIdcard(boolean isPhoneOrIdcard) {
    if (selectListAdapter != null) {
      selectListAdapter.setPhoneOridcard(isPhoneOrIdcard);
    }
  }

  @Override protected void init(Activity activity) {
    super.init(activity);
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View conentView = inflater.inflate(R.layout.popupwindow_select_list_layout, null);
    recyclerView = (RecyclerView) conentView.findViewById(R.id.recycler_view);
    tvCancel = (TextView) conentView.findViewById(R.id.tv_cancel);
    tvTitle = (TextView) conentView.findViewById(R.id.tv_title);
    llTitle = (LinearLayout) conentView.findViewById(R.id.ll_title);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // The title bar starts hidden and only appears once setTitle gets a non-empty string.
    llTitle.setVisibility(View.GONE);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Fixed size suits this list, because its height is set explicitly below.
    recyclerView.setHasFixedSize(true);
    // The adapter is built only when none exists, so a repeated init keeps the first adapter and
    // its data.
    if (selectListAdapter == null) {
      selectListAdapter = new SelectListAdapter(activity);
      selectListAdapter.setDateList(data);
    }
    recyclerView.setAdapter(selectListAdapter);
    int height = activity.getResources().getDimensionPixelSize(R.dimen.popupwindow_select_item_height);
    int finalHeight = 0;
    // With a 48px row height, 3 items give 144px. Eight items are capped at 5 × 48 = 240px, and
    // the scrollbar stays visible to show that more rows exist.
    if (data.size() <= MAX_ITEM_COUNT) {
      finalHeight = height * data.size();
    } else {
      finalHeight = height * MAX_ITEM_COUNT;
      recyclerView.setScrollbarFadingEnabled(false);
    }
    // 列表高度按条目数计算，最多显示 MAX_ITEM_COUNT 条
    ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
    lp.height = finalHeight;
    recyclerView.setLayoutParams(lp);
    setContentView(conentView);

    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    selectListAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // The window is closed through the base class's dismiss(true) before the select listener
        // is called. The listener may be unset, in which case the tap only closes the window.
        dismiss(true);
        if (getOnSelectListener() != null) {
          getOnSelectListener().onListener(view, position);
        }
      }
    });
  }

  public void setCurAccount(String curAcct) {
    if (selectListAdapter != null) {
      selectListAdapter.setCurAccount(curAcct);
    }
  }

  public void setCurIndex(int curIndex) {
    if (selectListAdapter != null){
      selectListAdapter.setCurIndex(curIndex);
    }
  }

  /**
   * A null or empty title still sets the text but leaves the visibility unchanged, so a header
   * shown earlier stays visible.
   */
  public void setTitle(String title) {
    tvTitle.setText(title);
    if (!TextUtils.isEmpty(title)) {
      llTitle.setVisibility(View.VISIBLE);
    }
  }
}
