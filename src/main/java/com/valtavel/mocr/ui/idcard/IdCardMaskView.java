/*
 * Draws a camera scanning overlay: it darkens everything outside a scan rectangle, marks its
 * corners and any fully aligned edges, shows a tip line below it, and puts a tappable camera-icon
 * strip on the right that calls the take-picture listener. setMaskRect drives the layout. onDraw
 * draws nothing while maskRect is null, and setMaskRect also builds rectButton and fontMetrics,
 * which drawing and touch handling read. The setters redraw through postInvalidate, which Android
 * allows from any thread.
 */
package com.valtavel.mocr.ui.idcard;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valtavel.mocr.ui.TakePictureListener;
import com.valtavel.mocr.util.IOUtils;

import java.io.InputStream;

public class IdCardMaskView extends View {
    /**
     * cornerColor and maskColor are copied into their paints only in the constructor, so assigning
     * them later has no effect. The two button colours are read again on every draw.
     */
    public int cornerColor = Color.GREEN;
    public int maskColor = 0x80000000;
    public int maskButtonNormalColor = 0x80050000;
    public int maskButtonTouchColor = 0x40ff0000;
    /**
     * A flag value of exactly 1 draws that whole edge of the scan rectangle. Any other value
     * leaves only the corner marks.
     */
    public int leftLine = 0;
    public int topLine = 0;
    public int rightLine = 0;
    public int bottomLine = 0;
    /**
     * While this is null, onDraw draws nothing at all.
     */
    public Rect maskRect = null;
    /**
     * A non-empty value dims the scan rectangle and shows this text over its centre.
     */
    public String workText = "";

    public String tips = "请将证件正面置于此区域，并对齐扫描框边缘";
    /**
     * The first setTips call stores the text without redrawing. Every later call triggers a
     * redraw.
     */
    private boolean firstSetTips = true;

    /**
     * Set by an ACTION_DOWN inside the button area and cleared by the next touch event of any
     * kind. It selects the button's fill colour.
     */
    private boolean touchDownButton = false;

    public TakePictureListener takePictureListener;

    public Context context;

    public final Paint paintMask;
    public final Paint paintLine;
    public final Paint paintText;
    public final Paint paintWorkText;
    public final Paint paintButtonMask;

    /**
     * Static, so every instance shares one decoded bitmap. If decoding fails it stays null, and
     * the next constructor tries to load it again.
     */
    public static Bitmap bitmapCameraImage = null;

    public Paint.FontMetrics fontMetrics;

    public Rect rectButton;
    /**
     * When false, the button fill and icon are hidden and lifting a finger on the strip does not
     * request a photo. Touches on the strip are still consumed.
     */
    public boolean showCampImageButton;

    public boolean isShowCampImageButton() {
        return showCampImageButton;
    }

    public void setShowCampImageButton(boolean showCampImageButton) {
        this.showCampImageButton = showCampImageButton;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(final String tips) {
        this.tips = tips;
        if (!firstSetTips) {
            Log.i("IdCard", "invalidate");
            postInvalidate();
        } else {
            firstSetTips = false;
        }
    }

    public IdCardMaskView(final Context context) {
        super(context);
        this.context = context;
        this.paintMask = new Paint();
        paintMask.setColor(maskColor);
        paintButtonMask = new Paint();
        showCampImageButton = true;
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(cornerColor);
        paintLine.setStrokeWidth(10);
        paintLine.setAntiAlias(true);
        paintLine.setStrokeCap(Paint.Cap.SQUARE);

        paintText = new Paint();
        paintText.setTextSize(45);
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setColor(Color.RED);

        paintWorkText = new Paint();
        paintWorkText.setTextSize(70);
        paintWorkText.setAntiAlias(true);
        paintWorkText.setTextAlign(Paint.Align.CENTER);
        paintWorkText.setColor(Color.RED);

        if (bitmapCameraImage == null) {
            bitmapCameraImage = loadBitmapCameraImage();
        }
    }

    protected AssetManager getAssets() {
        return this.context.getAssets();
    }

    /**
     * Any failure while opening or decoding is printed and turned into a null return. The stream
     * is closed in every case.
     */
    private Bitmap loadBitmapCameraImage() {
        InputStream input = null;
        try {
            input = getAssets().open("camera.png");
            return BitmapFactory.decodeStream(input);
        } catch (Throwable e){
            e.printStackTrace();
        } finally {
            IOUtils.closeQuiet(input);
        }
        return null;
    }

    /**
     * Redraws only when at least one of the four flags actually changes.
     */
    public void setLineFlag(final int left, final int top, final int right, final int bottom) {
        if (left != leftLine || top != topLine || right != rightLine || bottom != bottomLine) {
            leftLine = left;
            topLine = top;
            rightLine = right;
            bottomLine = bottom;
            postInvalidate();
        }
    }

    /**
     * Each corner mark is one tenth of the rectangle's height long. For a 400-pixel-tall
     * rectangle, every arm is 40 pixels.
     */
    public void drawCorner(final Canvas canvas, final Rect rect) {
        // 绘制四个角
        final int m = rect.height() / 10;
        // Horizontal arms use the same length as vertical ones, so each corner mark is square.
        final int m2 = m;
        final int l = rect.left;
        final int t = rect.top;
        final int r = rect.right;
        final int b = rect.bottom;

        // left-top
        canvas.drawLine(l, t, l + m2, t, paintLine);
        canvas.drawLine(l, t, l, t + m, paintLine);
        // right-top
        canvas.drawLine(r, t, r - m2, t, paintLine);
        canvas.drawLine(r, t, r, t + m, paintLine);

        // left-bottom
        canvas.drawLine(l, b, l + m2, b, paintLine);
        canvas.drawLine(l, b, l, b - m, paintLine);
        // right-bottom
        canvas.drawLine(r, b, r - m2, b, paintLine);
        canvas.drawLine(r, b, r, b - m, paintLine);

        // 绘制四条边
        if (this.leftLine == 1) {
            canvas.drawLine(l, t, l, b, paintLine);
        }
        if (this.rightLine == 1) {
            canvas.drawLine(r, t, r, b, paintLine);
        }
        if (this.topLine == 1) {
            canvas.drawLine(l, t, r, t, paintLine);
        }
        if (this.bottomLine == 1) {
            canvas.drawLine(l, b, r, b, paintLine);
        }
    }

    /**
     * Masks the area as four bands: above, left, right and below the window. rect.right and
     * rect.bottom count as inside the window, so the bands start one pixel past them.
     */
    public void drawMask(final Canvas canvas, final Rect rect) {
        final int width = getWidth();
        final int height = getHeight();

        // 开始绘制
        canvas.drawRect(0, 0, width, rect.top, paintMask);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom + 1, paintMask);
        canvas.drawRect(rect.right + 1, rect.top, width, rect.bottom + 1, paintMask);
        canvas.drawRect(0, rect.bottom + 1, width, height, paintMask);
        // The button colour is chosen on every draw, so a press shows as soon as a redraw follows.
        paintButtonMask.setColor(touchDownButton ? maskButtonTouchColor : maskButtonNormalColor);
        if (this.showCampImageButton) {
            canvas.drawRect(rectButton, paintButtonMask);
        }

        final Rect rectSrcImage = new Rect(0, 0, bitmapCameraImage.getWidth(), bitmapCameraImage.getHeight());
        // The icon fits the button width less 5 pixels per side and keeps its aspect ratio. A
        // 200-pixel button and a 64×48 bitmap give 190 wide and 48*190/64 = 142 tall, centred
        // vertically.
        int dstImageWidth = rectButton.width() - 10;
        int dstImageHeight = bitmapCameraImage.getHeight() * dstImageWidth / bitmapCameraImage.getWidth();
        final Rect rectDstImage = new Rect(rectButton.left + 5, rectButton.centerY() - dstImageHeight / 2,
                rectButton.right - 5, rectButton.centerY() + dstImageHeight / 2);

        if (this.showCampImageButton) {
            canvas.drawBitmap(bitmapCameraImage, rectSrcImage, rectDstImage, paintButtonMask);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event first clears the pressed state, so the highlight lasts only until the next
        // move or up event.
        boolean touch = false;
        touchDownButton = false;
        if (rectButton.contains((int) event.getX(), (int) event.getY())) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownButton = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (this.showCampImageButton) {
                    requestTakePhoto();
                }
            }
            postInvalidate();
            touch = true;
        } else {
            // Touches outside the button strip get the default View handling.
            touch = super.onTouchEvent(event);
        }

