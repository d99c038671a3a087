// Stand-in for the Megvii SDK's HTTP Header (type only: the tree's HeaderGroup holds them).
package com.megvii.meglive_sdk.volley.http;

public interface Header {
}
