/*
 * Loads a native ID-card recognition library and runs it on still files or camera frames, copying
 * the library's data into a folder on external storage whenever the bundled version differs.
 * onLoadEngine checks and copies the assets first, which sets the data path that InitIDCard needs.
 * processCameraData sends each camera frame either through a JPEG temp file (readByJpgFile, which
 * calls readFromFile) or straight from the frame buffer (readByNV21). Each path loads the image,
 * selects card IDs, calls RecogIDCard, and turns a positive result code into a FormType before
 * readRecogResult fills the field map. The native API object, the temp file path and the busy flag
 * are shared by all calls on the single instance.
 */
package com.valtavel.mocr.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valtavel.mocr.FormType;
import com.valtavel.mocr.IdCardOcrEngine;
import com.valtavel.mocr.ui.CameraImageData;
import com.valtavel.mocr.ui.idcard.IdCardInfo;
import com.valtavel.mocr.ui.idcard.IdCardOcrInfo;
import com.valtavel.mocr.util.IDCardUtil;
import com.valtavel.mocr.util.IOUtils;
import com.kernal.lisence.DeviceFP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import kernal.idcard.android.IDCardAPI;

class IdCardEngine extends AbstractEngine implements IdCardOcrEngine {
	/**
	 * The only instance, since the constructor is private; every caller shares the native handle,
	 * the temp path and the busy flag below.
	 */
	static final IdCardEngine Instance = new IdCardEngine();

    private IDCardAPI idCardAPI;

    private Rect ocrRect;
    /**
     * Set by checkCopyAssets to the IDCard folder under external storage, and passed to
     * InitIDCard, so it must be set before onLoadEngine initialises the library.
     */
    private String idcardDataPath;
    private boolean readFromNV = false;
    /**
     * Set while processCameraData is working on a frame; a frame that arrives in the meantime gets
     * back an empty, unsuccessful result.
     */
    private boolean processing = false;
    /**
     * JPEG path used by readByJpgFile for the encoded frame; it is also reported as the result and
     * card image, and setResultImgPath can replace it.
     */
    private String tmpFile;

	private IdCardEngine() {
        tmpFile = getSDPath() + "/AndroidWT/idcard_tmp.jpg";
    }
	
    /**
     * Returns -99 when the engine is not loaded; otherwise returns the RecogIDCard code, where a
     * positive value is a FormType code and fills ocrResult with the fields of that type. The
     * formType argument appears only in the log line.
     */
    @Override
    public int readFromFile(String imageFileName, FormType formType, Map ocrResult){
        if (!isLoaded()) return -99;
        //get sdk version
        idCardAPI.GetVersionInfo();

        //load source image
        idCardAPI.SetParameter(0, 2);
        Log.i("IdCard", "GetVersionInfo");
        Log.i("IdCard", "SetParameter");
        int iRet = idCardAPI.LoadImageToMemory(imageFileName, 0);
        Log.i("IdCard", "LoadImageToMemory="+iRet);
        System.out.println("LoadImageToMemory:" + iRet);

        //set process type
        idCardAPI.SetProcessType(7, 1);
        Log.i("IdCard", "SetProcessType");

        //set recog id
        int[] cardids = new int[4];
        cardids[0] = 0;
        // The same cardids array goes to both SetIDCardID and AddIDCardID, so selection and
        // recognition must follow LoadImageToMemory in this order.
        idCardAPI.SetIDCardID(2, cardids);
        idCardAPI.AddIDCardID(3, cardids);
        Log.i("IdCard", "SetIDCardID::"+cardids);
        Log.i("IdCard", "AddIDCardID::"+cardids);

        //process image, to recognize
        iRet = idCardAPI.RecogIDCard();
        System.out.println("Recog Card:"+formType+", result:" + iRet);
        Log.i("IdCard", "FreeIDCard:"+iRet);
        // Only a positive code maps to a card type; zero or a negative code leaves ocrResult
        // untouched.
        if (iRet>0) {
            Log.i("IdCard", "readRecogResult..");
            readRecogResult(FormType.valueOfCode(iRet), ocrResult);
        }
        return iRet;
    }

