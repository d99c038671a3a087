// Stand-in for the kernal OCR SDK's BankCardAPI (a native bank card recogniser): it starts, takes frames and finds no card in them.
package kernal.bankcard.android;

public class BankCardAPI {
    private static final int NO_CARD = -1;

    /**
     * 0: started.
     */
    public int WTInitCardKernal(String devCode, int type) {
        return 0;
    }

    public void WTUnInitCardKernal() {
    }

    public void WTSetROI(int[] borders, int width, int height) {
    }

    /**
     * 0 with the number in recogval and all four lineFlag edges 1 when a card is read; the stand-in
     * finds no edge and no card.
     */
    public int RecognizeNV21(byte[] data, int width, int height, int[] lineFlag, char[] recogval, int length,
                             int[] bRotated, int[] pLineWarp, char[] recogdate) {
        return NO_CARD;
    }

    /**
     * "$bank$code$card name$card type$" for a card number; empty, as the stand-in has no bank table.
     */
    public String GetBankInfo(String cardNo) {
        return "";
    }
}
