/*
 * Formats numeric strings into sized and colored TextView text, and fetches a product record over
 * RPC. disposeCollectNumber and disposeNumber choose a format from the type code. They build the
 * display string with StringtoDouble, cutNumber and the format helpers, then pass it to
 * setTextStyle, which sizes each character by kind, applies colors and sets the text. For codes 1
 * and 2 they then check the laid-out text for ellipsis, deferring with post when no layout exists
 * yet, and restyle it smaller. The instance method requestFundUrl shows a loading dialog and runs
 * the MP5733 RPC. It then either hands a successful result to RpcFundUrlCallBack or shows an error
 * dialog through openFailDialog.
 */
package com.mobile.mbank.launcher.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.model.Mp5733ResultBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvestmentUtil {

    /**
     * Null, empty or "--" input shows a plain "--". A code outside 1 to 5 leaves the view's text
     * unchanged. type must be non-null, because a switch on a null String throws
     * NullPointerException. The three trailing numbers passed to setTextStyle are the sign, text
     * and digit sizes in dp.
     */
    public static void disposeCollectNumber(TextView tv, String type, String number, boolean cut, boolean percent) {

        if (TextUtils.isEmpty(number) || "--".equals(number)) {
            tv.setText("--");
        } else {

            switch (type) {
                case "3":
                    double num;
                    // With cut set, the value is already a percent: "1.5%" gives 1.5, then
                    // "+1.50%". Otherwise it is a fraction: "0.012345" times 100 through
                    // BigDecimal gives exactly 1.2345, which cutNumber truncates to 1.23, giving
                    // "+1.23%".
                    if (cut) {
                        num = StringtoDouble(number);
                    } else {
                        num = cutNumber(BigDecimal.valueOf(StringtoDouble(number)).multiply(BigDecimal.valueOf(100)).doubleValue());
                    }
                    // Only values above zero get a "+", so zero shows "0.00%". Negatives carry "-"
                    // from formatNumber, and setTextStyle uses that sign to color the text.
                    if (num > 0) {
                        number = "+" + formatNumber(num) + "%";
                    } else {
                        number = formatNumber(num) + "%";
                    }
                    setTextStyle(tv, number, type, 16, 12, 23);
                    break;
                case "1":
                case "2":
                    // "0.05" becomes 5.0 and prints as "5%"; "0.0525" prints as "5.25%". Text that
                    // fails to parse is shown unchanged.
                    if (percent) {
                        try {
                            double d = Double.parseDouble(number);
                            d = cutNumber(BigDecimal.valueOf(d).multiply(BigDecimal.valueOf(100)).doubleValue());
                            if (d == (int) d) {
                                number = (int) d + "%";
                            } else {
                                number = d + "%";
                            }
                        } catch (Exception e) {

                        }
                    }
                    setTextStyle(tv, number, type, 18, 14, 25);
                    // getLayout is null until the view has been laid out. The check then moves to
                    // a Runnable on the view's queue, and if the layout is still null there,
                    // nothing more happens.
                    Layout l = tv.getLayout();
                    if ( l != null) {
                        int count = l.getLineCount();
                        if ( count > 0) {
                            // Any elided characters on the last line trigger a restyle of the same
                            // string with smaller sizes, 7, 7 and 16.
                            if ( l.getEllipsisCount(count - 1) > 0){   //如果有多余的字串存在，这儿代表字串显示不完全
                                setTextStyle(tv, number, type,7, 7,16);
                            }
                        }
                    } else {
                        // The anonymous Runnable can only capture an effectively final copy of the
                        // reassigned number.
                        final String finalNumber = number;
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                Layout l = tv.getLayout();
                                if ( l != null) {
                                    int count = l.getLineCount();
                                    if ( count > 0) {
                                        if ( l.getEllipsisCount(count - 1) > 0){   //如果有多余的字串存在，这儿代表字串显示不完全
                                            setTextStyle(tv, finalNumber, type,7, 7,16);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    break;
                case "4":
                    StringBuilder builder = new StringBuilder();
                    // The value is truncated to two decimals first. For example, 5000 shows as
                    // "￥5,000 起", and 15000 is divided to 1.5 and shows as "￥1.5万 起". Non-numeric
                    // input parses as 0 and shows "￥0 起".
                    double mm = cutNumber(StringtoDouble(number));

                    if (mm < 10000) {
                        if (mm == (int) mm) {
                            builder.append((int) mm);
                        } else {
                            builder.append(mm);
                        }
                        // Whole values are appended without ".0" so that formatInsurance adds only
                        // thousands separators, for example "5000" becomes "5,000".
                        builder = new StringBuilder(formatInsurance(builder.toString()));

                        builder.insert(0, "￥").append(" 起");
                    } else {
                        mm = mm / 10000;
                        if (mm == (int) mm) {
                            builder.append((int) mm);
                        } else {
                            builder.append(mm);
                        }
                        builder = new StringBuilder(formatInsurance(builder.toString()));

                        builder.insert(0, "￥").append("万 起");
                    }

                    number = builder.toString();
                    setTextStyle(tv, number, type, 11, 16, 16);

                    break;
                case "5":
                    // Four decimals, truncated: "1.23456" shows as "1.2345", with digits at 25 dp.
                    number = formatNumberForPrivate(StringtoDouble(number));
                    setTextStyle(tv, number, type, 18, 14, 25);
                    break;
            }
        }
    }

    /**
     * Same steps as disposeCollectNumber for codes 1, 2 and 3, with different sizes. Codes 4 and 5
     * are not handled here, so their text stays unchanged. Code 3 passes zeros, so setTextStyle's
     * defaults apply and digits keep the view's own size.
     */
    public static void disposeNumber(TextView tv, String type, String number, boolean cut, boolean percent) {

        if (TextUtils.isEmpty(number) || "--".equals(number)) {
            tv.setText("--");
        } else {
            switch (type) {
                case "3":
                    double num;
                    if (cut) {
                        num = StringtoDouble(number);
                    } else {
                        num = cutNumber(BigDecimal.valueOf(StringtoDouble(number)).multiply(BigDecimal.valueOf(100)).doubleValue());
                    }
                    if (num > 0) {
                        number = "+" + formatNumber(num) + "%";
                    } else {
                        number = formatNumber(num) + "%";
                    }
                    setTextStyle(tv, number, type, 0, 0, 0);
                    break;
                case "1":
                case "2":
                    if (percent) {
                        try {
                            double d = Double.parseDouble(number);
                            d = cutNumber(BigDecimal.valueOf(d).multiply(BigDecimal.valueOf(100)).doubleValue());
                            if (d == (int) d) {
                                number = (int) d + "%";
                            } else {
                                number = d + "%";
                            }
                        } catch (Exception e) {

                        }
                    }

                    setTextStyle(tv, number, type, 18, 14, 24);
                    Layout l = tv.getLayout();
                    if ( l != null) {
                        int count = l.getLineCount();
                        if ( count > 0) {
                            if ( l.getEllipsisCount(count - 1) > 0){   //如果有多余的字串存在，这儿代表字串显示不完全
                                setTextStyle(tv, number, type,7, 7,16);
                            }
                        }
                    } else {
                        final String finalNumber = number;
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                Layout l = tv.getLayout();
                                if ( l != null) {
                                    int count = l.getLineCount();
                                    if ( count > 0) {
                                        if ( l.getEllipsisCount(count - 1) > 0){   //如果有多余的字串存在，这儿代表字串显示不完全
                                            setTextStyle(tv, finalNumber, type,7, 7,16);
                                        }
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * @param symbol    符号大小
     * @param textsize  文本尺寸
     * @param numbersie 数字尺寸
     */
    private static void setTextStyle(TextView tv, String str, String type, int symbol, int textsize, int numbersie) {
        //符号
        if (symbol == 0) {
            // Zero sign and text sizes fall back to 18 and 14 dp. A zero digit size instead means
            // digits get no span at all.
            symbol = 18;
        }
        //文本
        if (textsize == 0) {
            textsize = 14;
        }

        SpannableString sp = new SpannableString(str);
        // Each character gets its own AbsoluteSizeSpan in dp. Digits and '.' use the digit size,
        // '+' and '-' use the sign size, and everything else, including '%', '￥' and ',', uses the
        // text size.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ('0' <= c && c <= '9' || c == '.') { //数字
                if (numbersie != 0) {

                    sp.setSpan(new AbsoluteSizeSpan(numbersie, true), i, i + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if (c == '-' || c == '+') {    //负号或正号
                sp.setSpan(new AbsoluteSizeSpan(symbol, true), i, i + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (c == '%') {  //百分比
                sp.setSpan(new AbsoluteSizeSpan(textsize, true), i, i + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                sp.setSpan(new AbsoluteSizeSpan(textsize, true), i, i + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // For code 3, the color is set only when a "-" is present. Non-negative values keep
        // whatever text color the view already had.
        if ("3".equals(type)) {
            if (str.contains("-")) {
                tv.setTextColor(Color.parseColor("#24be98"));
            }

        } else if ("4".equals(type)) {
            // For code 4, the whole view gets one color. The last character, which the code-4
            // strings above always end with as '起', gets its own color and the sign size.
            tv.setTextColor(Color.parseColor("#d33b30"));
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), str.length() - 1, str.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(symbol, true), str.length() - 1, str.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }


        tv.setText(sp);
    }

    /**
     * 保留小数点后两位，不做四舍五入处理
     */
    public static double cutNumber(double a) {
        // RoundingMode.DOWN truncates toward zero, so 1.239 becomes 1.23 and -1.239 becomes -1.23.
        // US symbols keep '.' as the separator so that parseDouble can read the text back. Any
        // exception yields 0.
        double cut = 0;
        try {
            DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            cut = Double.parseDouble(df.format(a).toString());
        } catch (Exception e) {
            return 0;
        }
        return cut;
    }

    /**
     * 格式化输出数字，默认保留小数点后两位，用于显示
     */
    public static String formatNumber(double a) {
        // Always prints two decimals, truncated, for example 1.5 becomes "1.50". It uses the
        // default locale's symbols, unlike cutNumber. Any exception returns "0.00".
        String number = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            number = String.valueOf(df.format(a));
        } catch (Exception e) {
            return number;
        }
        return number;
    }

    /**
     * Four decimals, truncated toward zero; any exception returns "0.00".
     */
    public static String formatNumberForPrivate(double a) {
        String number = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("#0.0000");
            df.setRoundingMode(RoundingMode.DOWN);
            number = String.valueOf(df.format(a));
        } catch (Exception e) {
            return number;
        }
        return number;
    }

    /**
     * 千分位格式化，最多保留十位小数
     */
    public static String formatInsurance(String a) {
        // Adds grouping and keeps up to ten decimals with trailing zeros dropped: "1234567.5"
        // becomes "1,234,567.5". Input that fails to parse returns "0".
        String avgNew = "0";
        try {
            double b = Double.parseDouble(a);
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.##########");//格式化设置
            avgNew = String.valueOf(decimalFormat.format(b));
        } catch (Exception e) {
            return avgNew;
        }
        return avgNew;
    }

    /**
     * 要计算%的传过来
     *
     * @param a 传过来自带%
     */
    public static double StringtoDouble(String a) {

        // When '%' occurs anywhere, the last character is dropped before parsing, so "12.5%"
        // becomes 12.5. Null or unparseable input returns 0.
        double b = 0;
        try {
            if (a.contains("%")) {
                a = a.substring(0, a.length() - 1);
            }
            b = Double.parseDouble(a.toString());
        } catch (Exception e) {
            return b;
        }
        return b;
    }

    /**
     * Any string containing "--" is returned as is. "1234.567" becomes "1,234.56", truncated, and
     * unparseable text becomes "--". a must be non-null, since contains is called outside the try.
     */
    public static String formatWinMoney(String a) {
        if (!a.contains("--")) {
            try {
                double b = Double.parseDouble(a);
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");//格式化设置
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                a = String.valueOf(decimalFormat.format(b));
            } catch (Exception e) {
                a = "--";
            }
        }
        return a;
    }

    /**
     * 提取成本价中的第一个数字
     */
    public static String extract_cost(String a){
        String number = "";
        try {
            // At each position the alternatives are tried in order, and group() returns the whole
            // first match. So "-3.20 and 4" gives "-3.20", while "-5" gives "5" because a signed
            // value without a decimal point matches only its digits. With no digits, find fails,
            // group() throws IllegalStateException, and "" is returned.
            Pattern pattern = Pattern.compile("(\\d+\\.\\d+)"+"|(\\-\\d+\\.\\d+)"+"|(\\+\\d+\\.\\d+)"+"|(\\d+)");
            Matcher matcher = pattern.matcher(a);
            matcher.find();
            return matcher.group();
        }catch (Exception e){
            return number;
        }
    }

    /**
     * The loading dialog is dismissed on both paths before anything else runs. The callback fires
     * only when header.errorCode is "0". Otherwise the header's errorMsg, or the fixed
     * network-error text when there is no header, goes to openFailDialog.
     */
    public void requestFundUrl(final Context context, String PrdCode, final RpcFundUrlCallBack callBack) {
        final Dialog progressDialog = LoadingProgressDialog.create(context, "请等待", false);
        progressDialog.show();
        RpcTaskHelper.getInstance().performTask(RpcRequestModel.getMpMP5733Request(PrdCode), Mp5733ResultBean.class, new IResponseCallback<Mp5733ResultBean>() {
            @Override
            public void onResponse(Mp5733ResultBean mp5733ResultBean) {
                progressDialog.dismiss();

                // A null result only dismisses the loading dialog; neither the callback nor an
                // error dialog follows.
                if (mp5733ResultBean != null) {
                    if (mp5733ResultBean.header != null && mp5733ResultBean.header.errorCode.equals("0")) {
                        callBack.onResponse(mp5733ResultBean);
                    } else {
                        openFailDialog(context, mp5733ResultBean.header != null
                                ? mp5733ResultBean.header.errorMsg : "网络异常");
                    }
                }


            }

            @Override
            public void onFailure(int i, String s) {
                progressDialog.dismiss();
                openFailDialog(context, "网络异常");
            }
        });

    }

    /**
     * Not cancelable, so only the single right button closes the dialog.
     */
    private void openFailDialog(final Context context, String message) {

        BaseDialog dialog = new BaseDialog.Builder(context)
                .setTitle("提示")
                .setContent(message)
                .setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Called only on success, with the result whose header errorCode is "0".
     */
    public interface RpcFundUrlCallBack {
        void onResponse(Mp5733ResultBean bean);
    }


}
