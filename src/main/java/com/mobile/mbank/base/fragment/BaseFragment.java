package com.mobile.mbank.base.fragment;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment基类: a fragment set with setFragmentAnimator plays its enter animation when added or
 * shown and its exit animation when removed or hidden.
 */
public abstract class BaseFragment extends Fragment {

    private FragmentAnimator mFragmentAnimator;

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (mFragmentAnimator == null) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        int anim = enter ? mFragmentAnimator.getEnter() : mFragmentAnimator.getExit();
        return anim == 0 ? null : AnimationUtils.loadAnimation(getActivity(), anim);
    }
}
