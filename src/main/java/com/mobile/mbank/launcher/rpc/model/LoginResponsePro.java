/*
 * Login response pairing CommoResponseHeader with a UserBean as its body.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.UserBean;

public class LoginResponsePro {

    public CommoResponseHeader header;

    public UserBean body;

}
