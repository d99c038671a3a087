package com.mobile.mbank.base.permission.runtime;

import com.mobile.mbank.base.permission.source.Source;

/**
 * Before Android 6 a permission is granted at install when the manifest asks for it, so start
 * only checks and reports, as MRequest does once the user has answered: onGranted with all
 * permissions, or onDenied with the missing ones. There is nothing to explain: the user is never
 * asked.
 */
class LRequest extends MRequest {

    LRequest(Source source) {
        super(source);
    }

    @Override
    public void start() {
        onRequestResult();
    }
}
