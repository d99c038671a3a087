/*
 * Subclass of PolicyFragmentZW that finds the fragment's views, stores them in inherited fields
 * and wires their clicks, using the AndroidAnnotations view-change notifier. During onCreate this
 * instance registers itself as a listener on its own notifier. onCreateView keeps the root view,
 * and onViewCreated fires the notifier, which calls onViewChanged to look up every view, attach
 * four tab click handlers and finally call init(). onDestroyView drops all of these references
 * again, and the nested builder is how callers get an instance that runs these hooks.
 */
package com.mobile.mbank.launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PolicyFragmentZW_
    extends PolicyFragmentZW
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance: listeners registered while it is the current notifier are kept here
     * and called once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the view hierarchy. internalFindViewById searches only inside it, so it is null
     * before onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the old one. The
        // registration in init_, and any made in super.onCreate, attach here. Restoring the old
        // notifier at the end leaves the shared current notifier as it was before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view yet. The generic cast is
        // unchecked, so a type mismatch only surfaces as a ClassCastException at the casts in
        // onViewChanged.
        return ((contentView_ == null)?null:contentView_.<T> findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins, and frag_policy_zw is inflated only when super
        // returns null. attachToRoot is false because the fragment manager attaches the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_policy_zw, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old hierarchy be released while the fragment object
        // lives on. They are filled again by the next onViewChanged.
        contentView_ = null;
        rlTitle = null;
        tvTitleName = null;
        vStatusBar = null;
        textView = null;
        magicIndicator = null;
        rlRecommend = null;
        rlIconography = null;
        rlUnscramble = null;
        rlHotspot = null;
        tvRecommend = null;
        tvIconography = null;
        tvUnscramble = null;
        tvHotspot = null;
        viewRecommend = null;
        viewIconography = null;
        viewUnscramble = null;
        viewHotspot = null;
        listViewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while onViewChangedNotifier_ is the current notifier, which is only between the
        // two replaceNotifier calls in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the base class has already handled the view; this call then
        // triggers onViewChanged with this instance as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Use builder().build() rather than a plain constructor of the base class, otherwise the
     * binding in this subclass never happens.
     */
    public static PolicyFragmentZW_ .FragmentBuilder_ builder() {
        return new PolicyFragmentZW_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the inflated layout. Assigning the
        // wrong widget type throws at the cast.
        rlTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_title));
        tvTitleName = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        vStatusBar = ((View) hasViews.internalFindViewById(R.id.v_status_bar));
        textView = ((TextView) hasViews.internalFindViewById(R.id.text_test));
        magicIndicator = ((MagicIndicator) hasViews.internalFindViewById(R.id.policy_indicator));
        rlRecommend = ((RelativeLayout) hasViews.internalFindViewById(R.id.policy_rl_recommend));
        rlIconography = ((RelativeLayout) hasViews.internalFindViewById(R.id.policy_rl_iconography));
        rlUnscramble = ((RelativeLayout) hasViews.internalFindViewById(R.id.policy_rl_unscramble));
        rlHotspot = ((RelativeLayout) hasViews.internalFindViewById(R.id.policy_rl_hotspot));
        tvRecommend = ((TextView) hasViews.internalFindViewById(R.id.policy_tv_recommend));
        tvIconography = ((TextView) hasViews.internalFindViewById(R.id.policy_tv_iconography));
        tvUnscramble = ((TextView) hasViews.internalFindViewById(R.id.policy_tv_unscramble));
        tvHotspot = ((TextView) hasViews.internalFindViewById(R.id.policy_tv_hotspot));
        viewRecommend = ((View) hasViews.internalFindViewById(R.id.policy_view_recommend));
        viewIconography = ((View) hasViews.internalFindViewById(R.id.policy_view_iconography));
        viewUnscramble = ((View) hasViews.internalFindViewById(R.id.policy_view_unscramble));
        viewHotspot = ((View) hasViews.internalFindViewById(R.id.policy_view_hotspot));
        listViewPager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.list_view_pager));
        {
            // A listener is attached only when the row exists. Each of the four rows (recommend,
            // iconography, unscramble, hotspot) calls the base-class method of the same name.
            View view = hasViews.internalFindViewById(R.id.policy_rl_recommend);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PolicyFragmentZW_ .this.recommend();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.policy_rl_iconography);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PolicyFragmentZW_ .this.iconography();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.policy_rl_unscramble);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PolicyFragmentZW_ .this.unscramble();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.policy_rl_hotspot);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PolicyFragmentZW_ .this.hotspot();
                    }

                }
                );
            }
        }
        // Called last, after every field and click listener is set, so init() can rely on them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PolicyFragmentZW_ .FragmentBuilder_, PolicyFragmentZW>
    {


        @Override
        public PolicyFragmentZW build() {
            // Builds this subclass so the hooks above run, and passes on the argument bundle
            // collected by FragmentBuilder.
            PolicyFragmentZW_ fragment_ = new PolicyFragmentZW_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