    /**
     * Reads fields 1 to fieldCount-1 from the last recognition and puts name to value into the
     * map. For IdCard2_Front, fieldCount 7 reads indexes 1 to 6, so six fields. Any type not
     * listed keeps fieldCount 0 and adds nothing. Pairs with a null name or value are skipped, and
     * a repeated name overwrites the earlier entry.
     */
    private void readRecogResult(FormType formType, Map ocrResult) {
        int fieldCount = 0;
        switch (formType) {
            case IdCard2_Front:
                fieldCount = 7;
                break;
            case IdCard2_Back:
                fieldCount = 5;
                break;
            case DrivingLicnese:
                fieldCount = 5;
                break;
            case DriverCard:
                fieldCount = 10;
                break;
            case Passport:
                fieldCount = 17;
                break;
            default:
                break;
        }
        for(int i = 1;i<fieldCount;i++)
        {
            String strFieldName = idCardAPI.GetFieldName(i);
            String value = idCardAPI.GetRecogResult(i);
            Log.i("IdCard", "GetFieldName:"+strFieldName);
            Log.i("IdCard", "GetRecogResult:"+value);
            System.out.println(strFieldName+"="+value);
            if (strFieldName!=null && value!=null)
                ocrResult.put(strFieldName, value);
        }
    }

    /**
     * Returns -2 when the storage path or app version is missing; otherwise returns whatever
     * InitIDCard returns for the copied data folder. The device fingerprint's deviceid is a fixed
     * string, not a value read from the phone.
     */
    @Override
    protected int onLoadEngine() throws Exception {
        if (!checkCopyAssets())
            return -2;

        idCardAPI = new IDCardAPI();
        TelephonyManager phoneMgr=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        DeviceFP IDdeviceFp = new DeviceFP();
        IDdeviceFp.deviceid="DeviceIdIsNull";

        int result = idCardAPI.InitIDCard("1002", 0, idcardDataPath, phoneMgr, IDdeviceFp);
        System.out.println("InitIdCard:" + result);
        Log.i("IdCard", "InitIDCard initResult="+result);
        return result;
    }

    /**
     * Compares the app version with the text in IDCard/version.txt. Any difference, including an
     * unreadable file, triggers a full recopy. Because copyDataBase also copies version.txt, the
     * next load finds matching versions and skips the copy. It returns true whether or not
     * anything was copied.
     */
    private boolean checkCopyAssets()  throws Exception {
        String sdPath = getSDPath();
        if (sdPath==null || sdPath.equals(""))
            return  false;

        String version = getVersion();
        if (version.equals(""))
            return  false;

        boolean copyAssets = false;
        String rootpath = sdPath + "/AndroidWT";
        idcardDataPath = rootpath+"/IDCard";

        //检测版本号
        String versionfile = idcardDataPath + "/version.txt";
        String filever = IOUtils.readTextFromFile(versionfile);
        // Creating the root folder here lets mergeFile and copyDataBase open files under it.
        if (!version.equals(filever)) {
            copyAssets = true;
            File rootdir = new File(rootpath);
            if (!rootdir.exists())
                rootdir.mkdirs();
        }

        //copy engine files
        if (copyAssets) {
            copyDataBase();
            copyBigFile();
            System.out.println("copy engine files. version:" + version + " <> " +  filever);
        }
        return  true;
    }

    @Override
    public void unloadEngine() {
        if (idCardAPI!=null) {
            Log.i("IdCard", "FreeIDCard");
            idCardAPI.FreeIDCard();
        }
        super.unloadEngine();
    }

    @Override
    public boolean setResultImgPath(String imagePath) {
        this.tmpFile = imagePath;
        return true;
    }

