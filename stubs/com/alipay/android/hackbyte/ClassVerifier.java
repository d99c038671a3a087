// Stand-in for the mPaaS framework's ClassVerifier (the host program): an empty class that generated R classes name.
package com.alipay.android.hackbyte;

public class ClassVerifier {
}
