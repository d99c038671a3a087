/*
 * Recycler adapter that shows a list of strings and can mask phone-number and ID-card lengths. The
 * item matching either the current account or the current index is shown bold, and the divider is
 * hidden under the last row. The setters only change state; the caller must refresh the list for a
 * change to show. setCurAccount also clears the index and masking, so call setCurIndex or
 * setPhoneOridcard after it.
 */
package com.mobile.mbank.common.api.popupwindow.listener;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.adapter.CommonRecyclerViewAdapter;
import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.base.api.R;
import com.mobile.mbank.base.utils.SafetyUtil;

public class SelectListAdapter extends CommonRecyclerViewAdapter<String> {
    /**
     * Bold marker by value: an item equal to this string is bold. Null or empty disables the
     * check.
     */
    private String curAccount;

    /**
     * Bold marker by position; -1, or any value outside 0..getItemCount()-1, marks nothing.
     */
    private int curIndex = -1;
    private Context context;

    /**
     * When true, 11-character items go through phoneSafety and 18-character items through
     * idcardSafety before display.
     */
    private boolean phoneOridcard;

    public SelectListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Resets curIndex to -1 and masking to false, so a later setCurIndex or setPhoneOridcard must
     * come after this call or it is lost.
     */
    public void setCurAccount(String account) {
        this.curAccount = account;
        curIndex = -1;
        phoneOridcard = false;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public void setPhoneOridcard(boolean b) {
        phoneOridcard = b;
    }

    @Override
    public void onBindViewHolderEvent(CommonViewHolder holder, int position) {
        // With masking on, only 11- and 18-character items are masked; items of other
        // lengths are shown as they are.
        if (phoneOridcard) {
            if (getItem(position).length() == 11) {
                holder.setText(R.id.tv_item, SafetyUtil.phoneSafety(getItem(position)));

            } else if (getItem(position).length() == 18) {
                holder.setText(R.id.tv_item, SafetyUtil.idcardSafety(getItem(position)));

            } else {
                holder.setText(R.id.tv_item, getItem(position));
            }
        } else {
            holder.setText(R.id.tv_item, getItem(position));
        }

        TextView tvItem = holder.getView(R.id.tv_item);
        // The value match is checked first. For example, with curAccount "A" and curIndex 2, both
        // item "A" and row 2 are bold.
        if (!TextUtils.isEmpty(curAccount) && curAccount.equals(getItem(position))) {
            TextPaint tp = tvItem.getPaint();
            tp.setFakeBoldText(true);
        } else if (curIndex >= 0 && curIndex < getItemCount() && curIndex == position) {
            TextPaint tp = tvItem.getPaint();
            tp.setFakeBoldText(true);
        } else {
            // Bold must be cleared explicitly because recycled holders keep the paint state of the
            // row they showed before.
            TextPaint tp = tvItem.getPaint();
            tp.setFakeBoldText(false);
        }
        //最后一个item不显示分割线
        if (position == getItemCount() - 1) {
            holder.getView(R.id.v_divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolderEvent(ViewGroup parent, int viewType) {
        // Each row is inflated from item_select_list_layout, which must contain tv_item and
        // v_divider for the bind step.
        return CommonViewHolder.createViewHolder(context, parent, R.layout.item_select_list_layout);
    }
}
