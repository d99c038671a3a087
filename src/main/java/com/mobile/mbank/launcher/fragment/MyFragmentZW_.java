/*
 * Binds MyFragmentZW to its layout: it inflates the view, fills every view field, attaches each
 * tap handler and then calls init. During onCreate it makes its own OnViewChangedNotifier the
 * current one and registers itself with it, then restores the previous notifier; onViewCreated
 * later fires that notifier, which runs onViewChanged against the inflated content view.
 * onDestroyView nulls the content view and all bound fields, so view lookups return null until the
 * next onCreateView. Instances come from builder(), which passes arguments through setArguments.
 */
package com.mobile.mbank.launcher.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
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

public final class MyFragmentZW_ extends MyFragmentZW
        implements HasViews, OnViewChangedListener {
    /**
     * Root of the inflated layout; null before onCreateView and again after onDestroyView.
     */
    private View contentView_;
    /**
     * Belongs to this instance: it collects this fragment as a listener during onCreate and calls
     * it back from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped only for the span of init_ and super.onCreate, so
        // the registration lands on this fragment's notifier; restoring the previous one
        // afterwards leaves other fragments' notifiers as they were.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so onViewChanged's null checks skip wiring in that
        // case.
        return contentView_ == null ? null : (T)contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes priority, and the annotated layout is inflated only
        // when that returns null; attachToRoot is false because the fragment manager attaches the
        // view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_zw_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the bound fields means a fragment kept on the back stack does not hold the
        // destroyed view tree; the next onViewChanged binds them again.
        super.onDestroyView();
        contentView_ = null;
        tv_weather = null;
        rlTitle = null;
        tv_mine_userName = null;
        im_mine_avatar = null;
        iv_sex = null;
        ll_real_name = null;
        tv_real_name_tag = null;
        cv_test = null;
        tv_mine_avatar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists, then calls onViewChanged on each registered
        // listener, which here is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Starts a builder whose build always returns this subclass, so view binding takes place.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field type must match the class of its view in the layout, or the cast throws
        // ClassCastException.
        tv_weather = (TextView) hasViews.internalFindViewById(R.id.tv_weather);
        rlTitle = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_title);
        tv_mine_userName = (TextView) hasViews.internalFindViewById(R.id.tv_mine_userName);
        im_mine_avatar = (CircleImageView) hasViews.internalFindViewById(R.id.im_mine_avatar);
        iv_sex = (ImageView) hasViews.internalFindViewById(R.id.iv_sex);
        ll_real_name = (LinearLayout) hasViews.internalFindViewById(R.id.ll_real_name);
        tv_real_name_tag = (TextView) hasViews.internalFindViewById(R.id.tv_real_name_tag);
        cv_test = (CardView) hasViews.internalFindViewById(R.id.cv_test);
        tv_mine_avatar = (TextView) hasViews.internalFindViewById(R.id.tv_mine_avatar);
        // The click targets are only looked up into locals, because only their listeners are
        // needed.
        View view_ll_setting = hasViews.internalFindViewById(R.id.ll_setting);
        View view_top_view = hasViews.internalFindViewById(R.id.top_view);
        View view_ll_my_booking = hasViews.internalFindViewById(R.id.ll_my_booking);
        View view_ll_electronic_license = hasViews.internalFindViewById(R.id.ll_electronic_license);
        View view_ll_my_affair = hasViews.internalFindViewById(R.id.ll_my_affair);
        View view_ll_my_items = hasViews.internalFindViewById(R.id.ll_my_items);
        View view_ll_health_file = hasViews.internalFindViewById(R.id.ll_health_file);
        View view_cv_nearby = hasViews.internalFindViewById(R.id.cv_nearby);
        View view_ll_feed_back = hasViews.internalFindViewById(R.id.ll_feed_back);
        View view_ll_customer_service = hasViews.internalFindViewById(R.id.ll_customer_service);
        View view_ll_affair_booking = hasViews.internalFindViewById(R.id.ll_affair_booking);
        View view_ll_online_take_number = hasViews.internalFindViewById(R.id.ll_online_take_number);
        View view_ll_electricity_charges = hasViews.internalFindViewById(R.id.ll_electricity_charges);
        View view_ll_non_tax_payment = hasViews.internalFindViewById(R.id.ll_non_tax_payment);
        // A listener is set only when the id exists in the layout, so a layout that lacks a row
        // just loses that shortcut without an error.
        if (view_ll_setting != null) {
            view_ll_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onSettingClick();
                }
            });
        }
        if (view_top_view != null) {
            view_top_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onCheckLoginClick();
                }
            });
        }
        if (view_ll_my_booking != null) {
            view_ll_my_booking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onMyBooking();
                }
            });
        }
        if (view_ll_electronic_license != null) {
            view_ll_electronic_license.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.electronicLicense();
                }
            });
        }
        if (view_ll_my_affair != null) {
            view_ll_my_affair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onMyAffair();
                }
            });
        }
        if (view_ll_my_items != null) {
            view_ll_my_items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.livingBill();
                }
            });
        }
        if (view_ll_health_file != null) {
            view_ll_health_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onHealthFile();
                }
            });
        }
        if (view_cv_nearby != null) {
            view_cv_nearby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onNearbyClick();
                }
            });
        }
        if (view_ll_feed_back != null) {
            view_ll_feed_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onFeedBackClick();
                }
            });
        }
        if (view_ll_customer_service != null) {
            view_ll_customer_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.customerService();
                }
            });
        }
        if (view_ll_affair_booking != null) {
            view_ll_affair_booking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.affairBooking();
                }
            });
        }
        if (view_ll_online_take_number != null) {
            view_ll_online_take_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.onlineTakeNumber();
                }
            });
        }
        if (view_ll_electricity_charges != null) {
            view_ll_electricity_charges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.electricityCharges();
                }
            });
        }
        if (view_ll_non_tax_payment != null) {
            view_ll_non_tax_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.nonTaxPayment();
                }
            });
        }
        // cv_test is both a field and a method; the listener goes on the field bound above and
        // calls the method.
        if (cv_test != null) {
            cv_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyFragmentZW_.this.cv_test();
                }
            });
        }
        // init runs last so the code after view binding finds every field and click listener
        // already in place.
        init();
    }

    /**
     * args is the Bundle built up through FragmentBuilder, and each built fragment receives it
     * through setArguments.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MyFragmentZW> {


        @Override
        public MyFragmentZW build() {
            MyFragmentZW_ fragment_ = new MyFragmentZW_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
