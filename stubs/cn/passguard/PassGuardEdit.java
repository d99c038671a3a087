// Stand-in for the PassGuard secure keyboard SDK's PassGuardEdit: an EditText whose input (typed by a test) is reported masked and handed out as MD5, length and a cipher text (AES with the MD5 of the cipher key).
package cn.passguard;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PassGuardEdit extends EditText {

    public static final int KEY_CHAOS_SWITCH_VIEW = 1;
    public static final int KEY_CHAOS_SWITCH_Number = 2;

    private static String license;

    private String cipherKey;
    private boolean encrypt;
    private int maxLength = Integer.MAX_VALUE;
    private String inputRegex;
    private String matchRegex;
    private SynKeyboardInput synKeyboardInput;
    private doAction showAction;
    private doAction hideAction;
    private boolean initialized;
    private boolean showing;

    public PassGuardEdit(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
    }

    public static void setLicense(String licenseText) {
        license = licenseText;
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    /**
     * The SM2 public key of the vendor's own cipher; the stand-in's cipher needs only the cipher key.
     */
    public void setEccKey(String eccKey) {
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setInputRegex(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    public void setMatchRegex(String matchRegex) {
        this.matchRegex = matchRegex;
    }

    /**
     * The settings below shape the vendor's key pad (key order, press effects, clipboard, closing
     * on an outside touch); the stand-in has no key pad of its own.
     */
    public void setReorder(int reorder) {
    }

    public void setButtonPress(boolean press) {
    }

    public void setButtonPressAnim(boolean anim) {
    }

    public void setWatchOutside(boolean watchOutside) {
    }

    public void useNumberPad(boolean numberPad) {
    }

    public void setClip(boolean clip) {
    }

    public void setRandKey(String randKey) {
    }

    public void setSynKeyboardInput(SynKeyboardInput synKeyboardInput) {
        this.synKeyboardInput = synKeyboardInput;
    }

    public void setKeyBoardShowAction(doAction action) {
        showAction = action;
    }

    public void setKeyBoardHideAction(doAction action) {
        hideAction = action;
    }

    /**
     * Without a licence the keyboard stays unusable: it never shows.
     */
    public void initPassGuardKeyBoard() {
        if (TextUtils.isEmpty(license)) {
            return;
        }
        initialized = true;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                return inputRegex == null || result.isEmpty() || result.matches(inputRegex) ? null : "";
            }
        }});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (synKeyboardInput != null) {
                    char[] mask = new char[s.length()];
                    Arrays.fill(mask, '*');
                    synKeyboardInput.synKeyboardInput(new String(mask));
                }
            }
        });
    }

    public void StartPassGuardKeyBoard() {
        if (initialized && !showing) {
            showing = true;
            requestFocus();
            if (showAction != null) {
                showAction.doActionFunction();
            }
        }
    }

    public void StopPassGuardKeyBoard() {
        if (showing) {
            showing = false;
            if (hideAction != null) {
                hideAction.doActionFunction();
            }
        }
    }

    public boolean isKeyBoardShowing() {
        return showing;
    }

    /**
     * A simple password: one character repeated, or a run of consecutive rising or falling characters.
     */
    public boolean isSimple() {
        String text = getText().toString();
        if (text.length() < 2) {
            return true;
        }
        int step = text.charAt(1) - text.charAt(0);
        if (Math.abs(step) > 1) {
            return false;
        }
        for (int i = 2; i < text.length(); i++) {
            if (text.charAt(i) - text.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }

    public boolean isMachReg2() {
        return matchRegex == null || getText().toString().matches(matchRegex);
    }

    public String getOutput2() {
        return hex(md5(getText().toString().getBytes(StandardCharsets.UTF_8)));
    }

    public int getOutput3() {
        return getText().length();
    }

    /**
     * The input encrypted with AES under the MD5 of the cipher key, in hex; the plain input when
     * encryption is off; null without a cipher key.
     */
    public String getOutput9() {
        String text = getText().toString();
        if (!encrypt) {
            return text;
        }
        if (cipherKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(cipherKey.getBytes(StandardCharsets.UTF_8)), "AES"));
            return hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
