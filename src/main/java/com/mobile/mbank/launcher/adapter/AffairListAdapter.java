/*
 * Binds news items into home-page rows showing a title, a date and a thumbnail, and reports row
 * taps to a listener. setData replaces the list and redraws everything. Each bind loads the image
 * of the item's first related entry, prefixed with the portal host, through Picasso. Picasso skips
 * its memory cache for these loads and rounds the corners with RoundTransform. A bottom label
 * appears on the last row only when there are more than three items.
 */
package com.mobile.mbank.launcher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.bean.NewResponse;
import com.mobile.mbank.launcher.utils.Tools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class AffairListAdapter extends RecyclerView.Adapter<AffairListAdapter.VH> {
    public Context mContext;
    /**
     * setData stores the caller's list itself rather than a copy, so later changes to that list
     * appear after update().
     */
    public List<NewResponse.DataBean.NewBean> modelList = new ArrayList<>();

    public AffairListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_affair_item_home, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        // The handler reads modelList at the bound position when tapped, so it reports whatever
        // item sits at that index in the current list.
        holder.ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(modelList.get(position), position);
                }
            }
        });
        NewResponse.DataBean.NewBean newsBean = modelList.get(position);
        holder.tv_title.setText(newsBean.getTitle());
        holder.tv_content.setText(newsBean.getTitle());
        holder.tv_date.setText(newsBean.getPublished_time());
        // Example: with 5 items only position 4 shows tv_bottom; with 3 items no row shows it,
        // because the size must be above 3.
        if (position == modelList.size() - 1 && modelList.size() > 3) {
            holder.tv_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.tv_bottom.setVisibility(View.GONE);
        }
        // A URL is built only when the first related entry exists and has a non-empty url, whose
        // path is appended to the portal host. Otherwise the bare host is requested, and the
        // placeholder shows while loading.
        if (modelList.get(position).getRelatedList() != null && modelList.get(position).getRelatedList().size() > 0
                && modelList.get(position).getRelatedList().get(0) != null && !Tools.isEmpty(modelList.get(position)
                .getRelatedList().get(0).getUrl())) {
            String url = "http://portal.example" + modelList.get(position).getRelatedList().get(0).getUrl();
            // NO_CACHE skips the memory-cache lookup, so each bind loads the image again from disk
            // or network.
            Picasso.with(mContext).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).transform(new RoundTransform(mContext)).placeholder(R.drawable.gjzw_logo_round).into(holder.iv_img);
        } else {
            Picasso.with(mContext).load("http://portal.example").memoryPolicy(MemoryPolicy.NO_CACHE).transform(new RoundTransform(mContext)).placeholder(R.drawable.gjzw_logo_round).into(holder.iv_img);

        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setData, which gives zero rows.
        if (modelList == null) {
            return 0;
        } else {
            return modelList.size();
        }
    }


    public void setData(List<NewResponse.DataBean.NewBean> list) {
        modelList = list;
        update();
    }

    public void update() {
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, so rebinding reuses the references.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_content;
        public TextView tv_date;
        public LinearLayout ll_container;
        public ImageView iv_img;
        public TextView tv_bottom;
        public TextView tv_top_show;

        public VH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_bottom);
        }

    }

    /**
     * Draws a rounded rectangle with a 10 dp corner radius, then paints the source with SRC_ATOP
     * so only the pixels inside that shape remain. The output keeps the source's width and height.
     */
    public class RoundTransform implements Transformation {
        private Context mContext;

        public RoundTransform(Context context) {
            mContext = context;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();

            int ding = DensityUtil.dp2px(mContext, 10);
            Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            //防止锯齿
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            //裁剪
            RectF rectF = new RectF(new Rect(0, 0, width, height));
            canvas.drawRoundRect(rectF, ding, ding, paint);
            paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(source, 0, 0, paint);
            // Picasso requires a transformation that returns a new bitmap to recycle its input,
            // and it throws if the input is left unrecycled.
            source.recycle();
            return bitmap;

        }

        @Override
        public String key() {
            // Picasso puts this into the request's cache key; all instances share it because the
            // radius is always 10 dp.
            return "roundcorner";
        }
    }

    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is null.
     */
    public OnItemClickedListener listener;

    public void setOnItemClickListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClick(NewResponse.DataBean.NewBean modelList, int position);
    }
}
