package com.megvii.meglive_sdk.volley.buffer;

final class Args {

    /**
     * Throws IllegalArgumentException when value is negative; name says what it is.
     */
    static void check(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " may not be negative");
        }
    }
}
