/*
 * Binds contacts to rows with a check box, groups them into letter sections and tracks which ones
 * are selected, up to a limit. Sections are keyed by the first character of each model's
 * sortLetters and found by linear scans: a section's first row shows the letter header, its last
 * row hides addressView, and every row gets a tag and content description that AddressActivity's
 * scroll listener reads to move its floating header. The selection list is kept apart from the
 * displayed list, so picks survive when updateRecyclerView swaps in a filtered or full list, and
 * AddressActivity reads them back through getSelectedList.
 */
package com.mobile.mbank.launcher.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.contacts.bean.SortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsSortAdapter extends RecyclerView.Adapter<ContactsSortAdapter.RecyclerViewHolder> implements SectionIndexer {
    @Override
    public int getItemCount() {
        // Tolerates a null list so the RecyclerView sees zero rows before the first
        // updateRecyclerView.
        return mList == null ? 0 : mList.size();
    }

    private List<SortModel> mList;
    private Context mContext;
    private int maxSeletedNum;
    /**
     * Selected models, matched with contains, so a contact still shows as checked when it
     * reappears in another list.
     */
    private List<SortModel> mSelectedList;

    public ContactsSortAdapter(Context mContext, int maxSeletedNum) {
        this.mContext = mContext;
        this.maxSeletedNum = maxSeletedNum;
        mSelectedList = new ArrayList<>();
    }

    /**
     * Requires updateRecyclerView to have run, since mList is null until then.
     */
    public int getCount() {
        return this.mList.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        viewholder = holder;
        final SortModel mContent = mList.get(position);
        final int section = getSectionForPosition(position);
        holder.tvName.setText(this.mList.get(position).name);
        holder.tvNumber.setText(this.mList.get(position).number);
        holder.cbChecked.setChecked(isSelected(mContent));

        // The tag records how the row relates to its section: every row of the section that starts
        // at position 0 gets FIRST_STICKY_VIEW, a row whose sortLetters differ from the previous
        // row's gets HAS_STICKY_VIEW, and the rest get NONE_STICKY_VIEW. The header visibility set
        // in this block is overridden below.
        if (getPositionForSection(section) == 0) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(mContent.sortLetters.replace("##", ""));
            holder.itemView.setTag(FIRST_STICKY_VIEW);
            LoggerFactory.getTraceLogger().info("CFY", "1-.-");
        } else {
            if (!TextUtils.equals(mContent.sortLetters, mList.get(position - 1).sortLetters)) {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(mContent.sortLetters.replace("##", ""));
                holder.itemView.setTag(HAS_STICKY_VIEW);
                LoggerFactory.getTraceLogger().info("CFY", "2-.-");

            } else {
                holder.tvLetter.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);
                LoggerFactory.getTraceLogger().info("CFY", "3-.-");
            }
        }

        // The header is finally shown only on its section's first row, with "##" removed, so
        // "##Family" displays "Family".
        if (position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(mContent.sortLetters.replace("##", ""));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

        // addressView is hidden on each section's last row and shown on the others.
        if (position == getPositionForEndSection(section)) {
            holder.addressView.setVisibility(View.GONE);
        } else {
            holder.addressView.setVisibility(View.VISIBLE);
        }

        // Carries the section letter that the activity's scroll listener copies into its floating
        // header.
        holder.itemView.setContentDescription(mContent.sortLetters.replace("##", ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; toggleChecked returns the new state,
                // which the check box then shows.
                boolean checked = toggleChecked(position);
                holder.cbChecked.setChecked(checked);
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.address_contacts_list_show_item_layout, viewGroup, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(inflate);
        return recyclerViewHolder;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNumber;
        public TextView tvLetter;
        public CheckBox cbChecked;
        public LinearLayout llitem;
        public View addressView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_address_contacts_itme_title);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_address_contacts_itme_number);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_address_contacts_sortletter);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_address_contacts_itme);
            llitem = (LinearLayout) itemView.findViewById(R.id.ll_address_contacts_list_item);
            addressView = itemView.findViewById(R.id.v_address_contacts_item_view);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans for the first row whose uppercased first sortLetters character equals the section
     * code, or returns -1. onBindViewHolder calls this and getPositionForEndSection, so each bind
     * scans the list several times.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section code is the char value of the first sortLetters character, so "##" entries
        // and "#" contacts share the '#' section.
        return mList.get(position).sortLetters.charAt(0);
    }

    /**
     * Same scan as getPositionForSection but keeps the last match, giving the section's final row,
     * or -1.
     */
    public int getPositionForEndSection(int sectionIndex) {
        int postion = -1;
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                postion = i;
            }
        }
        return postion;
    }

    // 判断是否选择了
    private boolean isSelected(SortModel obj) {
        return mSelectedList.contains(obj);
    }

    // Toggle the selection
    public boolean toggleChecked(int position) {
        boolean isChecked;

        if (isSelected(mList.get(position))) {
            removeSelected(position);
            isChecked = false;
        } else {
            // A new pick is refused with a toast once the limit is reached: with a limit of 3 and
            // three picks, a fourth returns false and changes nothing. A limit of 0 refuses every
            // pick.
            if (mSelectedList.size() >= maxSeletedNum) {
                isChecked = false;
                Toast.makeText(mContext, "最多可选择" + maxSeletedNum + "个联系人", Toast.LENGTH_SHORT).show();
            } else {
                setSelected(position);
                isChecked = true;
            }
        }
        return isChecked;
    }

    // 设定为选择的状态
    private void setSelected(int position) {
        if (!mSelectedList.contains(mList.get(position)))
            mSelectedList.add(mList.get(position));
    }

    /**
     * Raw-typed access to the same live list that getSelectedList returns.
     */
    public List getSelectList() {
        return mSelectedList;
    }

    // 移除改位置的选择
    private void removeSelected(int position) {
        if (mSelectedList.contains(mList.get(position)))
            mSelectedList.remove(mList.get(position));
    }

    public List<SortModel> getSelectedList() {
        return mSelectedList;
    }

    /**
     * Keeps the given list itself rather than a copy, so the activity's full list and this adapter
     * share one object; null becomes an empty list, and selections are left as they are.
     */
    public void updateRecyclerView(List<SortModel> list) {
        if (list == null) {
            mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Row tags read back by AddressActivity's scroll listener.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    /**
     * Last holder passed to onBindViewHolder.
     */
    public ContactsSortAdapter.RecyclerViewHolder viewholder = null;
}
