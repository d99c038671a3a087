/*
 * Engine kinds; HexMOcr uses each ordinal as a slot in its engine array.
 */
package com.valtavel.mocr;

public enum EngineType {
    Engine_IdCard,
    Engine_BankCard;
}
