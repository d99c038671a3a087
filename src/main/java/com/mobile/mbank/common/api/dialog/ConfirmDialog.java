/*
 * Builds a centered confirmation dialog from an inflated layout. The dialog has a title, a message
 * shown either as plain text or in an editable field, and two buttons. The Builder setters only
 * store values; build() creates the dialog, fills the inflated view through initConfirmDialog,
 * attaches it, and then fixes the window width and gravity, so every setter must be called before
 * build(). An empty title or message hides that view and gives the remaining text 30 dp margins,
 * empty button labels fall back to string resources, and a custom content view takes the message
 * view's slot.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.common.api.R;

public class ConfirmDialog extends BaseDialog {

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context mContext;
		private String title;
		private String message;
		private String positiveText, negativeText;
		/**
		 * Selects how the message is shown. "0" puts it in the plain content view and "1" puts it
		 * in the editable field; any other value matches neither branch in initConfirmDialog and
		 * leaves both views as the layout defines them.
		 */
		private String contentType = "0";
		private DialogInterface.OnClickListener positiviOnclickListener;
		private DialogInterface.OnClickListener negativeOnclickListener;
		private View contentView;
		private Resources resources;

		public Builder(Context context) {
			this.mContext = context;
			resources = context.getResources();
		}

		/**
		 * Set a custom view that replaces the Dialog content
		 */
		public Builder setContentView(View v) {
			contentView = v;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentType(String contentType) {
			this.contentType = contentType;
			return this;
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the positive button text and OnClickListener
		 */
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiviOnclickListener = listener;
			return this;
		}

		/**
		 * Set the negative button text and OnClickListener
		 */
		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeOnclickListener = listener;
			return this;
		}

		public ConfirmDialog build() {
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext, R.style.dialog);
			// Taps outside the window do not close the dialog, so it ends only through the
			// buttons' listeners or the default cancel path.
			mConfirmDialog.setCanceledOnTouchOutside(false);
			final View view = mInflater.inflate(R.layout.my_custom_dialog, null);
			// The views are filled while the inflated tree is still detached, so the dialog first
			// shows with its final texts, visibility and margins.
			initConfirmDialog(view, mConfirmDialog, contentType);
			mConfirmDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			mConfirmDialog.setContentView(view);
			final Window dialogWindow = mConfirmDialog.getWindow();
			// 获取窗口属性
			final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// 设置窗口宽度为295dp
			lp.width = DensityUtil.dp2px(mContext, 295);
			// 设置窗口位置
			lp.gravity = Gravity.CENTER;
			dialogWindow.setAttributes(lp);
			return mConfirmDialog;
		}

		private void initConfirmDialog(View view, final ConfirmDialog dialog, String contentType) {
			TextView messageView = (TextView) view.findViewById(R.id.content);
			final EditText editText = (EditText) view.findViewById(R.id.et_content);
			TextView titlTv = (TextView) view.findViewById(R.id.title);
			TextView btnCofirm = (TextView) view.findViewById(R.id.submit);
			TextView btnCancel = (TextView) view.findViewById(R.id.cancel);
			// In type "0" with a null or empty message, the message view is hidden, and the title
			// and edit text are centered with 30 dp above and below so the dialog keeps its
			// height.
			if ("0".equals(contentType)) {
				if (!TextUtils.isEmpty(message)) {
					messageView.setText(message);
				} else {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, DensityUtil.dp2px(mContext, 30), 0, DensityUtil.dp2px(mContext, 30));
					layoutParams.gravity = Gravity.CENTER;
					titlTv.setLayoutParams(layoutParams);
					editText.setLayoutParams(layoutParams);
					messageView.setVisibility(View.GONE);
				}
			} else if ("1".equals(contentType)) {
				editText.setVisibility(View.VISIBLE);
				editText.setText(message);
				messageView.setVisibility(View.GONE);
			}
			// A missing title is handled separately from the message. For example, title "" and
			// message "Retry?" hide the title and center the message with 30 dp margins.
			if (!TextUtils.isEmpty(title)) {
				titlTv.setText(title);
			} else {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(0, DensityUtil.dp2px(mContext, 30), 0, DensityUtil.dp2px(mContext, 30));
				layoutParams.gravity = Gravity.CENTER;
				messageView.setLayoutParams(layoutParams);
				editText.setLayoutParams(layoutParams);
				titlTv.setVisibility(View.GONE);
			}

			// A default label is written back into the field, so a later build() on the same
			// builder treats it as an explicit label.
			if (TextUtils.isEmpty(positiveText)) {
				positiveText = resources.getString(R.string.h5_default_confirm);
			}
			btnCofirm.setText(positiveText);
			if (TextUtils.isEmpty(negativeText)) {
				negativeText = resources.getString(R.string.h5_default_cancel);
			}
			btnCancel.setText(negativeText);
			// With a null listener no click handler is attached to the button. Nothing in this
			// class dismisses the dialog, so the listener gets the dialog itself in order to close
			// it.
			if (positiviOnclickListener != null) {
				btnCofirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						positiviOnclickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}

			if (negativeOnclickListener != null) {
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						negativeOnclickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}

			// This runs after the message setup, so a custom view takes the place of the message
			// view in its container.
			if (contentView != null) {
				// The custom view must not already have a parent, because ViewGroup.addView
				// rejects such a child. Inserting it at the removed view's index keeps its place
				// among the siblings.
				ViewGroup contentLayout = (ViewGroup) messageView.getParent();
				int index = contentLayout.indexOfChild(messageView);
				contentLayout.removeView(messageView);
				contentLayout.addView(contentView, index);
			}
		}
	}

	public enum ContentType {

	}
}
