/*
 * Accumulates characters in a growable char array, where length counts the used prefix and the
 * array's size is the capacity. Each append grows the array through expand when needed, and
 * toString copies out only the used prefix.
 */
package com.megvii.meglive_sdk.volley.buffer;

import java.io.Serializable;

public final class CharArrayBuffer implements Serializable {
    private char[] buffer;
    private int length;

    public CharArrayBuffer(int capacity) {
        Args.check(capacity, "Buffer capacity");
        this.buffer = new char[capacity];
    }

    private void expand(int minCapacity) {
        // Doubles the capacity, or jumps to minCapacity when doubling falls short: capacity 4
        // holding 3 chars plus a 6-char string gives max(8, 9) = 9.
        char[] newBuffer = new char[Math.max(this.buffer.length << 1, minCapacity)];
        System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
        this.buffer = newBuffer;
    }

    public void append(String str) {
        if (str == null) {
            // A null string is stored as the four characters of "null".
            str = "null";
        }
        int length = str.length();
        int newLength = this.length + length;
        if (newLength > this.buffer.length) {
            expand(newLength);
        }
        str.getChars(0, length, this.buffer, this.length);
        this.length = newLength;
    }

    public void append(char c) {
        int newLength = this.length + 1;
        if (newLength > this.buffer.length) {
            expand(newLength);
        }
        this.buffer[this.length] = c;
        this.length = newLength;
    }

    public void clear() {
        // Keeps the array and its capacity, so later appends overwrite the old chars.
        this.length = 0;
    }

    public void ensureCapacity(int required) {
        // required counts extra chars beyond the current length. Zero or negative asks for nothing.
        if (required > 0 && required > this.buffer.length - this.length) {
            expand(this.length + required);
        }
    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.length);
    }
}
