/*
 * Serves three bridge actions from H5 pages: picking a photo from the album or camera and
 * returning it as Base64, and opening native screens to choose a bank or a city and province for
 * an account address. handleEvent stores the calling activity and bridge context in fields and
 * starts a native screen with startActivityForResult. The answer arrives later in onGetResult,
 * which receives it because onInitialize registered this plugin with H5ActivityResultManager.
 * Photo requests first pass a camera-and-storage permission check, then jump opens the album or
 * camera, and imgCompress compresses, encodes and sends the image. Replies go back through the
 * stored bridge context as JSON, either errorCode, describe and picDataStr, or the chosen bank or
 * address fields.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.banklist.BankListBodyBean;
import com.mobile.mbank.launcher.banklist.SearchBankListActivity_;
import com.mobile.mbank.launcher.constant.ActivityRequestCode;
import com.mobile.mbank.launcher.outlets.BankingOutletsBodyBean;
import com.mobile.mbank.launcher.outlets.SearchBankingOutletsActivity_;
import com.mobile.mbank.launcher.utils.AlbumPathUtils;
import com.mobile.mbank.launcher.utils.Compressor;
import com.mobile.mbank.launcher.utils.ImageFileUtils;
import com.mobile.mbank.launcher.utils.ImageToBase64Util;
import com.mobile.mbank.launcher.utils.PermissionsUtil;
import com.mobile.mbank.launcher.utils.PopupWIndowSelectPhotoListen;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.widget.popupwindow.CustomPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册或者相机选择图片的插件
 */
public class H5SelectPhotoViewApiPlugin extends H5SimplePlugin implements OnH5ActivityResult {


    /**
     * Activity of the most recent event. Later callbacks use it for dialogs, toasts, path lookup
     * and compression, so a newer event replaces the activity an earlier request will use.
     */
    private H5BaseActivity activity;
    /**
     * Bridge context of the most recent event. Every reply, success or error, is sent through it,
     * so it must still belong to the waiting page when onGetResult runs.
     */
    private H5BridgeContext bridgeContext;
    /**
     * File the camera writes into. jump sets it before the camera starts and onGetResult reads it
     * back, so it must survive between the two calls.
     */
    private File mTmpFile;
    /**
     * Base64 images for the current pick. It is created lazily and cleared on each camera or album
     * result, so at most one image is added before it is sent.
     */
    private List<String> mImglist;
    /**
     * Actions this plugin listens for. The constructor fills it and onPrepare hands it to the
     * event filter.
     */
    private List<String> eventList = new ArrayList<>();

    /**
     * Holds the same three action names that getConfig declares, so the filter and the bundle
     * configuration agree.
     */
    public H5SelectPhotoViewApiPlugin() {
        eventList.add("getNativePhoto");
        eventList.add("getBankList");
        eventList.add("getAccountAddress");
    }