        return touch;
    }

    private void requestTakePhoto() {
        if (takePictureListener != null) {
            takePictureListener.takePicture();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (maskRect != null) {
            drawMask(canvas, maskRect);
            drawCorner(canvas, maskRect);

            if (tips != null && fontMetrics != null) {
                // The tip baseline starts half a text height below the window, then moves halfway
                // towards the view's bottom edge. With bottom=800, text height 60 and view height
                // 1000: cy=830, then 830+(1000-830)/2=915.
                final float h = fontMetrics.bottom - fontMetrics.top;
                float cy = maskRect.bottom + h / 2;

                if (cy < getHeight()) {
                    cy += (getHeight() - cy) / 2;
                }
                canvas.drawText(tips, maskRect.centerX(), cy, paintText);
            }

            if (workText.length() > 0) {
                final float h = paintWorkText.getFontMetrics().bottom - paintWorkText.getFontMetrics().top;
                float cy = maskRect.centerY();
                // Dims the window with paintButtonMask, which still holds whatever colour drawMask
                // last set from the touch state.
                canvas.drawRect(maskRect, paintButtonMask);
                canvas.drawText(workText, maskRect.centerX(), cy, paintWorkText);
            }
        }
    }

    /**
     * Passing an empty string removes the work-text overlay on the next draw.
     */
    public void drawWorkText(String txt) {
        workText = txt;
        postInvalidate();
    }

    public Rect getMaskRect() {
        return maskRect;
    }

    /**
     * Reads getWidth and getHeight, so the view needs to be laid out first. The button strip
     * starts a third of the way into the right margin and covers the full height. With width 1000
     * and right 700, it spans x from 800 to 1000.
     */
    public void setMaskRect(Rect maskRect) {
        this.maskRect = maskRect;

        int leftRightMargin = (getWidth() - maskRect.right);
        rectButton = new Rect(maskRect.right + leftRightMargin / 3, 0, getWidth(), getHeight());

        this.fontMetrics = paintText.getFontMetrics();

        postInvalidate();
    }

    /**
     * Scales the rectangle about its centre. A 100×50 rectangle at (10,20) with rate 1.2 becomes
     * 120×60, and dw=20, dh=10 move it to (0,15,120,75).
     */
    public void setMaskRect(final Rect maskRect, float zoomRate) {
        int w = (int)(maskRect.width()* zoomRate);
        int h = (int)(maskRect.height()* zoomRate);

        int dw = w - maskRect.width();
        int dh = h - maskRect.height();
        int l = maskRect.left - dw/2;
        int t = maskRect.top - dh/2;
        setMaskRect(new Rect(l, t, l + w, t + h));
    }

    public TakePictureListener getTakePictureListener() {
        return takePictureListener;
    }

    public void setTakePictureListener(TakePictureListener takePictureListener) {
        this.takePictureListener = takePictureListener;
    }
}
