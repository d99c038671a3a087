/*
 * Supplies the view plumbing for LifeFragmentZW. It inflates R.layout.frag_life_zw when the parent
 * returns no view, binds the parent's view fields by id, and attaches click listeners that forward
 * to the parent's handler methods. onCreate registers this instance with its own notifier.
 * onViewCreated later fires that notifier, which calls onViewChanged; there each lookup goes
 * through internalFindViewById against contentView_. onViewChanged ends by calling the parent's
 * init(), so that method sees bound views. onDestroyView drops the bound references, and the
 * nested builder creates instances carrying an argument bundle.
 */
package com.mobile.mbank.launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Create this class rather than LifeFragmentZW: the view binding and click wiring shown here
 * happen only in these overrides.
 */
public final class LifeFragmentZW_
        extends LifeFragmentZW
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered while it was the current notifier, until notifyViewChanged
     * hands them this fragment in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before creation and after onDestroyView, and then
     * internalFindViewById returns null for every id.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one and returns the one it
        // displaced, so the registration inside init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before the parent's onCreate, so the listener is already registered whatever
        // the parent does there.
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back, so later registrations made elsewhere do not attach to
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups are scoped to this fragment's root view only. The cast is unchecked, so a wrong T
     * fails with ClassCastException at the caller's assignment, not here.
     */
    @Override
    public <T extends
            View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view. The layout is inflated only if it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself; attaching here as well would add it twice.
            contentView_ = inflater.inflate(R.layout.frag_life_zw, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, while the fields still refer to the old views.
        super.onDestroyView();
        // Clearing the root and every bound field stops the fragment from holding the destroyed
        // view tree while the instance itself lives on. The fields stay null until the next
        // onViewCreated rebinds them.
        contentView_ = null;
        ll_history = null;
        mFlowLayout = null;
        tv_life_history_record_title = null;
        rlTitle = null;
        vStatusBar = null;
        tvTitleName = null;
        divider = null;
        mScrollView = null;
        mIvDefaultBannerBg = null;
        mCoverBanner = null;
    }

    /**
     * Registers with whichever notifier is current. This is only correct when called from
     * onCreate, where onViewChangedNotifier_ has been made current.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and triggers onViewChanged(this), which resolves
        // ids against contentView_ as set by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LifeFragmentZW_.FragmentBuilder_ builder() {
        return new LifeFragmentZW_.FragmentBuilder_();
    }

    /**
     * Each id is looked up in contentView_. A missing id yields null, and the null checks below
     * then skip wiring that view. For example, if the layout lacks R.id.tv_ytk, view_tv_ytk is
     * null and ytk() cannot be reached by a click.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are cast directly, so an id that exists but belongs to a different widget
        // type throws ClassCastException during binding.
        ll_history = (LinearLayout) hasViews.internalFindViewById(R.id.ll_history);
        mFlowLayout = (TagFlowLayout) hasViews.internalFindViewById(R.id.flowlayout);
        tv_life_history_record_title = (TextView) hasViews.internalFindViewById(R.id.tv_life_history_record_title);
        rlTitle = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_title);
        vStatusBar = hasViews.internalFindViewById(R.id.v_status_bar);
        tvTitleName = (TextView) hasViews.internalFindViewById(R.id.tv_title_name);
        divider = hasViews.internalFindViewById(R.id.v_divider);
        mScrollView = (ScrollView) hasViews.internalFindViewById(R.id.msl_content);
        mIvDefaultBannerBg = (ImageView) hasViews.internalFindViewById(R.id.iv_default_banner_bg);
        mCoverBanner = (MZBannerView) hasViews.internalFindViewById(R.id.cover_banner);
        // These lookups are locals used only to attach click listeners; no reference to them is
        // kept after this method.
        View view_rl_health_top = hasViews.internalFindViewById(R.id.rl_health_top);
        View view_rl_traffic = hasViews.internalFindViewById(R.id.rl_traffic);
        View view_rl_living_payment = hasViews.internalFindViewById(R.id.rl_living_payment);
        View view_rl_culture_education = hasViews.internalFindViewById(R.id.rl_culture_education);
        View view_life_more_employment = hasViews.internalFindViewById(R.id.life_more_employment);
        View view_life_more_market_sup = hasViews.internalFindViewById(R.id.life_more_market_sup);
        View view_life_more_public_assistance = hasViews.internalFindViewById(R.id.life_more_public_assistance);
        View view_life_more_public_well_being = hasViews.internalFindViewById(R.id.life_more_public_well_being);
        View view_cv_employ = hasViews.internalFindViewById(R.id.cv_employ);
        View view_tv_registration = hasViews.internalFindViewById(R.id.tv_registration);
        View view_tv_rackexample = hasViews.internalFindViewById(R.id.tv_rackexample);
        View view_tv_treatmentinfo = hasViews.internalFindViewById(R.id.tv_treatmentinfo);
        View view_tv_vaccination = hasViews.internalFindViewById(R.id.tv_vaccination);
        View view_tv_traffic_line = hasViews.internalFindViewById(R.id.tv_traffic_line);
        View view_tv_ytk = hasViews.internalFindViewById(R.id.tv_ytk);
        View view_tv_payment = hasViews.internalFindViewById(R.id.tv_payment);
        View view_tv_elec_charges = hasViews.internalFindViewById(R.id.tv_elec_charges);
        View view_tv_school_fee = hasViews.internalFindViewById(R.id.tv_school_fee);
        View view_tv_life_library = hasViews.internalFindViewById(R.id.tv_life_library);
        View view_tv_professional_qualification = hasViews.internalFindViewById(R.id.tv_professional_qualification);
        View view_tv_academy_information = hasViews.internalFindViewById(R.id.tv_academy_information);
        View view_tv_adult_exam = hasViews.internalFindViewById(R.id.tv_adult_exam);
        View view_cv_more_service = hasViews.internalFindViewById(R.id.cv_more_service);
        View view_ll_more_service = hasViews.internalFindViewById(R.id.ll_more_service);
        // Each listener ignores the clicked view and calls the matching handler on the enclosing
        // fragment instance.
        if (view_rl_health_top != null) {
            view_rl_health_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.rl_health_top();
                }
            });
        }
        if (view_rl_traffic != null) {
            view_rl_traffic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.rl_traffic();
                }
            });
        }
        if (view_rl_living_payment != null) {
            view_rl_living_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.rl_living_payment();
                }
            });
        }
        if (view_rl_culture_education != null) {
            view_rl_culture_education.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.rl_culture_education();
                }
            });
        }
        if (view_life_more_employment != null) {
            view_life_more_employment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.life_more_employment();
                }
            });
        }
        if (view_life_more_market_sup != null) {
            view_life_more_market_sup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.life_more_market_sup();
                }
            });
        }
        // The well-being row calls lifeTopToMore, the same handler that the default banner image
        // gets further down.
        if (view_life_more_public_well_being != null) {
            view_life_more_public_well_being.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.lifeTopToMore();
                }
            });
        }
        if (view_life_more_public_assistance != null) {
            view_life_more_public_assistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.life_more_public_assistance();
                }
            });
        }
        if (view_cv_employ != null) {
            view_cv_employ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.cv_employ();
                }
            });
        }
        if (view_tv_registration != null) {
            view_tv_registration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.registration();
                }
            });
        }
        if (view_tv_rackexample != null) {
            view_tv_rackexample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.rackexample();
                }
            });
        }
        if (view_tv_treatmentinfo != null) {
            view_tv_treatmentinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.treatmentinfo();
                }
            });
        }
        if (view_tv_vaccination != null) {
            view_tv_vaccination.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.vaccination();
                }
            });
        }
        if (view_tv_traffic_line != null) {
            view_tv_traffic_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.trafficLine();
                }
            });
        }
        if (view_tv_ytk != null) {
            view_tv_ytk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.ytk();
                }
            });
        }
        if (view_tv_payment != null) {
            view_tv_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.payment();
                }
            });
        }
        if (view_tv_elec_charges != null) {
            view_tv_elec_charges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.elecCharges();
                }
            });
        }
        if (view_tv_school_fee != null) {
            view_tv_school_fee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.schoolFee();
                }
            });
        }
        if (view_tv_life_library != null) {
            view_tv_life_library.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.tv_life_library();
                }
            });
        }
        if (view_tv_professional_qualification != null) {
            view_tv_professional_qualification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.tv_professional_qualification();
                }
            });
        }
        if (view_tv_academy_information != null) {
            view_tv_academy_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.tv_academy_information();
                }
            });
        }
        if (view_tv_adult_exam != null) {
            view_tv_adult_exam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.tv_adult_exam();
                }
            });
        }
        if (view_cv_more_service != null) {
            view_cv_more_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.cvGoMoreService();
                }
            });
        }
        if (view_ll_more_service != null) {
            view_ll_more_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.moreService();
                }
            });
        }
        // Uses the field bound above rather than a new lookup, so the listener lands on the same
        // view the parent works with.
        if (mIvDefaultBannerBg != null) {
            mIvDefaultBannerBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LifeFragmentZW_.this.lifeTopToMore();
                }
            });
        }
        // init() runs last, after every field and listener is in place. Because this method runs
        // on each onViewCreated, init() also runs again whenever the view is recreated.
        init();
    }

    /**
     * Collects arguments through FragmentBuilder's setters and produces this subclass, so
     * instances made this way get the binding above.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<LifeFragmentZW_.FragmentBuilder_, LifeFragmentZW> {

        @Override
        public LifeFragmentZW build() {
            // The declared return type is LifeFragmentZW, but the instance is always this
            // subclass.
            LifeFragmentZW_ fragment_ = new LifeFragmentZW_();
            // The accumulated args bundle is attached before the fragment is handed out, so the
            // fragment can read it from getArguments() once it is created.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
