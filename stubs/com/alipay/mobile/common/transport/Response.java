// Stand-in for the mPaaS framework's transport Response (the host program's network layer): marks a download the server answered with success.
package com.alipay.mobile.common.transport;

public class Response {
}