    /**
     * Some engine files are stored in the assets as numbered parts, and each group is joined back
     * into one file in array order. The idcls parts are listed but not merged here.
     */
    private  void copyBigFile() throws IOException {
        String[] IDCARDANDROID = {"IDCARDANDROID1.xml", "IDCARDANDROID2.xml", "IDCARDANDROID3.xml", "IDCARDANDROID4.xml", "IDCARDANDROID5.xml","IDCARDANDROID6.xml"};
        String[] IDCARDANDROIDABROAD = {"IDCARDANDROIDABROAD1.xml", "IDCARDANDROIDABROAD2.xml", "IDCARDANDROIDABROAD3.xml"};
        String[] idcls = {"idcls1.lib", "idcls2.lib", "idcls3.lib", "idcls4.lib"};
        String[] pntWTPENPDA = {"pntWTPENPDA1.lib", "pntWTPENPDA2.lib", "pntWTPENPDA3.lib"};
        String[] thocr_vl_all = {"thocr_vl_all1.lib", "thocr_vl_all2.lib"};

        //merge file
        mergeFile(IDCARDANDROID, "IDCARDANDROID.xml");
        mergeFile(IDCARDANDROIDABROAD, "IDCARDANDROIDABROAD.xml");
        mergeFile(pntWTPENPDA, "pntWTPENPDA.lib");
        mergeFile(thocr_vl_all, "thocr_vl_all.lib");
    }

    // the caller reads and closes the returned stream; null if the asset can't be opened
    private  InputStream getAssestFileStream(String filename) {
        String filepath=String.format("engine/%s",filename);
        InputStream fin = null;
        try {
            fin = getAssets().open(filepath);
        } catch (Throwable e) {
            e.printStackTrace();
            IOUtils.closeQuiet(fin);
            fin = null;
        }
        return fin;
    }

    /**
     * Deletes any existing target, then appends each asset part in array order through a 1 KB
     * buffer. Each input is closed in its own finally block, and the output in the outer one, even
     * when a read throws.
     */
    private void mergeFile(String[] file,String filename) throws IOException {
        String filepath = getSDPath()+"/AndroidWT/IDCard/"+filename;
        File newfile = new File(filepath);
        if (newfile.exists() && newfile.isFile())
            newfile.delete();

        FileOutputStream out = new FileOutputStream(filepath);
        try {
            int count = -1;
            byte[] buffer = new byte[1024];
            for (int i=0; i<file.length; i++) {
                InputStream in = getAssestFileStream(file[i]);
                try {
                    while (true) {
                        count = in.read(buffer);
                        if (count==-1) break;
                        out.write(buffer, 0, count);
                    }
                    out.flush();
                } finally {
                    IOUtils.closeQuiet(in);
                }
            }
        } finally {
            out.close();
        }
    }

