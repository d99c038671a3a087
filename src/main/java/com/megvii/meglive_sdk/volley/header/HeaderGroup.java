/*
 * Keeps headers in insertion order, ignoring null ones, and returns them as a new array on each
 * request.
 */
package com.megvii.meglive_sdk.volley.header;

import com.megvii.meglive_sdk.volley.http.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeaderGroup implements Serializable, Cloneable {
    private final List<Header> headers = new ArrayList<>(16);

    public void addHeader(Header header) {
        if (header != null) {
            this.headers.add(header);
        }
    }

    public Header[] getHeaders() {
        return this.headers.toArray(new Header[this.headers.size()]);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares this group's headers list.
        return super.clone();
    }

    @Override
    public String toString() {
        return this.headers.toString();
    }
}
