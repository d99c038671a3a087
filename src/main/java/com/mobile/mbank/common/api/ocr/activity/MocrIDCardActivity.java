/*
 * Runs a full-screen, two-step ID card capture. The capture view scans continuously, and each
 * recognition event goes to onReadIdCardEnd, where the num field acts as a small state machine.
 * The first accepted event must be a front side with both a name and an ID number; these values
 * and a Base64 front image are kept in fields. A later non-front event supplies the validity
 * period and the back image. Everything is then packed into JSON, sent through the bridge context
 * held by AppCache, and the activity finishes.
 */
package com.mobile.mbank.common.api.ocr.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.valtavel.mocr.EngineType;
import com.valtavel.mocr.FormType;
import com.valtavel.mocr.HexMOcr;
import com.valtavel.mocr.ui.idcard.IdCardCaptureView;
import com.valtavel.mocr.ui.idcard.IdCardFoundEvent;
import com.valtavel.mocr.ui.idcard.IdCardFoundListener;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.view.LPButtonView;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class MocrIDCardActivity extends Activity
{
    private static int COMPRESS_SIZE = 300;//图片转base64时的压缩大小
    private HexMOcr mOcr;
    private IdCardCaptureView idCardCaptureView;
    private LPButtonView ensureBtn;
    private String mTitle;
    private ImageButton cancel_iv;
    private boolean isFxjc;
    private boolean addWater;
    private Bundle mBundle;
    private JSONObject waterData;
    private List<String> mKeys = new ArrayList<String>();
    private JSONObject TD_Data = null;
    /**
     * Scan state: 0 while waiting for a usable front side, 1 once the front is captured and the
     * back is awaited.
     */
    private int num = 0;
    /**
     * name, certNo and mResFrontStr are filled in state 0 and read only when the back side
     * completes the result.
     */
    String name = null;
    String certNo = null;
    String mResFrontStr = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mOcr = new HexMOcr(this);
        // Released by unloadAllEngine in onDestroy.
        mOcr.loadEngine(EngineType.Engine_IdCard);

        setContentView(R.layout.idcard_capture);

        idCardCaptureView = (IdCardCaptureView) findViewById(R.id.idcardCaptureView);
        idCardCaptureView.setShowCampImageButton(false);
        cancel_iv = (ImageButton)findViewById(R.id.cancel_iv);
        cancel_iv.setOnClickListener(new View.OnClickListener() {
            /**
             * 模拟返回键*
             */
            public void onClick(final View v) {

                // The synthetic back press runs on a new thread because Instrumentation's
                // synchronous key injection cannot run on the main thread. The event then passes
                // through onKeyDown like a real back press.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                        }
                    }

                }.start();
            }
        });
        this.getPackageName();
        idCardCaptureView.setmContinueScan(true);//设置连续扫描,false为单次扫描
        // 添加事件
        idCardCaptureView.addIdCardFoundEventListener(new IdCardFoundListener() {
            // In continuous mode, every recognition result arrives here, front and back alike.
            public void onIdCardFound(IdCardFoundEvent evt) {
                onReadIdCardEnd(evt);
            }
        });

        idCardCaptureView.setTips("请将身份证正面放在识别框内");
        // The view is told to expect the front side first, matching state 0 of onReadIdCardEnd.
        idCardCaptureView.setFormType(FormType.IdCard2_Front);

        initData();
    }

    /**
     * With no extras, isFxjc and addWater stay false and waterData stays null, so images carry no
     * watermark and the result is sent in wrapped form.
     */
    private void initData() {
        mBundle = getIntent().getExtras();
        if(mBundle != null){
            isFxjc = mBundle.getBoolean("isFxjc", false);
            addWater = mBundle.getBoolean("addWater",false);
            String waterDataStr = mBundle.getString("waterData");
            // Parsed only when present, so a missing or empty string leaves waterData null.
            if(!TextUtils.isEmpty(waterDataStr))
                waterData = JSONObject.parseObject(waterDataStr);
            mTitle = mBundle.getString("title");//pagetitle
            if(TextUtils.isEmpty(mTitle))  mTitle ="扫描身份证";
            String TD_DataStr = mBundle.getString("TD_Data");
            if(!TextUtils.isEmpty(TD_DataStr))
                TD_Data = JSONObject.parseObject(TD_DataStr);
            String[] mStringArray = mBundle.getStringArray("key");
            if(mStringArray != null && mStringArray.length > 0){
                for(int i=0;i<mStringArray.length;i++){
                    mKeys.add(mStringArray[i]);
                }
            }
        }
    }

    /**
     * Only the first back key event (repeat count 0) is checked. When the capture view reports it
     * cannot go back, the press is consumed and the activity stays open.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(!idCardCaptureView.canBack()){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 读卡结束
     *
     * @param evt 身份证正反面数据
     */
    private void onReadIdCardEnd(IdCardFoundEvent evt) {
        // Example: a front scan with name and number moves num from 0 to 1, and further front
        // scans are then ignored. A back scan resets num to 0, sends the result and finishes.
        if(num == 0)
        {
            // num is set to 1 up front and put back to 0 on each early return, so a rejected event
            // leaves the activity waiting for a front side again.
            num = 1;
            if (evt.getOcrResult().getFormType() == FormType.IdCard2_Front) {
                name = (String) evt.getOcrResult().getCardInfo().get("姓名");
                certNo = (String) evt.getOcrResult().getCardInfo().get("公民身份号码");
                // A front result missing either field is discarded, and no front image is stored.
                if(name == null || name.isEmpty() || certNo == null || certNo.isEmpty())
                {
                    num =0;
                    return;
                }
            } else {
                num = 0;
                return;
            }
            Bitmap bmp;
            String imagePath = evt.getOcrResult().getCardImage();
            // The cropped image file is preferred; the event's raw image bytes are used only when
            // no path is given. If neither yields a bitmap, mResFrontStr keeps its earlier value.
            if (imagePath != null && !"".equals(imagePath)) {
                bmp = loadImageFromFile(imagePath);
                if (bmp != null) {
                    bmp= bitmapAddWater(bmp, false);
                    mResFrontStr = Utils.bitmap2String(bmp, COMPRESS_SIZE);// base64数据
                }
            } else {
                byte[] data = evt.getCardImageData();
                if (data != null) {
                    bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bmp != null) {
                        bmp = bitmapAddWater(bmp, false);
                        mResFrontStr = Utils.bitmap2String(bmp, COMPRESS_SIZE);// base64数据
                    }
                }
            }


        }
        else if(num == 1){
            // Front results that arrive while the back is awaited are ignored without changing
            // state.
            if (evt.getOcrResult().getFormType() == FormType.IdCard2_Front) {
                return;
            }
            // Reset before the result is built, so any later event would start again from the
            // front side.
            num = 0;
            String validity = (String) evt.getOcrResult().getCardInfo().get("有效期限");
            JSONObject outJson = new JSONObject();

            Bitmap bmp;
            // Stays empty when neither the image file nor the raw bytes decode to a bitmap.
            String imgstr = "";
            // 拿到裁剪后的图片数据
            String imagePath = evt.getOcrResult().getCardImage();
            if (imagePath != null && !"".equals(imagePath)) {
                bmp = loadImageFromFile(imagePath);
                if (bmp != null) {
                    bmp= bitmapAddWater(bmp, false);
                    imgstr = Utils.bitmap2String(bmp, COMPRESS_SIZE);// base64数据

                }

            } else {
                byte[] data = evt.getCardImageData();

                if (data != null) {
                    bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                    if (bmp != null) {
                        bmp = bitmapAddWater(bmp, false);
                        imgstr = Utils.bitmap2String(bmp, COMPRESS_SIZE);// base64数据
                    }
                }
            }
            outJson.put("validity",validity);
            outJson.put("certName",name);
            outJson.put("certNo",certNo);
            outJson.put("IDCardBackImage",imgstr);
            outJson.put("IDCardFrontImage",mResFrontStr);
            JSONObject outJson01 = new JSONObject();
            // The wrapped form nests the whole result as a JSON string under isSuccessful.
            outJson01.put("isSuccessful",outJson.toJSONString());
            H5BridgeContext mBridgeContext = AppCache.getInstance().getH5BridgeContext();
            if (mBridgeContext != null) {
                // isFxjc selects the flat result object; otherwise the wrapped one is sent. With
                // no bridge context nothing is sent, but the activity still finishes.
                if(isFxjc){
                    mBridgeContext.sendBridgeResult(outJson);
                }else{
                    mBridgeContext.sendBridgeResult(outJson01);
                }

            }
            finish();
        }
    }

    /**
     * Returns the input unchanged when addWater is false. Otherwise it delegates to
     * Utils.createWaterMaskTextToBitmap with a white anti-aliased paint and the waterData parsed
     * from the extras. Every caller here passes false for isPortrait.
     */
    private Bitmap bitmapAddWater(Bitmap bitmap,boolean isPortrait){
        if(addWater){//配置是否添加水印
            Paint waterPaint = new Paint();
            waterPaint.setAntiAlias(true);
            waterPaint.setColor(Color.WHITE);
            bitmap = Utils.createWaterMaskTextToBitmap(this,bitmap,"",15,waterPaint,5,0,0,isPortrait,waterData);
        }
        return bitmap;
    }
    /**
     * Returns null when the file cannot be opened or decoded. The stream is closed in finally, and
     * an error while closing is only printed.
     */
    public static Bitmap loadImageFromFile(String aImagefilePath) {
        FileInputStream in = null;
        Bitmap bitmap = null;
        try {
            in = new FileInputStream(aImagefilePath);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return bitmap;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine loaded in onCreate once the activity is torn down.
        mOcr.unloadAllEngine();
    }

}
