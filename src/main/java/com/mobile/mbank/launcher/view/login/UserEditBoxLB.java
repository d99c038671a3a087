/*
 * Compound input row built from a layout: a tip icon, a name label, an edit field, a right icon, a
 * delete icon and an underline. The constructors read XML attributes into fields, and then
 * initView inflates the layout, fills the label and icons from those fields, and configures the
 * edit field for one input type. Because of this, the attributes must be read before initView
 * runs. Callers work with the text through getText, setText and getEditText, and the delete icon
 * empties it.
 */
package com.mobile.mbank.launcher.view.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

public class UserEditBoxLB extends RelativeLayout {
    /**
     * Values of the type attribute, read from styleable index 0; the switch in initView maps each
     * value to its input setup.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_MOBILE = 1;
    private static final int TYPE_PASSWORD = 2;
    private static final int TYPE_IDENTIFY_CODE = 3;
    private static final int TYPE_MOBILE_IDCARD = 4;

    private ImageView ivTip;
    private TextView tvName;
    private ImageView ivRight;
    private ImageView ivDelete;
    private EditText et_user_input;
    private View view_underline;

    /**
     * Filled from XML attributes in init and used once by initView; later, only setEditTextHint
     * changes editHint.
     */
    private int type;
    private int srcId;
    private int logo;
    private String name;
    private String editHint;

    public UserEditBoxLB(Context context) {
        super(context);
        init(context, null);
    }

    public UserEditBoxLB(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserEditBoxLB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position within the UserEditBox styleable: 0 is type, 1 the tip
        // icon, 2 the hint, 5 the name and 6 the right icon. Missing attributes fall back to type
        // 0, resource id 0 and null strings.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserEditBox);
        type = typedArray.getInt(0, TYPE_DEFAULT);
        logo = typedArray.getResourceId(6, 0);
        editHint = typedArray.getString(2);
        name = typedArray.getString(5);
        srcId = typedArray.getResourceId(1, 0);

        initView();

        // All values are already copied into fields, so the array can be returned here; it must
        // not be read after recycle.
        typedArray.recycle();
    }

    private void initView() {
        // The layout is inflated without a parent, so its root layout parameters are dropped and
        // replaced by full width and wrapped height.
        View contentView = View.inflate(getContext(), R.layout.edit_box_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, params);

        ivRight = (ImageView) contentView.findViewById(R.id.iv_right);
        ivDelete = (ImageView) contentView.findViewById(R.id.iv_delete);
        tvName = (TextView) contentView.findViewById(R.id.tv_name);
        ivTip = (ImageView) contentView.findViewById(R.id.iv_tip);
        view_underline = contentView.findViewById(R.id.view_underline);

        // A missing name attribute leaves name null, which shows as an empty label.
        tvName.setText(name);
        ivTip.setImageResource(srcId);
        // Resource id 0 means no right icon was given, so the image from the layout stays.
        if (logo != 0) {
            ivRight.setImageResource(logo);
        }
        ivDelete.setImageResource(R.mipmap.ic_login_delete);

        et_user_input = (EditText) contentView.findViewById(R.id.et_user_input);
        et_user_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_input.setText(null);
            }
        });

        // A type value outside 0 to 4 matches no case, so the field keeps its layout settings and
        // editHint is not applied.
        switch (type) {
            case TYPE_DEFAULT:
                initDefaultTypeView();
                break;
            case TYPE_MOBILE:
                initMobileTypeView();
                break;
            case TYPE_PASSWORD:
                initPasswordTypeView();
                break;
            case TYPE_IDENTIFY_CODE:
                initIdentifyCodeTypeView();
                break;
            case TYPE_MOBILE_IDCARD:
                initIdcardTypeView();
                break;
        }
    }

    private void initDefaultTypeView() {
        et_user_input.setHint(editHint);
        et_user_input.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Digits only, capped at 11 characters; setFilters replaces any filters the layout declared.
     */
    private void initMobileTypeView() {
        et_user_input.setHint(editHint);
        et_user_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_user_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * Masked text capped at 20 characters.
     */
    private void initPasswordTypeView() {
        et_user_input.setHint(editHint);
        et_user_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_user_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    /**
     * Plain text capped at 18 characters, so letters are accepted as well as digits.
     */
    private void initIdcardTypeView() {
        et_user_input.setHint(editHint);
        et_user_input.setInputType(InputType.TYPE_CLASS_TEXT);
        et_user_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    /**
     * Nothing is applied for this type, so the field keeps its layout input settings and editHint
     * is not set.
     */
    private void initIdentifyCodeTypeView() {
    }

    /**
     * Non-empty text is shown. For null or empty text, the view is either hidden or cleared,
     * depending on isGoneWhenEmpty. A view hidden here is not made visible again by later
     * non-empty text, and a null view is ignored.
     */
    private void setTextView(TextView tv, String str, boolean isGoneWhenEmpty) {
        if (tv != null) {
            if (!TextUtils.isEmpty(str)) {
                tv.setText(str);
            } else {
                if (isGoneWhenEmpty) {
                    tv.setVisibility(GONE);
                } else {
                    tv.setText(null);
                }
            }
        }
    }

    public EditText getEditText() {
        return et_user_input;
    }

    public String getText() {
        return et_user_input.getText().toString();
    }

    /**
     * The hint is stored in the field as well as set on the input, so the two stay in step.
     */
    public void setEditTextHint(String editHint) {
        this.editHint = editHint;
        et_user_input.setHint(editHint);
    }

    /**
     * The cursor moves to the end of non-empty text, e.g. "abcd" places it at 4. For null or empty
     * text this step is skipped.
     */
    public void setText(String text) {
        et_user_input.setText(text);
        if (!TextUtils.isEmpty(text)) {
            et_user_input.setSelection(et_user_input.getText().length());
        }
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }

    public void setOnIdentifyClickListener(OnIdentifyClickListener onIdentifyClickListener) {
        this.onIdentifyClickListener = onIdentifyClickListener;
    }

    private OnIdentifyClickListener onIdentifyClickListener;

    public interface OnIdentifyClickListener {
        void onClick();
    }
}
