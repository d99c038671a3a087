// Stand-in for the kernal OCR SDK's IDCardAPI (a native ID card recogniser): it starts, takes images and finds no card in them.
package kernal.idcard.android;

import android.telephony.TelephonyManager;

import com.kernal.lisence.DeviceFP;

public class IDCardAPI {
    private static final int NO_CARD = -1;

    /**
     * 0: started.
     */
    public int InitIDCard(String devCode, int type, String dataPath, TelephonyManager telephony, DeviceFP deviceFP) {
        return 0;
    }

    public void FreeIDCard() {
    }

    public String GetVersionInfo() {
        return "";
    }

    public int SetParameter(int key, int value) {
        return 0;
    }

    public int SetProcessType(int type, int value) {
        return 0;
    }

    public int SetROI(int left, int top, int right, int bottom) {
        return 0;
    }

    public int SetIDCardID(int mainId, int[] subIds) {
        return 0;
    }

    public int AddIDCardID(int mainId, int[] subIds) {
        return 0;
    }

    public int LoadImageToMemory(String path, int type) {
        return 0;
    }

    public int LoadBufferImageEx(byte[] data, int width, int height, int bitCount, int type) {
        return 0;
    }

    public int ConfirmSideLineEx(int type) {
        return 0;
    }

    public int CheckPicIsClearEx() {
        return 0;
    }

    /**
     * The recognised card's type code (2 front, 3 back ...), or negative: no card.
     */
    public int RecogIDCard() {
        return NO_CARD;
    }

    public String GetFieldName(int index) {
        return null;
    }

    public String GetRecogResult(int index) {
        return null;
    }
}
