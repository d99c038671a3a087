/*
 * Runs a full-screen camera screen that reads a bank card with the OCR engine and returns the
 * result to the activity that started it. The capture view reads only between onStart and onStop.
 * When it reports a card, sentToJs stops reading and builds a JSON object on a background
 * executor. The object holds the card number and the card image as a compressed string, optionally
 * watermarked using settings from the starting intent's "data" extra. It then sets RESULT_OK with
 * that object under "data" and finishes on the UI thread.
 */
package com.mobile.mbank.common.api.ocr.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.util.H5Utils;
import com.valtavel.mocr.EngineType;
import com.valtavel.mocr.HexMOcr;
import com.valtavel.mocr.ui.bankcard.BankCardCaptureView;
import com.valtavel.mocr.ui.bankcard.BankCardFoundEvent;
import com.valtavel.mocr.ui.bankcard.BankCardFoundListener;
import com.mobile.mbank.base.utils.StringUtils;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.R;

/**
 * 银行卡识别实现
 */
public class MocrBankCardActivity extends Activity {

    public static Intent dataIntent = null;
    private HexMOcr mOcr;
    private BankCardCaptureView bankCardCaptureView;
    private ImageButton cancel_iv; //返回按钮
    /**
     * Raw JSON from the starting intent's "data" extra, possibly null. It supplies the addWater
     * flag and the watermark settings.
     */
    private String jsonData;
    // 设置识别图片压缩大小
    public static int COMPRESS_SIZE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mOcr = new HexMOcr(this);
        // The bank-card engine loaded here is released in onDestroy through unloadAllEngine.
        mOcr.loadEngine(EngineType.Engine_BankCard);
        setContentView(R.layout.activity_bank_card);

        jsonData = getIntent().getStringExtra("data");

        bankCardCaptureView = (BankCardCaptureView)findViewById(R.id.captureView);
        // Each found card goes to sentToJs, which stops reading before the image work starts.
        bankCardCaptureView.addBankCardFoundEventListener(new BankCardFoundListener() {
            @Override
            public void onBankCardFound(BankCardFoundEvent evt) {
                sentToJs(evt);
            }
           
        });
        //返回按钮
        cancel_iv = (ImageButton)findViewById(R.id.cancel_iv);
        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation.sendKeyDownUpSync cannot run on the main thread, so the Back key
                // is injected from a new thread. The Back press then finishes the activity without
                // a result, so the caller gets RESULT_CANCELED.
                new Thread(){
                    @Override
                    public void run(){
                        try{
                            Instrumentation inst = new Instrumentation();
                             inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }
                        catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }
                }.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOcr.unloadAllEngine();
    }

    private void onReadBankCardEnd(BankCardFoundEvent evt){
        bankCardCaptureView.stopReadBankCard();
        dataIntent = new Intent();
        dataIntent.putExtra("ocrResult",evt.getOcrResult());
        dataIntent.putExtra("image", evt.getResultImage());
        dataIntent.putExtra("cardImageData", evt.getCardImageData());
        dataIntent.putExtra("BankCardNo",evt.getOcrResult().getCardNo());
        dataIntent.putExtra("BankCardName",evt.getOcrResult().getBankName());
        setResult(Activity.RESULT_OK,dataIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading runs only while the screen is visible, so coming back to it resumes scanning.
        bankCardCaptureView.startReadBankCard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bankCardCaptureView.stopReadBankCard();
    }

    private void sentToJs(final BankCardFoundEvent evt){
        bankCardCaptureView.stopReadBankCard();
        TaskScheduleService task = (TaskScheduleService) H5Utils
                .findServiceByInterface(TaskScheduleService.class.getName());
        // Compression, watermarking and encoding run on the URGENT executor, off the UI thread.
        task.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                final Intent mIntent = new Intent();
                // fastjson returns null for null text, so data can be null; the watermark check
                // below tests it.
                JSONObject data =  JSON.parseObject(jsonData);

                boolean isAddWater =false;
                // addWater defaults to false and is read only when the extra is non-empty.
                if(!StringUtils.emptyString(jsonData)){
                    isAddWater = H5Utils.getBoolean(data, "addWater", false);
                }

                String imgData = null;
                JSONObject jsonObject = new JSONObject();
                // isSuccessful carries the card number string, the same value as cardNumber.
                jsonObject.put("isSuccessful",evt.getOcrResult().getCardNo());
                Bitmap mResultBitmap =evt.getResultImage();
                if(mResultBitmap != null){
                    // The image is compressed to COMPRESS_SIZE-20, which is 280 with the default
                    // 300, before watermarking. The encoding below uses the full 300.
                    mResultBitmap = Utils.compressBitmap(mResultBitmap,COMPRESS_SIZE-20);
                    // 图片添加水印文本
                    if(isAddWater && data != null){
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setColor(Color.WHITE);
                        // The card number is drawn in white anti-aliased text at size 15, with the
                        // layout taken from data.
                        mResultBitmap = Utils.createWaterMaskTextToBitmap(MocrBankCardActivity.this,mResultBitmap,evt.getOcrResult().getCardNo(),
                                15,paint,5,0, 0, true,data);
                    }
                    // imgData stays null when the engine returns no result image, so cardImage is
                    // then null.
                    imgData = Utils.bitmap2String(mResultBitmap,COMPRESS_SIZE);
                    // The bitmap is recycled after encoding because only the string is returned.
                    mResultBitmap.recycle();
                }

                jsonObject.put("cardNumber",evt.getOcrResult().getCardNo());
                jsonObject.put("cardImage",imgData);

                // The fastjson JSONObject goes in as a Serializable extra under "data".
                mIntent.putExtra("data",jsonObject);
                // setResult and finish run back on the UI thread once the background work is done.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(Activity.RESULT_OK,mIntent);
                        finish();
                    }
                });
            }
        });
    }

}
