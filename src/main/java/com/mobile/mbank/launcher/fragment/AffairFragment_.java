/*
 * Wraps AffairFragment so that its view wiring runs by itself. onCreate registers this instance
 * with its own notifier, and onCreateView uses the parent's view or inflates fragment_affair.
 * onViewCreated then fires onViewChanged, which stores seventeen views in the parent's fields,
 * attaches tap handlers to up to forty-one views and calls init(). onDestroyView drops the root
 * and all seventeen fields, so a fragment that outlives its view holds no old views, and the next
 * view pass binds fresh ones. builder() yields instances of this subclass, with arguments.
 */
package com.mobile.mbank.launcher.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.widget.MIneScrollView;
import com.zhouwei.mzbanner.MZBannerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AffairFragment_
    extends AffairFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This instance's own notifier; it receives registrations only while it is swapped in as the
     * static current notifier in onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The root returned by onCreateView; null before that.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to onViewChangedNotifier_, and the old
        // notifier is restored once the parent's onCreate returns. No layout exists yet, so
        // nothing is looked up here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this fragment's own root, never the Activity, so views outside the
        // fragment's layout are not found. With no root it returns null for every id.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins, so fragment_affair is inflated only when
        // AffairFragment supplies none.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself; the container is passed only for layout params.
            contentView_ = inflater.inflate(R.layout.fragment_affair, container, false);
        }
        // The system hands this root to onViewCreated, which is where binding is triggered.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, while the fields still point at the views; they are
        // cleared after it.
        super.onDestroyView();
        // With the root gone, internalFindViewById returns null for every id until the next
        // onCreateView.
        contentView_ = null;
        // The seventeen fields cleared here are exactly the ones bound in onViewChanged. A field
        // added there must be cleared here too, or its old view outlives the destroyed hierarchy.
        // Tap-only views live in locals and need no clearing.
        rlTitle = null;
        mCoverBanner = null;
        ll_title_bg = null;
        rlLayout = null;
        tv_location = null;
        mScrollView = null;
        cvAffair = null;
        tv_weather_show = null;
        rvList = null;
        mSwipeView = null;
        mIvDefaultBannerBg = null;
        ivScan = null;
        mVTitleDivider = null;
        vStatusBar = null;
        tv_title_name = null;
        msg_iv = null;
        tv_show_more = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Called only from onCreate while this instance's notifier is current; called at another
        // time it would register with whatever notifier is current then.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification waits until now because contentView_ is set by this point; fired
        // earlier, every lookup would return null. It fires each time the view is recreated, so
        // init() runs once per view creation, not once per fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AffairFragment_.FragmentBuilder_ builder() {
        // Each call starts a fresh builder; arguments collected on it go into the fragment's
        // arguments bundle at build().
        return new AffairFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout gives that id the stated type; a mismatch throws
        // ClassCastException here, and a missing id stores null.
        rlTitle = ((FrameLayout) hasViews.internalFindViewById(R.id.rl_title));
        mCoverBanner = ((MZBannerView) hasViews.internalFindViewById(R.id.cover_banner));
        ll_title_bg = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_title_bg));
        rlLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.rl_bg));
        tv_location = ((TextView) hasViews.internalFindViewById(R.id.tv_location));
        mScrollView = ((MIneScrollView) hasViews.internalFindViewById(R.id.msl_content));
        cvAffair = ((CardView) hasViews.internalFindViewById(R.id.cv_affair));
        tv_weather_show = ((TextView) hasViews.internalFindViewById(R.id.tv_weather_show));
        rvList = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_list));
        mSwipeView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swrfl));
        mIvDefaultBannerBg = ((ImageView) hasViews.internalFindViewById(R.id.iv_default_banner_bg));
        ivScan = ((ImageView) hasViews.internalFindViewById(R.id.iv_scan));
        // A plain View, so no cast is made and any view type under this id is accepted.
        mVTitleDivider = hasViews.internalFindViewById(R.id.view_title_divider);
        vStatusBar = hasViews.internalFindViewById(R.id.view_sub);
        tv_title_name = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        msg_iv = ((ImageView) hasViews.internalFindViewById(R.id.msg_iv));
        tv_show_more = ((TextView) hasViews.internalFindViewById(R.id.tv_show_more));
        // The following thirty-nine views are looked up only to attach a tap handler. They are not
        // stored, so onDestroyView has nothing of theirs to clear.
        View view_tv_do_affair_booking = hasViews.internalFindViewById(R.id.tv_do_affair_booking);
        View view_banshidating = hasViews.internalFindViewById(R.id.banshidating);
        View view_ll_quhao = hasViews.internalFindViewById(R.id.ll_quhao);
        View view_ll_nearby = hasViews.internalFindViewById(R.id.ll_nearby);
        View view_banshizhinan = hasViews.internalFindViewById(R.id.banshizhinan);
        View view_provident_found = hasViews.internalFindViewById(R.id.provident_found);
        View view_elec_social_security = hasViews.internalFindViewById(R.id.elec_social_security);
        View view_ll_payment = hasViews.internalFindViewById(R.id.ll_payment);
        View view_ll_residence_permit = hasViews.internalFindViewById(R.id.ll_residence_permit);
        View view_ll_real_estate = hasViews.internalFindViewById(R.id.ll_real_estate);
        View view_ll_hong_macao_pass = hasViews.internalFindViewById(R.id.ll_hong_macao_pass);
        View view_ll_non_house = hasViews.internalFindViewById(R.id.ll_non_house);
        View view_socialCard = hasViews.internalFindViewById(R.id.socialCard);
        View view_ll_six_exemption = hasViews.internalFindViewById(R.id.ll_six_exemption);
        View view_bodPayment = hasViews.internalFindViewById(R.id.bodPayment);
        View view_cv_zhufang = hasViews.internalFindViewById(R.id.cv_zhufang);
        View view_cv_social_security = hasViews.internalFindViewById(R.id.cv_social_security);
        View view_cv_medical_treatment = hasViews.internalFindViewById(R.id.cv_medical_treatment);
        View view_cv_recruit_student = hasViews.internalFindViewById(R.id.cv_recruit_student);
        View view_cvPolice = hasViews.internalFindViewById(R.id.cvPolice);
        View view_cv_traffic = hasViews.internalFindViewById(R.id.cv_traffic);
        View view_cv_payment = hasViews.internalFindViewById(R.id.cv_payment);
        View view_cv_cars = hasViews.internalFindViewById(R.id.cv_cars);
        View view_socialSecurity = hasViews.internalFindViewById(R.id.socialSecurity);
        View view_cv_policeyamble = hasViews.internalFindViewById(R.id.cv_policeyamble);
        View view_cv_policeicon = hasViews.internalFindViewById(R.id.cv_policeicon);
        View view_cv_newsconference = hasViews.internalFindViewById(R.id.cv_newsconference);
        View view_cv_hotspotres = hasViews.internalFindViewById(R.id.cv_hotspotres);
        View view_personal_real_estate = hasViews.internalFindViewById(R.id.personal_real_estate);
        View view_electronicdoc = hasViews.internalFindViewById(R.id.electronicdoc);
        View view_ll_booking = hasViews.internalFindViewById(R.id.ll_booking);
        View view_ll_progress = hasViews.internalFindViewById(R.id.ll_progress);
        View view_rl_no_house = hasViews.internalFindViewById(R.id.rl_no_house);
        View view_ll_spouse = hasViews.internalFindViewById(R.id.ll_spouse);
        View view_enterprrise_opening_rl = hasViews.internalFindViewById(R.id.enterprrise_opening_rl);
        View view_ll_enrollment = hasViews.internalFindViewById(R.id.ll_enrollment);
        View view_mask_book = hasViews.internalFindViewById(R.id.mask_book);
        View view_ll_book_registration = hasViews.internalFindViewById(R.id.ll_book_registration);
        View view_loan_rl = hasViews.internalFindViewById(R.id.loan_rl);
        // Every tap block has this shape: the handler is attached only when the id was found, so a
        // layout without that id just drops the tap. The handler gets no View, so all taps on one
        // view act the same.
        if (view_tv_do_affair_booking != null) {
            view_tv_do_affair_booking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.onAffairBooking();
                }
            });
        }
        // Apart from tv_do_affair_booking above, each tap-only id calls the parent method whose
        // name equals the id, so renaming an id in the layout means renaming the method too.
        if (view_banshidating != null) {
            view_banshidating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.banshidating();
                }
            });
        }
        if (view_ll_quhao != null) {
            view_ll_quhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_quhao();
                }
            });
        }
        if (view_ll_nearby != null) {
            view_ll_nearby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_nearby();
                }
            });
        }
        if (view_banshizhinan != null) {
            view_banshizhinan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.banshizhinan();
                }
            });
        }
        if (view_provident_found != null) {
            view_provident_found.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.provident_found();
                }
            });
        }
        if (view_elec_social_security != null) {
            view_elec_social_security.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.elec_social_security();
                }
            });
        }
        // ll_payment, bodPayment and cv_payment are three separate ids, each with its own handler;
        // changing one leaves the others as they are.
        if (view_ll_payment != null) {
            view_ll_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_payment();
                }
            });
        }
        if (view_ll_residence_permit != null) {
            view_ll_residence_permit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_residence_permit();
                }
            });
        }
        if (view_ll_real_estate != null) {
            view_ll_real_estate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_real_estate();
                }
            });
        }
        if (view_ll_hong_macao_pass != null) {
            view_ll_hong_macao_pass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_hong_macao_pass();
                }
            });
        }
        if (view_ll_non_house != null) {
            view_ll_non_house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_non_house();
                }
            });
        }
        if (view_socialCard != null) {
            view_socialCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.socialCard();
                }
            });
        }
        if (view_ll_six_exemption != null) {
            view_ll_six_exemption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_six_exemption();
                }
            });
        }
        if (view_bodPayment != null) {
            view_bodPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.bodPayment();
                }
            });
        }
        if (view_cv_zhufang != null) {
            view_cv_zhufang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_zhufang();
                }
            });
        }
        if (view_cv_social_security != null) {
            view_cv_social_security.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_social_security();
                }
            });
        }
        if (view_cv_medical_treatment != null) {
            view_cv_medical_treatment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_medical_treatment();
                }
            });
        }
        if (view_cv_recruit_student != null) {
            view_cv_recruit_student.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_recruit_student();
                }
            });
        }
        if (view_cvPolice != null) {
            view_cvPolice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cvPolice();
                }
            });
        }
        if (view_cv_traffic != null) {
            view_cv_traffic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_traffic();
                }
            });
        }
        if (view_cv_payment != null) {
            view_cv_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_payment();
                }
            });
        }
        if (view_cv_cars != null) {
            view_cv_cars.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_cars();
                }
            });
        }
        // socialSecurity is an id distinct from elec_social_security and cv_social_security above,
        // and it calls its own handler.
        if (view_socialSecurity != null) {
            view_socialSecurity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.socialSecurity();
                }
            });
        }
        if (view_cv_policeyamble != null) {
            view_cv_policeyamble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_policeyamble();
                }
            });
        }
        if (view_cv_policeicon != null) {
            view_cv_policeicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_policeicon();
                }
            });
        }
        if (view_cv_newsconference != null) {
            view_cv_newsconference.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_newsconference();
                }
            });
        }
        if (view_cv_hotspotres != null) {
            view_cv_hotspotres.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.cv_hotspotres();
                }
            });
        }
        if (view_personal_real_estate != null) {
            view_personal_real_estate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.personal_real_estate();
                }
            });
        }
        if (view_electronicdoc != null) {
            view_electronicdoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.electronicdoc();
                }
            });
        }
        if (view_ll_booking != null) {
            view_ll_booking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_booking();
                }
            });
        }
        if (view_ll_progress != null) {
            view_ll_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_progress();
                }
            });
        }
        if (view_rl_no_house != null) {
            view_rl_no_house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.rl_no_house();
                }
            });
        }
        if (view_ll_spouse != null) {
            view_ll_spouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_spouse();
                }
            });
        }
        if (view_enterprrise_opening_rl != null) {
            view_enterprrise_opening_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.enterprrise_opening_rl();
                }
            });
        }
        if (view_ll_enrollment != null) {
            view_ll_enrollment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_enrollment();
                }
            });
        }
        if (view_mask_book != null) {
            view_mask_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.mask_book();
                }
            });
        }
        if (view_ll_book_registration != null) {
            view_ll_book_registration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.ll_book_registration();
                }
            });
        }
        if (view_loan_rl != null) {
            view_loan_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.loan_rl();
                }
            });
        }
        // Unlike the tap-only views, tv_show_more is also a field bound above, so the listener
        // sits on the same object the parent can reach.
        if (tv_show_more != null) {
            tv_show_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.showMoreNews();
                }
            });
        }
        // After onDestroyView clears ivScan, the next view pass binds the new icon and attaches a
        // fresh listener to it.
        if (ivScan != null) {
            ivScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AffairFragment_.this.scanClick();
                }
            });
        }
        // init() comes last: each of the seventeen fields holds its view or null, and every view
        // that was found already has its tap handler.
        init();
    }

    /**
     * Builds the subclass, not AffairFragment itself, so the lifecycle overrides above are in
     * effect; a plain AffairFragment would get no binding, no tap handlers and no init() call from
     * here.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<AffairFragment_.FragmentBuilder_, AffairFragment>
    {

        @Override
        public AffairFragment build() {
            // The object is an AffairFragment_ even though the declared return type is
            // AffairFragment.
            AffairFragment_ fragment_ = new AffairFragment_();
            // args is the bundle the builder's argument calls filled; the fragment reads it back
            // through getArguments().
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
