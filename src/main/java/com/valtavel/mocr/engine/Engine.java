/*
 * Hands out shared singleton engines: createEngine picks one by EngineType and throws
 * IllegalArgumentException for any other type.
 */
package com.valtavel.mocr.engine;

import com.valtavel.mocr.BankCardOcrEngine;
import com.valtavel.mocr.EngineType;
import com.valtavel.mocr.HexOcrEngine;
import com.valtavel.mocr.IdCardOcrEngine;

public class Engine {
    public static HexOcrEngine createEngine(EngineType engineType) {

        // A null engineType throws NullPointerException from the switch.
        switch (engineType) {
            case Engine_IdCard:
                return getIdCardEngine();

            case Engine_BankCard:
                return getBankCardEngine();

            default:
                throw new IllegalArgumentException("engineType:" + engineType);
        }
    }

    /**
     * Every call returns the same object, so load state is shared by all callers.
     */
    public static BankCardOcrEngine getBankCardEngine() {
        return BankCardEngine.Instance;
    }

    public static IdCardOcrEngine getIdCardEngine() {
        return IdCardEngine.Instance;
    }
}
