/*
 * Builds a centered fast-login settings dialog from its own layout. The dialog has a message shown
 * as text or in an editable field, two labeled buttons and a close image, and no title. The
 * Builder setters store values, and build() creates the dialog, fills the inflated view through
 * initConfirmDialog, attaches it and sets a 295 dp centered window, so all setters must run before
 * build(). Each of the three controls reports to its own DialogInterface listener with the dialog
 * and a which code, and a custom content view can take the message view's place.
 */
package com.mobile.mbank.common.api.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.common.api.R;

public class FastLoginSettingDialog extends BaseDialog {


    public FastLoginSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder{
        private Context mContext;
        private String message;
        private String positiveText,negativeText;
        /**
         * "0" shows the message in the plain content view and "1" in the editable field; any other
         * value changes neither view's visibility or text.
         */
        private String contentType="0";
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;
        private DialogInterface.OnClickListener closeOnclickListener;
        private View contentView;
        private Resources resources;
        private int srcId;//关闭按钮图片资源ID

        public Builder(Context context){
            this.mContext=context;
            this.resources=context.getResources();
        }
        /**
         * Set a custom view that replaces the Dialog content
         */
        public Builder setContentView(View v){
            this.contentView=v;
            return this;
        }

        public Builder setContentType(String contentType){
            this.contentType=contentType;
            return this;
        }

        /**
         * Set the Dialog message from String
         * @param message
         * @return
         */
        public Builder setMessage(String message){
            this.message=message;
            return this;
        }

        /**
         * Set the positive button text and OnClickListener
         */
        public Builder setPositiveButton(String text,DialogInterface.OnClickListener listener){
            this.positiveText=text;
            this.positiviOnclickListener=listener;
            return this;
        }
        /**
         * Set the negative button text and OnClickListener
         */
        public Builder setNegativeButton(String text,DialogInterface.OnClickListener listener){
            this.negativeText=text;
            this.negativeOnclickListener=listener;
            return this;
        }

        /**
         * A srcId of 0 keeps the layout's own close image, since 0 is never a valid resource id.
         * The listener is called with which = 10 on a tap.
         */
        public Builder setCloseButton(int srcId,DialogInterface.OnClickListener listener){
            this.srcId=srcId;
            this.closeOnclickListener=listener;
            return this;
        }

        public FastLoginSettingDialog build(){
            LayoutInflater mInflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final FastLoginSettingDialog mConfirmDialog=new FastLoginSettingDialog(mContext, R.style.dialog);
            // Outside taps do not dismiss the dialog, so closing depends on the listeners.
            mConfirmDialog.setCanceledOnTouchOutside(false);
            final  View view=mInflater.inflate(R.layout.fast_login_setting_dialog,null);
            // Views are configured before the tree is attached to the dialog, so it first appears
            // in its final state.
            initConfirmDialog(view,mConfirmDialog,contentType);
            mConfirmDialog.addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
            mConfirmDialog.setContentView(view);
            final Window dialogWindow=mConfirmDialog.getWindow();
            //获取窗口属性
            final WindowManager.LayoutParams lp=dialogWindow.getAttributes();
            //设置窗口宽度为295dp
            lp.width= DensityUtil.dp2px(mContext,295);
            //设置窗口位置
            lp.gravity= Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            return mConfirmDialog;
        }

        private void initConfirmDialog(View view, final FastLoginSettingDialog dialog, String contentType) {
            TextView messageView=(TextView) view.findViewById(R.id.content);
            final EditText editText = (EditText) view.findViewById(R.id.et_content);
            TextView btnCofirm=(TextView) view.findViewById(R.id.submit);
            TextView btnCancel=(TextView) view.findViewById(R.id.cancel);
            ImageView mIvClose=(ImageView) view.findViewById(R.id.iv_close);
            // For type "0" with an empty message, the message view is hidden and the edit text is
            // centered. Its margins are replaced by the shared block below in every case.
            if("0".equals(contentType)){
                if(!TextUtils.isEmpty(message)){
                    messageView.setText(message);
                }else{
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,DensityUtil.dp2px(mContext,30),0,DensityUtil.dp2px(mContext,30));
                    layoutParams.gravity=Gravity.CENTER;
                    editText.setLayoutParams(layoutParams);
                    messageView.setVisibility(View.GONE);
                }
            }else if("1".equals(contentType)){
                editText.setVisibility(View.VISIBLE);
                editText.setText(message);
                messageView.setVisibility(View.GONE);
            }

            // These margins apply whatever the content type and override the ones set above. The
            // message and edit text always end up centered with 30 dp above and below, sharing one
            // LayoutParams object.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,DensityUtil.dp2px(mContext,30),0,DensityUtil.dp2px(mContext,30));
            layoutParams.gravity=Gravity.CENTER;
            messageView.setLayoutParams(layoutParams);
            editText.setLayoutParams(layoutParams);

            // Fallback labels are stored back into the fields, so rebuilding from the same builder
            // keeps them.
            if(TextUtils.isEmpty(positiveText)){
                positiveText=resources.getString(R.string.h5_default_confirm);
            }
            btnCofirm.setText(positiveText);
            if(TextUtils.isEmpty(negativeText)){
                negativeText=resources.getString(R.string.h5_default_cancel);
            }
            btnCancel.setText(negativeText);
            // The image is changed only when setCloseButton supplied a non-zero id.
            if(srcId!=0){

                mIvClose.setImageResource(srcId);
            }
            // A null listener leaves the button without a click handler here. None of the handlers
            // dismisses the dialog, so each listener receives the dialog to do so.
            if(positiviOnclickListener!=null){
                btnCofirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            if(negativeOnclickListener!=null){
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            // The which value 10 lies outside BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) and
            // BUTTON_NEUTRAL (-3), so one listener shared by all three controls could tell a close
            // tap apart.
            if(closeOnclickListener!=null){
                mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeOnclickListener.onClick(dialog,10);
                    }
                });
            }

            // This runs after the message setup, so a custom view takes the place of the message
            // view in its container.
            if(contentView!=null){
                // The custom view must have no parent yet, because ViewGroup.addView rejects a
                // child that already has one. Using the removed view's index keeps the same
                // position in the container.
                ViewGroup contentLayout=(ViewGroup)messageView.getParent();
                int index=contentLayout.indexOfChild(messageView);
                contentLayout.removeView(messageView);
                contentLayout.addView(contentView,index);
            }
        }
    }

    public enum ContentType{

    }
}
