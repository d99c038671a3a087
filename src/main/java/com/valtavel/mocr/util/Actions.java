/*
 * Groups callback interfaces that take zero to three typed arguments and return nothing.
 */
package com.valtavel.mocr.util;

public abstract class Actions {
    public static interface Action {
        void call();
    }
    public static interface Action1<T> {
        void call(T v);
    }
    public static interface Action2<T1, T2> {
        void call(T1 v1, T2 v2);
    }
    public static interface Action3<T1, T2, T3> {
        void call(T1 v1, T2 v2, T3 v3);
    }
}
