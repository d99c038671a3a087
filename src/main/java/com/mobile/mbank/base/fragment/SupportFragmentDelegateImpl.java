/*
 * Replaces the fragment delegate's background hook with an empty method, so fragments using this
 * delegate keep whatever background their own layouts set.
 */
package com.mobile.mbank.base.fragment;

import android.view.View;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 描述:不为Fragment设置默认背景
 */
public class SupportFragmentDelegateImpl extends SupportFragmentDelegate {

    public SupportFragmentDelegateImpl(ISupportFragment support) {
        super(support);
    }

    @Override
    public void setBackground(View view) {
    }
}
