/*
 * Runs bank card recognition through the native BankCardAPI as one shared engine. After loadEngine
 * initializes the kernel, setOcrRect sets the preview region to search. processCameraData passes
 * each NV21 frame to the recognizer and turns the filled output arrays into a BankCardOcrInfo.
 * getCardInfo looks up issuer details for a card number by splitting a '$'-delimited reply. Each
 * frame call returns an info object, which is marked successful only when a non-empty number is
 * read and all four line flags equal 1.
 */
package com.valtavel.mocr.engine;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.valtavel.mocr.BankCardOcrEngine;
import com.valtavel.mocr.ui.CameraImageData;
import com.valtavel.mocr.ui.bankcard.BankCardInfo;
import com.valtavel.mocr.ui.bankcard.BankCardOcrInfo;

import kernal.bankcard.android.BankCardAPI;

class BankCardEngine extends AbstractEngine implements BankCardOcrEngine {
    /**
     * Single shared instance behind a private constructor, handed out by Engine.
     */
    static final BankCardEngine Instance = new BankCardEngine();

    private BankCardEngine() {
    }

    @Override
    protected int onLoadEngine() throws Exception {
        // Skipping init while loaded keeps a repeated loadEngine from initializing the kernel
        // twice; the native return code becomes the load result.
        if (!isLoaded()) {
            return api.WTInitCardKernal("", 0);
        }
        return 0;
    }

    @Override
    public void unloadEngine() {
        // The native kernel is released before the base class clears the loaded flag.
        api.WTUnInitCardKernal();
        super.unloadEngine();
    }

    private BankCardAPI api = new BankCardAPI();
    /**
     * Size of the warped line image: 400 by 80 gives 32000 ARGB pixels in pLineWarp.
     */
    private final static int resultBitmapOfW = 400;
    private final static int resultBitmapOfH = 80;

    //设置识别结果图像存储的路径
    @Override
    public boolean setResultImgPath(String imagePath) {
        // Stores no path and always reports false.
        return false;
    }

    //进行拍照图像的业务逻辑计算，返回计算结果
    @Override
    public BankCardOcrInfo processCameraData(CameraImageData imageData) {
        BankCardOcrInfo ocrInfo = new BankCardOcrInfo(imageData);
        // Without a loaded kernel the info is returned without calling the recognizer.
        if (!isLoaded()) {
            return ocrInfo;
        }

        // Buffers that the native call fills: four line flags, a rotation flag, the warped pixels,
        // and 30-character buffers for number and date.
        int[] lineFlag = new int[4];
        int[] bRotated = new int[1];
        int[] pLineWarp = new int[resultBitmapOfW * resultBitmapOfH];
        char[] recogval = new char[30];
        char[] recogdate = new char[30];

        // A return of 0 means recognized; recogval.length tells the native code the buffer
        // capacity.
        int sucessFlag = api.RecognizeNV21(imageData.data,
                imageData.width, imageData.height,
                lineFlag,
                recogval, recogval.length,
                bRotated,
                pLineWarp,
                recogdate);
        System.out.println("sucessFlag：" + sucessFlag);
        System.out.println("LineFlag0:" + lineFlag[0]);
        System.out.println("LineFlag1:" + lineFlag[1]);
        System.out.println("LineFlag2:" + lineFlag[2]);
        System.out.println("LineFlag3:" + lineFlag[3]);
        // Line flags are stored whatever the outcome, so callers can see partial detection.
        ocrInfo.setLineFlag(lineFlag);
        //成功
        if (sucessFlag == 0) {
            StringBuilder cardNo = new StringBuilder(30);
            // Zero characters are skipped rather than ending the loop, so non-zero characters
            // anywhere in the buffer are joined.
            for (int i = 0; i < recogval.length; i++) {
                if (recogval[i] != 0) {
                    cardNo.append(recogval[i]);
                }
            }
            ocrInfo.setCardNo(cardNo.toString());
            System.out.println("cardNo:" + cardNo.toString());

            //识别成功必要条件
            if (cardNo.length() != 0 &&
                    lineFlag[0] == 1 && lineFlag[1] == 1 && lineFlag[2] == 1 && lineFlag[3] == 1) {
                // The pixel array is read as a 400-wide, 80-high ARGB image.
                Bitmap resultBitmap = Bitmap.createBitmap(pLineWarp, resultBitmapOfW, resultBitmapOfH, Bitmap.Config.ARGB_8888);
                ocrInfo.setSuccess(true);
                ocrInfo.setResultImage(resultBitmap);
            }
        }
        return ocrInfo;
    }

    //设置过滤区域
    @Override
    public void setOcrRect(Rect rect, int preWidth, int preHeight) {
        //坐标依次为：left,top,right,bottom
        int[] borders = {rect.left, rect.top, rect.right, rect.bottom};
        // The region is passed with the preview size so the recognizer can place it within each
        // frame.
        api.WTSetROI(borders, preWidth, preHeight);
    }

    @Override
    public BankCardInfo getCardInfo(String cardNo) {
        BankCardInfo bankCardInfo = new BankCardInfo();
        // Spaces are removed before lookup; a null cardNo throws here.
        String info = api.GetBankInfo(cardNo.replace(" ", ""));
        // 以$分隔的各字段
        String[] results = new String[4];

        StringBuffer sb = new StringBuffer(info);

        // index marks where the next field starts. For "$Name$Code$Card$Type$" the 2nd '$' gives
        // "Name" (from position 1), then "Code", "Card" and "Type". If there are fewer than five
        // '$', the later fields stay null.
        int index = 0;
        int count = 0;
        for (int i = 0; i < sb.length(); i++) {
            if (sb.charAt(i) == '$') {
                count++;
                if (count == 2) {
                    // 获取银行名称
                    results[0] = sb.substring(1, i);
                    index = i + 1;
                } else if (count == 3) {
                    // 获取银行代码
                    results[1] = sb.substring(index, i);
                    index = i + 1;
                } else if (count == 4) {
                    // 获取银行卡名称
                    results[2] = sb.substring(index, i);
                    index = i + 1;
                } else if (count == 5) {
                    // 获取银行卡类型
                    results[3] = sb.substring(index, i);
                }
            }
        }

        bankCardInfo.setCardNo(cardNo);
        bankCardInfo.setBankName(results[0]);
        bankCardInfo.setBankCode(results[1]);
        bankCardInfo.setCardName(results[2]);
        bankCardInfo.setCardType(results[3]);

        return bankCardInfo;
    }
}
