/*
 * Factory that wraps a given Source in a new LRequest each time a permission request is created.
 */
package com.mobile.mbank.base.permission.runtime;

import com.mobile.mbank.base.permission.source.Source;

public class LRequestFactory implements Runtime.PermissionRequestFactory {
    @Override
    public PermissionRequest create(Source source) {
        return new LRequest(source);
    }
}
