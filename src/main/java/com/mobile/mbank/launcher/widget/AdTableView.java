/*
 * A full-screen ad overlay that starts hidden, inflates a layout holding an ad image and a close
 * icon, and toggles its own visibility. Callers load the image with setInnerImageURI or
 * setInnerImageResource, then call showAdTable. The close icon calls hideAdTable, and the inflated
 * root swallows all other taps.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.launcher.R;

public class AdTableView extends FrameLayout {
    private boolean enbleVisibility = false;
    private boolean downLoadSuccess = false;
    private ImageView imgView;
    private ImageView icClose;
    private Context mContext;
    private String lastModifyTime;

    public AdTableView(@NonNull Context context) {
        super(context);
        init(context);
        // mContext is assigned after init, so init must work from its parameter, not from the
        // field.
        mContext = context;
    }


    public AdTableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        mContext = context;
    }

    public AdTableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }


    public void init(Context context) {
        // Starts GONE, so the overlay appears only after an explicit showAdTable call.
        setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.include_ad_table_content_view, this);
        imgView = (ImageView) view.findViewById(R.id.ad_table_img);
        int w = Utils.defaultToScreen750(context, 580);
        int h = Utils.defaultToScreen750(context, 760);
        // The cast requires the image's parent in the inflated layout to be a RelativeLayout.
        // Width and height are changed in place on the existing params, after 580 and 760 are
        // passed through Utils.defaultToScreen750.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        icClose = (ImageView) view.findViewById(R.id.ad_table_close);
        icClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAdTable();
            }
        });

        // Consume clicks so they do not reach views underneath
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void setEnbleVisibility(boolean enbleVisibility) {
        this.enbleVisibility = enbleVisibility;
    }


    public void showAdTable() {
        setVisibility(VISIBLE);
    }

    public void hideAdTable() {
        setVisibility(GONE);
    }


    public void setInnerImageURI(Uri uri) {
        imgView.setImageURI(uri);
        // Requires the layout to give the image view a background drawable, because
        // getBackground() returns null otherwise. Its alpha is set to 0 so only the loaded image
        // shows.
        imgView.getBackground().setAlpha(0);
    }


    public void setInnerImageResource(int resid) {
        imgView.setImageResource(resid);
        imgView.getBackground().setAlpha(0);
    }

    public ImageView getImgView() {
        return imgView;
    }
}
