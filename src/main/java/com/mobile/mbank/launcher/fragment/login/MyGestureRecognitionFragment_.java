/*
 * Wires the gesture-login screen's views and click handlers onto MyGestureRecognitionFragment by
 * subclassing it and hooking the fragment lifecycle. In onCreate it registers itself with its own
 * OnViewChangedNotifier. onCreateView keeps the created root view. onViewCreated fires that
 * notifier, so onViewChanged looks up every view by id through the kept root, fills the superclass
 * fields, attaches listeners and finally calls init(). onDestroyView drops all those references
 * until the next view is created. FragmentBuilder_ creates instances carrying an arguments bundle.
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
import com.mobile.mbank.launcher.widget.gesture.LocusPassWordView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGestureRecognitionFragment_
    extends MyGestureRecognitionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it only reaches this fragment because init_ registers the fragment
     * while this notifier is installed as the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the current view hierarchy; null before onCreateView and after onDestroyView, which
     * makes view lookups return null then.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier for the whole of init_ and super.onCreate, so any
        // listener registered in between binds here; the previous notifier is restored afterwards
        // so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of another type only fails at the caller's own cast in
        // onViewChanged.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; the layout is inflated only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.my_gesture_recognition, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs first, while its fields still point at the old views.
        super.onDestroyView();
        // Clearing every view reference lets the old hierarchy be collected while the fragment
        // instance lives on; onViewChanged rebinds them when a new view is created.
        contentView_ = null;
        im_mine_avatar = null;
        tv_title_name = null;
        rlTitle = null;
        ivLeftBack = null;
        mLlTop = null;
        mTvPhone = null;
        mTvTip = null;
        mTvLoginOtherWay = null;
        mLlRoot = null;
        lpvMyGesture = null;
        iv_password_login = null;
        iv_finger_print = null;
        iv_gesture_login = null;
        ll_login_bottom = null;
        ll_verify_bottom = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which during onCreate is this instance's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated and after each new view, so bindings and
        // listeners always target the latest hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyGestureRecognitionFragment_.FragmentBuilder_ builder() {
        return new MyGestureRecognitionFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is filled from contentView_ via internalFindViewById; an id missing from the
        // layout leaves its field null.
        im_mine_avatar = ((CircleImageView) hasViews.internalFindViewById(R.id.im_mine_avatar));
        tv_title_name = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        rlTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_main_rl));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        mLlTop = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_top));
        mTvPhone = ((TextView) hasViews.internalFindViewById(R.id.tv_phone));
        mTvTip = ((TextView) hasViews.internalFindViewById(R.id.tv_tip));
        mTvLoginOtherWay = ((TextView) hasViews.internalFindViewById(R.id.tv_other_way));
        mLlRoot = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        lpvMyGesture = ((LocusPassWordView) hasViews.internalFindViewById(R.id.lpvMyGesture));
        iv_password_login = ((ImageView) hasViews.internalFindViewById(R.id.iv_password_login));
        iv_finger_print = ((ImageView) hasViews.internalFindViewById(R.id.iv_finger_print));
        iv_gesture_login = ((ImageView) hasViews.internalFindViewById(R.id.iv_gesture_login));
        ll_login_bottom = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_login_bottom));
        ll_verify_bottom = ((TextView) hasViews.internalFindViewById(R.id.ll_verify_bottom));
        {
            // This view is not kept in a field; it only gets a click listener.
            View view = hasViews.internalFindViewById(R.id.tv_forget_psd);
            // Each listener is attached only if its view was found, so a layout without that id
            // skips it instead of throwing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // This view and the next three all go to buttonClicked with the clicked
                        // view passed along; the three image views below each call their own login
                        // method instead.
                        MyGestureRecognitionFragment_.this.buttonClicked(view);
                    }

                }
                );
            }
        }
        if (ll_verify_bottom!= null) {
            ll_verify_bottom.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyGestureRecognitionFragment_.this.buttonClicked(view);
                }

            }
            );
        }
        if (mTvLoginOtherWay!= null) {
            mTvLoginOtherWay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyGestureRecognitionFragment_.this.buttonClicked(view);
                }

            }
            );
        }
        if (ivLeftBack!= null) {
            ivLeftBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyGestureRecognitionFragment_.this.buttonClicked(view);
                }

            }
            );
        }
        if (iv_password_login!= null) {
            iv_password_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyGestureRecognitionFragment_.this.passwordLogin();
                }

            }
            );
        }
        if (iv_finger_print!= null) {
            iv_finger_print.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyGestureRecognitionFragment_.this.fingerPrintLogin();
                }

            }
            );
        }
        if (iv_gesture_login!= null) {
            iv_gesture_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyGestureRecognitionFragment_.this.gestureLogin();
                }

            }
            );
        }
        // Called last, so init() can rely on every field above being bound and every listener
        // attached.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyGestureRecognitionFragment_.FragmentBuilder_, MyGestureRecognitionFragment>
    {


        @Override
        public MyGestureRecognitionFragment build() {
            // Creates the subclass so the lifecycle hooks above run, while build() exposes it as
            // the base fragment type.
            MyGestureRecognitionFragment_ fragment_ = new MyGestureRecognitionFragment_();
            // args is the bundle collected by the inherited FragmentBuilder methods before build()
            // is called.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
