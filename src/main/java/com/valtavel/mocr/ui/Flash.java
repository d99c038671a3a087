/*
 * Enumerates three camera flash modes: on, off and automatic.
 */
package com.valtavel.mocr.ui;

public enum Flash {
    ON,
    OFF,
    AUTO
}
