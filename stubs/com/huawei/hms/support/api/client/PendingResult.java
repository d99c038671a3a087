// Stand-in for Huawei HMS's PendingResult: the answer of an HMS call, waited for.
package com.huawei.hms.support.api.client;

public interface PendingResult<T> {
    T await();
}
