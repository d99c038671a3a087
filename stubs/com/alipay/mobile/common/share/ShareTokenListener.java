// Stand-in for the mPaaS share component's ShareTokenListener: a listener type ShareService passes through; the project never calls it.
package com.alipay.mobile.common.share;

public interface ShareTokenListener {
}
