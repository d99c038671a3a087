/*
 * Subclass of FingerValidationFragment that binds its views and click handlers through the
 * AndroidAnnotations view-change notifier. onCreate temporarily installs this instance's notifier
 * so init_ can register the fragment as a listener, then restores the previous one. onCreateView
 * keeps the root view (falling back to activity_finger_validation), and onViewCreated fires the
 * notifier. The notifier's call to onViewChanged fills the inherited view fields, attaches six
 * click handlers and then calls init(). onDestroyView clears those fields, and the builder creates
 * this subclass with its argument bundle.
 */
package com.mobile.mbank.launcher.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.widget.CircleImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FingerValidationFragment_
    extends FingerValidationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this fragment; it holds this instance as a listener from onCreate onward and
     * calls it back from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The only place internalFindViewById searches. It is null outside the span between
     * onCreateView and onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround both init_ and super.onCreate so their registrations land on this
        // instance's notifier. Afterwards the previous current notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A null root gives a null result, so every lookup in onViewChanged made before the view
        // exists returns null.
        return ((contentView_ == null)?null:contentView_.<T> findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout activity_finger_validation is inflated only when the superclass supplies no
        // view of its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.activity_finger_validation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references after the hierarchy is destroyed; onViewChanged reassigns
        // all of them when a new view is created.
        contentView_ = null;
        im_mine_avatar = null;
        v_divider = null;
        mIvFingerPrinter = null;
        mTvPhone = null;
        mLlRoot = null;
        rlTitle = null;
        ivLeftBack = null;
        iv_password_login = null;
        iv_finger_print = null;
        iv_gesture_login = null;
        mTvLoginOtherWay = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Valid only while onCreate has this instance's notifier installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bindings happen after the base class's onViewCreated has run, so the base class cannot
        // use these fields there.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Instances should come from builder().build() so these lifecycle overrides are in effect.
     */
    public static FingerValidationFragment_ .FragmentBuilder_ builder() {
        return new FingerValidationFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and a widget of a different type throws at the cast.
        im_mine_avatar = ((CircleImageView) hasViews.internalFindViewById(R.id.im_mine_avatar));
        v_divider = ((View) hasViews.internalFindViewById(R.id.v_divider));
        mIvFingerPrinter = ((ImageView) hasViews.internalFindViewById(R.id.iv_finger_print_mid));
        mTvPhone = ((TextView) hasViews.internalFindViewById(R.id.tv_phone));
        mLlRoot = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        rlTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_main_rl));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        iv_password_login = ((ImageView) hasViews.internalFindViewById(R.id.iv_password_login));
        iv_finger_print = ((ImageView) hasViews.internalFindViewById(R.id.iv_finger_print));
        iv_gesture_login = ((ImageView) hasViews.internalFindViewById(R.id.iv_gesture_login));
        mTvLoginOtherWay = ((TextView) hasViews.internalFindViewById(R.id.tv_other_way));
        {
            // The middle fingerprint image calls startEvent. This listener is skipped if the view
            // is absent.
            View view = hasViews.internalFindViewById(R.id.iv_finger_print_mid);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FingerValidationFragment_.this.startEvent();
                    }

                }
                );
            }
        }
        {
            // The back arrow calls finishEvent.
            View view = hasViews.internalFindViewById(R.id.iv_left_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FingerValidationFragment_.this.finishEvent();
                    }

                }
                );
            }
        }
        {
            // The "other way" text calls showBottomDialogEvent.
            View view = hasViews.internalFindViewById(R.id.tv_other_way);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FingerValidationFragment_.this.showBottomDialogEvent();
                    }

                }
                );
            }
        }
        {
            // The three icons below map in order to passwordLogin, fingerPrintLogin and
            // gestureLogin.
            View view = hasViews.internalFindViewById(R.id.iv_password_login);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FingerValidationFragment_.this.passwordLogin();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.iv_finger_print);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FingerValidationFragment_.this.fingerPrintLogin();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.iv_gesture_login);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FingerValidationFragment_.this.gestureLogin();
                    }

                }
                );
            }
        }
        // Runs after all fields and listeners are bound, so init() can use any of them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FingerValidationFragment_ .FragmentBuilder_, FingerValidationFragment>
    {


        @Override
        public FingerValidationFragment build() {
            // Returns this subclass, typed as the base fragment, carrying the arguments gathered
            // by the builder.
            FingerValidationFragment_ fragment_ = new FingerValidationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
