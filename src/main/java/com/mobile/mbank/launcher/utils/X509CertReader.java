/*
 * Wraps one X.509 certificate and exposes its fields as display strings, with dates formatted as
 * yyyyMMdd. checkCerValidity first lets the certificate check itself against the current time,
 * then uses compareTime on the expiry date and today to flag certificates with fewer than
 * CER_DUEDAYS days left.
 */
package com.mobile.mbank.launcher.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Desc 用于读取 x509Certs
 */

public class X509CertReader {

    private static final String TAG = X509Certificate.class.getSimpleName();

    public static final int CER_VALID = 0;
    public static final int CER_EXPIRED = 1;
    public static final int CER_NOTYETVALID = 2;
    public static final int CER_DUE = 3;
    //证书即将过期的提醒天数为 30天
    public static final int CER_DUEDAYS = 30;

    X509Certificate mX509Cert = null;

    public X509CertReader(X509Certificate x509Cert) {
        super();
        mX509Cert = x509Cert;
    }

    public String getCnFromDn(String DN_Name) {
        String CN = "";
        if (DN_Name.length() < 4) {
            return CN;
        }
        int StartIndex;
        // With no "CN=" present, indexOf gives -1 and StartIndex becomes 2, so "" is returned, as
        // it is when "CN=" ends the string; otherwise the value runs to the next comma, so
        // "CN=Example CA, O=Org" gives "Example CA".
        StartIndex = DN_Name.indexOf("CN=") + 3;
        if (StartIndex < 3 || StartIndex >= DN_Name.length()) {
            return CN;

        } else {

            int EndIndex = DN_Name.indexOf(",", StartIndex);
            if (EndIndex == -1) {
                EndIndex = DN_Name.length();
            }
            CN = DN_Name.substring(StartIndex, EndIndex);
            return CN;
        }
    }

    public String getHolderCn() {
        return getCnFromDn(mX509Cert.getSubjectDN().toString());
    }

    public String getIssuerCn() {

        return getCnFromDn(mX509Cert.getIssuerDN().toString());
    }

    public String getCerValidity() {

        // Joins the two yyyyMMdd dates with a hyphen, as in "yyyyMMdd-yyyyMMdd".
        return getCerNotBefore() + "-" + getCerNotAfter();
    }

    protected long compareTime(String dateNeedComp, String toDate) {

        long diff = 0;
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            Date d1 = null;
            Date d2 = null;
            d1 = df.parse(dateNeedComp);
            d2 = df.parse(toDate);
            // Whole days between the two dates, truncated by integer division; a negative result
            // means the first date is earlier, and a parse failure is logged and gives 0.
            diff = d1.getTime() - d2.getTime();
            //天数差
            diff = diff / (24 * 60 * 60 * 1000);

        } catch (java.lang.Exception e) {

            LoggerFactory.getTraceLogger().warn(TAG, e.getLocalizedMessage());
        }

        return diff;
    }

    /**
     * 证书有效期校验。
     *
     * @return CER_VALID 正常，CER_EXPIRED 已过期，CER_NOTYETVALID 尚未生效，CER_DUE 即将过期
     */
    public int checkCerValidity() {
        try {
            // Throws for an expired or not-yet-valid certificate, which becomes CER_EXPIRED or
            // CER_NOTYETVALID; the expiry warning below is reached only when the certificate
            // passes.
            mX509Cert.checkValidity();
        } catch (CertificateExpiredException e) {
            return CER_EXPIRED;
        } catch (CertificateNotYetValidException e) {
            return CER_NOTYETVALID;
        }

        int returnStatus = CER_VALID;
        //证书剩余有效期不足 30天 时视为即将过期
        String today;
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyyMMdd");
        today = format.format(new Date());

        // Example: an expiry 10 days away gives 10 < 30 and CER_DUE, while one 45 days away stays
        // CER_VALID.
        if (compareTime(getCerNotAfter(), today) < CER_DUEDAYS) {
            returnStatus = CER_DUE;
        }

        return returnStatus;

    }

    public String getCerType() {
        return mX509Cert.getType();

    }

    public String getCerVersion() {
        // Prefixes the numeric version, so a version 3 certificate shows as "V3".
        return "V" + mX509Cert.getVersion();
    }

    public String getCerSigAlgName() {
        return mX509Cert.getSigAlgName();
    }

    public String getCerNotBefore() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
        return sDateFormat.format(mX509Cert.getNotBefore());
    }

    public String getCerNotAfter() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
        return sDateFormat.format(mX509Cert.getNotAfter());
    }

    public String getCerSerialNumber() {
        return String.valueOf(mX509Cert.getSerialNumber());
    }

}
