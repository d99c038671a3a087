// Stand-in for the intsig card recognition SDK's CCREngine: the type of the bank card result its scan screen returns.
package com.intsig.ccrengine;

import java.io.Serializable;

public class CCREngine {

    /**
     * A read bank card, returned under the extra "EXTRA_KEY_RESULT".
     */
    public static class ResultData implements Serializable {
        private String cardNumber;
        private String cardInsName;
        private String cardInsId;
        private String bankCardType;
        private String creditCardType;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardInsName() {
            return cardInsName;
        }

        public String getCardInsId() {
            return cardInsId;
        }

        public String getBankCardType() {
            return bankCardType;
        }

        public String getCreditCardType() {
            return creditCardType;
        }
    }
}
