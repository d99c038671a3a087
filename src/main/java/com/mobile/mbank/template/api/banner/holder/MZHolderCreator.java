/*
 * Factory the banner calls to get page holders of type VH.
 */
package com.mobile.mbank.template.api.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