    /**
     * Describes the plugin for registration: page scope and the same three events as eventList.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5SelectPhotoViewApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("getNativePhoto");
        config.setEvents("getBankList");
        config.setEvents("getAccountAddress");
        return config;
    }

    /**
     * Saves the activity and bridge context before dispatching, because the reply comes back later
     * through onGetResult. Returns true for every action, and unknown actions do nothing. The cast
     * to H5BaseActivity is what the later startActivityForResult and requestPermissions calls rely
     * on.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        activity = (H5BaseActivity) event.getActivity();
        this.bridgeContext = bridgeContext;
        switch (event.getAction()) {
            case "getNativePhoto":
                showDialog(activity);
                break;
            case "getBankList":
                jumpToSearchBankListActivity(activity);
                break;
            case "getAccountAddress":
                jumpToSearchBankAccountListActivity(activity);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    /**
     * 自定义弹框
     *
     * @param activity
     */
    public void showDialog(final H5BaseActivity activity) {
        // Nothing is shown when the activity is null. The popup calls back with flag 0 for the
        // album and 1 for the camera, the same values jump switches on.
        if (activity != null) {
            CustomPopupWindow customPopupWindow = new CustomPopupWindow();
            customPopupWindow.createSelectPhotoPopupWindow(activity, new PopupWIndowSelectPhotoListen() {
                @Override
                public void jumpToAlbum() {
                    //跳转到相册
                    doCheckPermission(activity, 0);
                }

                @Override
                public void jumpToSysCamera() {
                    //跳转到相机
                    doCheckPermission(activity, 1);
                }
            });
        }
    }


    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        // This registration is what routes activity results to onGetResult. onRelease removes it,
        // so a released plugin no longer receives them.
        H5ActivityResultManager.getInstance().put(this);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
    }

    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        // Only the camera and album codes reset the image list; bank and address results leave it
        // as it is.
        if (requestCode == ActivityRequestCode.REQUESTCAMERACODE || requestCode == ActivityRequestCode.REQUESTALBUMCODE) {
            if (mImglist == null) {
                mImglist = new ArrayList<>();
            }
            //点击一次，清空一次
            mImglist.clear();
        }
        String picPath = null;
        switch (requestCode) {
            case ActivityRequestCode.REQUESTCAMERACODE://拍照
                // A cancelled capture or a missing temp file sends nothing back to the page.
                if (mTmpFile != null && resultCode == Activity.RESULT_OK) {
                    picPath = mTmpFile.getAbsolutePath();
                    imgCompress(picPath);
                }
                break;
            case ActivityRequestCode.REQUESTALBUMCODE://相册
                if (data != null) {
                    Uri originalUri = data.getData();
                    if (originalUri != null) {
                        // If the URI cannot be turned into a file path, no reply is sent.
                        picPath = AlbumPathUtils.getAbsolutePath(activity, originalUri);//获取到原图的绝对路径
                        if (picPath != null) {
                            imgCompress(picPath);
                        }
                    }
                }
                break;
            case ActivityRequestCode.REQUESTBANKLISTCODE://银行列表
                if (data != null) {
                    // The bank picker returns the chosen bank under the extra "bankinfo". The
                    // matching combinationJson overload copies its fields into JSON.
                    BankListBodyBean.NewBankListBean newBankListBean = data.getParcelableExtra("bankinfo");
                    if (newBankListBean != null) {
                        JSONObject newBankListJson = combinationJson(newBankListBean);
                        if (bridgeContext != null && newBankListJson != null) {
                            bridgeContext.sendBridgeResult(newBankListJson);
                        }
                    }
                }
                break;
            case ActivityRequestCode.REQUESTACCOUNTADDRESS://开户地址
                if (data != null) {
                    // A value of 1 for "clear" sends the page a null result and stops. Any other
                    // value, including the default 0, goes on to read the chosen location.
                    int clear = data.getIntExtra("clear", 0);
                    if (clear == 1) {
                        if (bridgeContext != null) {
                            bridgeContext.sendBridgeResult(null);
                        }
                        return;
                    }
                    BankingOutletsBodyBean.CityAndProvinceBean cityAndProvinceBean = data.getParcelableExtra("bankOutletsInfo");
                    if (cityAndProvinceBean != null) {
                        JSONObject accountJson = combinationJson(cityAndProvinceBean);
                        if (bridgeContext != null && accountJson != null) {
                            bridgeContext.sendBridgeResult(accountJson);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    //检测权限
    private void doCheckPermission(H5BaseActivity activity, int flag) {
        // Both storage and camera permissions are required for either choice, so picking from the
        // album also needs the camera. When both are granted, jump runs at once; otherwise
        // requestPermission decides.
        if (activity != null) {
            boolean hasSdcardPermission = false;
            boolean hasCameraPermission = false;

            PackageManager packageManager = activity.getPackageManager();
            int permission = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName());
            if (permission == PackageManager.PERMISSION_GRANTED) {
                hasSdcardPermission = true;
            }
            int permission1 = packageManager.checkPermission(Manifest.permission.CAMERA, activity.getPackageName());
            if (permission1 == PackageManager.PERMISSION_GRANTED) {
                hasCameraPermission = true;
            }
            if (hasSdcardPermission && hasCameraPermission) {
                jump(activity, flag);
            } else {
                requestPermission(activity, flag);
            }
        }
    }

    //请求权限
    private void requestPermission(final H5BaseActivity activity, final int flag) {
        if (activity != null) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Below API 23 permissions are not asked for at runtime, so a missing one is only
            // reported. Camera is checked first, then storage, and each failure shows a tip and
            // sends errorCode "1".
            if (Build.VERSION.SDK_INT < 23) {
                int CameraPermission = PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.CAMERA);
                if (CameraPermission != PackageManager.PERMISSION_GRANTED) {
                    showPermissionTips(R.string.h5_no_camera_permissions);
                    bridgeContext.sendBridgeResult(combinationJson(null, "Camera权限未授与",  "1"));
                    return;
                }
                int permission = PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    showPermissionTips(R.string.h5_no_write_storage_permissions);
                    bridgeContext.sendBridgeResult(combinationJson(null, "存储权限未授与",  "1"));
                    return;
                }
                jump(activity, flag);
            } else {
                int CameraPermission = PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.CAMERA);
                int permission = PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // If both are already granted, the system prompt is skipped.
                if (CameraPermission == PackageManager.PERMISSION_GRANTED && permission == PackageManager.PERMISSION_GRANTED) {
                    jump(activity, flag);
                    return;
                }
                // Request code 0 must match the check in the callback below; changing one without
                // the other leaves the photo flow waiting.
                activity.requestPermissions(permissions, 0, new RequestPermissionsResultCallback() {

                    @Override
                    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] ints) {
                        // Other request codes and null arrays are ignored, and nothing is sent
                        // back in that case.
                        if (0 == requestCode && null != permissions && null != ints) {
                            // The first denied permission, checked in the order returned, shows
                            // its tip, sends errorCode "1" and stops. If the arrays are empty, the
                            // loop is skipped and the flow goes on to jump.
                            for (int i = 0; i < ints.length && i < permissions.length; i++) {
                                if (permissions[i].equals(Manifest.permission.CAMERA) && ints[i] != PackageManager.PERMISSION_GRANTED) {
                                    showPermissionTips(R.string.h5_no_camera_permissions);
                                    if (bridgeContext != null) {
                                        bridgeContext.sendBridgeResult(combinationJson(null, "Camera权限未授与",   "1"));
                                    }
                                    return;
                                } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && ints[i] != PackageManager.PERMISSION_GRANTED) {
                                    showPermissionTips(R.string.h5_no_write_storage_permissions);
                                    if (bridgeContext != null) {
                                        bridgeContext.sendBridgeResult(combinationJson(null, "存储权限未授与",   "1"));
                                    }
                                    return;
                                }
                            }
                            jump(activity, flag);
                        }
                    }
                });
            }
        }
    }


    /**
     * 提示去打开权限
     */
    private void showPermissionTips(int tips) {
        // Uses the stored activity field rather than a parameter, so the dialog appears on the
        // activity of the latest event. Its only button just closes it.
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        builder.setTitle(tips);
        builder.setRightButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    //跳转系统相机或者相册
    private void jump(H5BaseActivity activity, int flag) {
        // Flag values other than 0 and 1 do nothing.
        switch (flag) {
            case 0://去相册
                openAlbum(activity);
                break;
            case 1://去相机
                Intent takePhotoIntentForTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // If creation throws, mTmpFile keeps its earlier value or null, and the exists
                    // check below decides whether the camera starts.
                    mTmpFile = ImageFileUtils.createTmpFile(activity);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (mTmpFile != null && mTmpFile.exists()) {
                    // From API 24 a plain file URI cannot be passed to another app, so a
                    // FileProvider content URI is used. Its authority depends on whether the build
                    // is production, and the grant flags let the camera app write to it.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri;
                        if(PropertiesUtils.isPrd()){
                            uri = FileProvider.getUriForFile(activity, "cn.gov.dg.zwfw.app.fileprovider", mTmpFile);
                        }else{
                            uri = FileProvider.getUriForFile(activity, "cn.gov.gdzwfw.app.test.fileprovider", mTmpFile);
                        }
                        takePhotoIntentForTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        takePhotoIntentForTakePhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takePhotoIntentForTakePhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        takePhotoIntentForTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    }
                    // onGetResult handles the camera request code and reads the photo
                    // back from mTmpFile.
                    activity.startActivityForResult(takePhotoIntentForTakePhoto, ActivityRequestCode.REQUESTCAMERACODE);
                } else {
                    if (bridgeContext != null) {
                        bridgeContext.sendBridgeResult(combinationJson(null, "文件创建失败", "1"));
                    }
                    Toast.makeText(activity, "文件创建失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 打开相册
     */
    private void openAlbum(H5BaseActivity activity) {
        // The picked image comes back as a URI under the album request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The picker offers only image types.
        intent.setType("image/*");
        activity.startActivityForResult(intent, ActivityRequestCode.REQUESTALBUMCODE);
    }

    /**
     * Builds the reply for photo requests. errorCode "0" means success, with picDataStr holding
     * the images. "1" means failure, with picDataStr null and describe holding the reason.
     */
    private JSONObject combinationJson(String[] picDataStr, String describe, String errorCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorCode",errorCode);
        jsonObject.put("describe", describe);
        jsonObject.put("picDataStr", picDataStr);
        return jsonObject;
    }

    /**
     * 图片压缩
     * @param picPath
     */
    private void imgCompress(String picPath) {
        // A path that does not exist sends nothing.
        final File file = new File(picPath);
        if (file.exists()) {
            final Compressor compressor = new Compressor(activity);
            try {
                // Any failure in compressing or encoding is caught and printed, and the page gets
                // errorCode "1".
                File oldPhoto = compressor.compressToFileWithKB(file, 150);
                // A null result from the compressor sends no reply.
                if(oldPhoto != null) {
                    String oldPhotoPath = oldPhoto.getAbsolutePath();
                    String photoBase64 = ImageToBase64Util.imageToBase64(oldPhotoPath);
                    // The limit is measured on the Base64 text, which is about a third larger than
                    // the compressed file, and integer division rounds down. For example, 204,800
                    // bytes gives 200 and passes, while 205,824 bytes gives 201 and is refused
                    // with only a toast.
                    int imgLength = photoBase64.getBytes().length;
                    if (imgLength / 1024 > 200) {
                        Toast.makeText(activity, "图片文件太大,请手动压缩", Toast.LENGTH_SHORT).show();
                    } else {
                        mImglist.add(photoBase64);
                        // The list was cleared for this result, so the array sent here has one
                        // element.
                        String[] img =  mImglist.toArray(new String[0]);
                        JSONObject result = combinationJson(img, "成功",  "0");
                        if (bridgeContext != null) {
                            bridgeContext.sendBridgeResult(result);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (bridgeContext != null) {
                    bridgeContext.sendBridgeResult(combinationJson(null, "图片处理失败", "1"));
                }
            }
        }

    }

    /**
     * 搜索银行列表
     * @param activity
     */
    private void jumpToSearchBankListActivity(H5BaseActivity activity) {
        // A null activity starts nothing and sends no reply.
        if (activity != null) {
            Intent intent = new Intent(activity, SearchBankListActivity_.class);
            // onGetResult handles the bank list code.
            activity.startActivityForResult(intent, ActivityRequestCode.REQUESTBANKLISTCODE);
        }
    }

    /**
     * 搜索银行账号支行网点
     * @param activity
     */
    private void jumpToSearchBankAccountListActivity(H5BaseActivity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, SearchBankingOutletsActivity_.class);
            // onGetResult handles the outlet/address code.
            activity.startActivityForResult(intent, ActivityRequestCode.REQUESTACCOUNTADDRESS);
        }
    }

    /**
     * Copies the chosen bank's fields one by one into the JSON the page receives. The caller has
     * already checked that the bean is non-null.
     */
    private JSONObject combinationJson(BankListBodyBean.NewBankListBean newBankListBean) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("unionBankNo",newBankListBean.getUnionBankNo());
        jsonObject.put("bankType",newBankListBean.getBankType());
        jsonObject.put("bankName",newBankListBean.getBankName());
        jsonObject.put("flag",newBankListBean.getFlag());
        jsonObject.put("bankChannel",newBankListBean.getBankChannel());
        jsonObject.put("firstHead",newBankListBean.getFirstHead());
        jsonObject.put("firstAllHead",newBankListBean.getFirstAllHead());
        jsonObject.put("pinyin",newBankListBean.getPinyin());
        jsonObject.put("detailUrl", newBankListBean.getDetailUrl());
        return jsonObject;
    }

    /**
     * Copies the chosen city and province codes and names into the JSON the page receives. The
     * caller has already checked that the bean is non-null.
     */
    private JSONObject combinationJson(BankingOutletsBodyBean.CityAndProvinceBean cityAndProvinceBean) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityCode",cityAndProvinceBean.getCityCode());
        jsonObject.put("cityName",cityAndProvinceBean.getCityName());
        jsonObject.put("provinceCode",cityAndProvinceBean.getProvinceCode());
        jsonObject.put("provinceName",cityAndProvinceBean.getProvinceName());
        return jsonObject;
    }
}
