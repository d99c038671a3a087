package com.megvii.meglive_sdk.volley.buffer;

import java.io.Serializable;

public final class CharArrayBuffer implements Serializable {
    private char[] buffer;
    private int length;

    public CharArrayBuffer(int i) {
        Args.check(i, "Buffer capacity");
        this.buffer = new char[i];
    }

    private void expand(int i) {
        // Grows to at least double the capacity, so repeated appends rarely copy. For example, 16
        // chars needing 20 becomes 32.
        char[] obj = new char[Math.max(this.buffer.length << 1, i)];
        System.arraycopy(this.buffer, 0, obj, 0, this.length);
        this.buffer = obj;
    }

    public void append(String str) {
        if (str == null) {
            // A null string is written as the four characters "null".
            str = "null";
        }
        int length = str.length();
        int i = this.length + length;
        if (i > this.buffer.length) {
            expand(i);
        }
        str.getChars(0, length, this.buffer, this.length);
        this.length = i;
    }

    public void append(char c) {
        int i = this.length + 1;
        if (i > this.buffer.length) {
            expand(i);
        }
        this.buffer[this.length] = c;
        this.length = i;
    }

    public void clear() {
        this.length = 0;
    }

    public void ensureCapacity(int i) {
        // i counts extra chars beyond the current length. Zero or negative asks for nothing.
        if (i > 0 && i > this.buffer.length - this.length) {
            expand(this.length + i);
        }
    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.length);
    }
}
