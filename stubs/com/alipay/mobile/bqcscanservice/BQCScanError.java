// Stand-in for the mPaaS scan service's BQCScanError: what BQCScanCallback.onError reports (the camera could not be used).
package com.alipay.mobile.bqcscanservice;

public class BQCScanError {
}
