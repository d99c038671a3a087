package com.mobile.mbank.common.api.scan.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.mobile.mbank.common.api.scan.ui.ScanType;

import java.util.EnumSet;
import java.util.Set;

/**
 * Joins the scan screen to the scan service: registers an engine for each scan type with the
 * result callback the screen makes for it, switches scanning and the scan type, and beeps on a
 * result.
 */
public class ScanHandler {

    public interface ScanResultCallbackProducer {
        /**
         * The callback for a result of scanType; null when the screen takes no such results.
         */
        BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType);
    }

    private BQCScanService bqcScanService;
    private Context context;
    private ScanResultCallbackProducer producer;
    private final Set<ScanType> registered = EnumSet.noneOf(ScanType.class);
    private ToneGenerator toneGenerator;

    public void setBqcScanService(BQCScanService bqcScanService) {
        this.bqcScanService = bqcScanService;
    }

    public void setContext(Context context, ScanResultCallbackProducer producer) {
        this.context = context;
        this.producer = producer;
    }

    public void removeContext() {
        context = null;
        producer = null;
    }

    /**
     * Registers the MA engine for each scan type the producer has a callback for. With reRegister
     * false, a type registered before keeps its engine.
     */
    public void registerAllEngine(boolean reRegister) {
        if (bqcScanService == null || producer == null) {
            return;
        }
        MaScanEngineService maScanEngineService = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(MaScanEngineService.class.getName());
        for (ScanType type : ScanType.values()) {
            if (!reRegister && registered.contains(type)) {
                continue;
            }
            BQCScanEngine.EngineCallback callback = producer.makeScanResultCallback(type);
            if (callback != null && bqcScanService.regScanEngine(type.toBqcScanType(),
                    maScanEngineService.getEngineClazz(), callback)) {
                registered.add(type);
            }
        }
    }

    public void setScanType(ScanType scanType) {
        if (bqcScanService != null) {
            bqcScanService.setScanType(scanType.toBqcScanType());
        }
    }

    public void enableScan() {
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(true);
        }
    }

    public void disableScan() {
        if (bqcScanService != null) {
            bqcScanService.setScanEnable(false);
        }
    }

    /**
     * A short beep, unless the phone is silent or vibrating.
     */
    public void shootSound() {
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null || audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    /**
     * Releases the sound while the screen is away.
     */
    public void reset() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * Releases the sound and removes the engines from the scan service.
     */
    public void destroy() {
        reset();
        if (bqcScanService != null) {
            bqcScanService.unregAllEngine();
        }
        registered.clear();
    }
}
