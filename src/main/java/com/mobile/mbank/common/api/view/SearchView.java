/*
 * Search bar built from an inflated layout holding a text field, a search button and a clear icon.
 * Typing shows or hides the clear icon and forwards each change to the text listener. Pressing the
 * search button, or the keyboard's search key with non-empty text, hides the keyboard and passes
 * the current text to the click listener. Clearing empties the field and reports the empty string
 * to the same click listener. Both listeners are optional and may be set at any time.
 */
package com.mobile.mbank.common.api.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.common.api.R;

import me.yokeyword.fragmentation.SupportHelper;

public class SearchView extends FrameLayout implements View.OnClickListener {

    private EditText mSearchEdit;
    private TextView tvSearch;
    private ImageView ivClear;
    /**
     * Notified on every text change, including the one made by the clear button.
     */
    private SearchTextListener mListener;
    private SearchClickListener mClickListener;

    public SearchView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's views as children, so the lookups
        // below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.include_search_bar_layout, this);
        mSearchEdit = view.findViewById(R.id.edit_search);
        tvSearch = view.findViewById(R.id.search_fm);
        ivClear = view.findViewById(R.id.iv_search_clear);

        tvSearch.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean bResult = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Empty text is ignored, yet the action is still reported as handled, so
                        // the keyboard does not run its default action.
                        if (!(mSearchEdit.getText().length() == 0)) {
                            onClick(tvSearch);
                        }
                        bResult = true;
                        break;
                    default:
                        break;
                }
                return bResult;
            }
        });
        mSearchEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSearchEdit.setCursorVisible(true);
                // Returning false leaves the touch to the field's normal handling, so focus and
                // cursor placement still work.
                return false;
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible exactly when the field holds text.
                if (editable != null) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }

                    if (mListener != null) {
                        mListener.onTextChange(editable.toString());
                    }
                }
            }
        });

    }

    public void setSearchTextListener(SearchTextListener listener) {
        mListener = listener;
    }

    public void setSearchClicktListener(SearchClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clearing the text also fires afterTextChanged, so the text listener hears the empty
        // string before the click listener does.
        if (view.getId() == R.id.iv_search_clear) {
            ivClear.setVisibility(GONE);
            mSearchEdit.getText().clear();
            if (mClickListener != null) {
                mClickListener.onClick(mSearchEdit.getText().toString());
            }
        } else if (view.getId() == R.id.search_fm) {
            // Hiding the cursor and keyboard marks the search as submitted; touching the field
            // shows the cursor again.
            mSearchEdit.setCursorVisible(false);
            SupportHelper.hideSoftInput(view);
            if (mSearchEdit.getText() != null) {
                if (mClickListener != null) {
                    mClickListener.onClick(mSearchEdit.getText().toString());
                }
            }
        }
    }

    public void setHintText(String hitText){
        mSearchEdit.setHint(hitText);
    }

    public interface SearchTextListener {
        void onTextChange(String keyWord);
    }

    public interface SearchClickListener {
        void onClick(String keyWord);
    }
}