    /**
     * Copies each listed asset into the IDCard folder, replacing any existing copy. An exception
     * on one file only prints a message and moves on to the next, so a missing asset does not stop
     * the copy.
     */
    private void copyDataBase()throws IOException{
        String dst = getSDPath()+"/AndroidWT/IDCard/";
        String[] filename = {"AdminDivCode.txt", "AdminDiv.txt", "Special.txt", "OEMtest.txt", "ProvName.txt",
                "IDCLASSIFIERANDROID.xml", "THOCR_pspt.lib", "THOCR_LP.lib",
                "thocr_Driver_License.lib","IssueAndBirth.txt",
                "THOCR_Num_Char.lib","BrandModel.txt","version.txt","SidIssueAuthority.txt",
                "thocr_vl_digit_capitals.lib","thocr_vl_province.lib"};
        for(int i=0;i<filename.length;i++){
            String out = dst+filename[i];
            // The folder is checked on every pass, but only the first pass actually creates it.
            File file=new File(dst);
            if(!file.exists()){
                file.mkdirs();
            }
            File file1=new File(out);
            if(file1.exists()){
                file1.delete();
            }
            try {
                InputStream myInput = getAssestFileStream(filename[i]);
                FileOutputStream myOutput = new FileOutputStream(out);
                byte[] buffer=new byte[1024];
                int length;
                while((length=myInput.read(buffer))>0){
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
                myOutput.close();
                myInput.close();
            }
            catch (Exception e){
                System.out.println(filename[i]+"is not found");
            }
        }
    }

    /**
     * Does nothing when there is no storage path. Frame data whose format is 35 is encoded to a
     * full-frame JPEG at quality 100; any other format is written as it is, as if already JPEG.
     */
    private void readByJpgFile(CameraImageData imageData, IdCardOcrInfo ocrInfo) {
        String sdPath = getSDPath();
        if (sdPath==null || sdPath.equals(""))
            return;

        byte[] jpgImgData;
        if(imageData.format== 35){
            YuvImage image = new YuvImage(imageData.data, imageData.format, imageData.width, imageData.height, null);
            ByteArrayOutputStream ms = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, ms);
            jpgImgData = ms.toByteArray();
        }else{
            jpgImgData = imageData.data;
        }

        try {
            IOUtils.writeToFile(jpgImgData, tmpFile);

            // The decoded bitmap is used only to print its width; recognition reads the file again
            // from tmpFile.
            Bitmap bmp = BitmapFactory.decodeFile(tmpFile);
            int bmpWidth = bmp.getWidth();
            System.out.println(bmpWidth);

            // Fields go into the card map before the type check, so a rejected type can still
            // leave entries while success stays false.
            int nRecogResult = readFromFile(tmpFile, imageData.formType, ocrInfo.getIdCardInfo().getCardInfo());
            if (nRecogResult>0) {
                FormType recogResultFormType = FormType.valueOfCode(nRecogResult);
                // Accepts the generic IdCard2 result or the type the frame asked for; any other
                // type leaves the result unsuccessful.
                if (recogResultFormType==FormType.IdCard2 || recogResultFormType==imageData.formType) {
                    ocrInfo.getIdCardInfo().setFormType(recogResultFormType);
                    ocrInfo.setSuccess(true);
                    ocrInfo.setResultImage(tmpFile);
                    ocrInfo.getIdCardInfo().setCardImage(tmpFile);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recognises a raw buffer at 24 bits per pixel. For a front-side result, field 6 must pass the
     * 18-digit ID check, or 2 is returned without setting success or reading fields. Any other
     * positive code fills the card info and marks success.
     */
    public int readFromImageData(CameraImageData imageData, IdCardOcrInfo ocrInfo){
        if (!isLoaded())
            return -99;

        int iRet = 0;
        //load source image
        idCardAPI.SetParameter(0, 2);
        Log.i("IdCard", "SetParameter...");
        iRet = idCardAPI.LoadBufferImageEx(imageData.data, imageData.width, imageData.height, 24, 0);
        Log.i("IdCard", "LoadBufferImageEx:"+iRet);
        System.out.println("LoadImageToMemory:" + iRet);

        //set process type
        idCardAPI.SetProcessType(7, 1);
        Log.i("IdCard", "SetProcessType");

        //set recog id
        int[] cardids = new int[4];
        cardids[0] = 0;
        idCardAPI.SetIDCardID(2, cardids);
        idCardAPI.AddIDCardID(3, cardids);

        Log.i("IdCard", "SetIDCardID="+cardids);
        Log.i("IdCard", "AddIDCardID="+cardids);

        //process image, to recognize
        iRet = idCardAPI.RecogIDCard();
        Log.i("IdCard", "FreeIDCard=="+iRet);
        if (iRet>0) {
            if (iRet == FormType.IdCard2_Front.getCode()) {//verify
                String idNO = idCardAPI.GetRecogResult(6);
                Log.i("IdCard", "GetRecogResult:"+idNO);
                if (!IDCardUtil.isValidIdCard18(idNO)) {
                    return 2;//verify id failed
                }
            }

            ocrInfo.setSuccess(true);
            IdCardInfo idCardInfo = ocrInfo.getIdCardInfo();
            idCardInfo.setFormType(FormType.valueOfCode(iRet));
            Log.i("IdCard", "readRecogResult....");
            readRecogResult(idCardInfo.getFormType(), idCardInfo.getCardInfo());
            System.out.println("Recog Card:"+idCardInfo.getFormType()+", result:" + iRet);
        }
        return iRet;
    }

    /**
     * Preview-frame path: set the region, load the buffer, confirm the card edges, check
     * sharpness, then recognise only when all three pass.
     */
    private void readByNV21(CameraImageData imageData, IdCardOcrInfo ocrInfo){
        int iRet;

        idCardAPI.SetParameter(1, 2);
        Log.i("IdCard", "SetParameter..");

        // Centres a band 0.45 × width tall and spans 15% to 90% of the width. For 1280×720: left
        // 192, top (720-576)/2 = 72, right 1152, bottom (720+576)/2 = 648.
        int left = (int)(imageData.width*0.15);
        int top = (int)(imageData.height - imageData.width*0.45) / 2;
        int right = (int)(imageData.width*0.9);
        int bottom = (int)(imageData.height + imageData.width*0.45) / 2;
        iRet = idCardAPI.SetROI(left,top, right, bottom);//设置roi

        Log.i("IdCard", "SetROI:"+iRet);

        iRet = idCardAPI.LoadBufferImageEx(imageData.data, imageData.width, imageData.height, 24, 0);
        Log.i("IdCard", "LoadBufferImageEx="+iRet);

        int iClsRet = 0, iPicRet = 0;
        // The sharpness check runs only after a clean load and a non-negative edge result; iPicRet
        // stays 0 when it is skipped, but the guard below still needs iRet 0 and iClsRet ≥ 0.
        if (iRet==0) {
            iClsRet = idCardAPI.ConfirmSideLineEx(0);
            Log.i("IdCard", "ConfirmSideLineEx="+iClsRet);

            if (iClsRet>=0) {
                iPicRet = idCardAPI.CheckPicIsClearEx();//不清晰的照片就不要识别它
                Log.i("IdCard", "CheckPicIsClearEx="+iPicRet);
            }
        }

        if (iRet==0 && iPicRet==0 && iClsRet>=0) {  //iPicRet==0，即图片足够清晰。
            int[] cardids = new int[4];
            cardids[0] = 0;
            iRet = idCardAPI.SetIDCardID(2, cardids);
            iRet = idCardAPI.AddIDCardID(3, cardids);
            Log.i("IdCard", "SetIDCardID:"+cardids);
            Log.i("IdCard", "AddIDCardID:"+cardids);

            iRet = idCardAPI.RecogIDCard();

            Log.i("IdCard", "FreeIDCard="+iRet);

            if (iRet > 0) {
                FormType recogResultFormType = FormType.valueOfCode(iRet);
                if (recogResultFormType==FormType.IdCard2 || recogResultFormType==imageData.formType) {
                    IdCardInfo idCardInfo = ocrInfo.getIdCardInfo();
                    idCardInfo.setFormType(FormType.valueOfCode(iRet));
                    Log.i("IdCard", "readRecogResult");
                    readRecogResult(idCardInfo.getFormType(), idCardInfo.getCardInfo());
                    boolean ret = true;
                    // A front side whose name field is present but empty is marked failed; if the
                    // name field is missing entirely, the result still counts as a success.
                    if (idCardInfo.getFormType() == FormType.IdCard2_Front) {
                        String name = idCardInfo.getCardInfo().get("姓名");
                        if (name != null && name.equals("")) {
                            ret = false;
                        }
                    }
                    ocrInfo.setSuccess(ret);
                }
            }
        }

    }

    @Override
    public IdCardOcrInfo processCameraData(CameraImageData imageData) {
        IdCardOcrInfo ocrInfo = new IdCardOcrInfo(imageData);
        if (processing || !isLoaded())
            return ocrInfo;
        try {
            processing = true;
            System.out.println("begin recog capture idcard ...");

            if (imageData.takePic) {
                readByJpgFile(imageData, ocrInfo);
            }else {
                readByNV21(imageData, ocrInfo);
            }

        } finally {
            processing = false;
            System.out.println("end recog capture idcard!");
        }
        return ocrInfo;
    }

    @Override
    public void setOcrRect(Rect rect, int preWidth, int preHeight) {
        ocrRect = rect;
    }
}
