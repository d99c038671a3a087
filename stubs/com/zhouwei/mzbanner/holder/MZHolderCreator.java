// Stand-in for the MZBannerView library's MZHolderCreator (com.zhouwei.mzbanner, not on Maven Central): makes the holder of each banner page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
