/*
 * Draws one bitmap eight times around a circle, with the arrangement set by a percent from 0 to 1.
 * At 0 all copies sit at the center, full size, unrotated and opaque. As the percent grows, each
 * copy moves out along its own 45-degree spoke and shrinks by up to 40 percent. Each copy also
 * turns and fades, the higher-index copies fading more. setPercent stores the value and requests a
 * redraw, and onSizeChanged sets the center and radius that onDraw uses.
 */
package com.mobile.mbank.launcher.widget.refresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.mobile.mbank.launcher.R;

public class LoadingView extends View {


    private Bitmap bitmap;
    private Paint paint;
    /*绘制的图片个数*/
    private final int SLICE_NUM = 8;
    /*旋转弧度*/
    private final float RADIAN = 0.7853982f;
    /*旋转角度*/
    private final float ROTATE = 45.0f;
    /*缩放比*/
    private final float TARGET_SCALE = 0.4f;
    /*改变的透明值*/
    private final int REDUCE_ALPHA = 20;
    /*初始的alpha值*/
    private final int UN_ALPHA = 255;
    /*逆时针*/
    private final int ANTI_CLOCKWISE = -180;
    /*顺时针*/
    private final int CLOCKWISE = 180;

    private float scale;
    private PointF centerPoint;
    private float radius;
    private float percent = 0;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 刷新 percent 0 ～ 1
     * @param percent
     */
    public void setPercent(float percent) {
        this.percent = percent;
        this.postInvalidate();
    }

    /**
     * 初始化参数
     */
    private void init(Context context){
        scale = TARGET_SCALE;
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.pullrefresh_pulldown);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerPoint = new PointF(w/2, h/2);
        // The radius is two thirds of the smaller half-dimension. For example, a 90x60 view has
        // its center at (45,30) and a radius of 20.
        radius = centerPoint.x > centerPoint.y ? centerPoint.y / 1.5f : centerPoint.x / 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At percent 1 the scale is 1 - 0.4 = 0.6.
        float percentSacle = 1 - scale * percent;
        if(bitmap!=null){
            //循环绘制图片
            for (int i = 0; i<SLICE_NUM; i++){
                Matrix matrix = new Matrix();
                // Copy i sits at angle i·π/4, measured clockwise from straight up, at a distance
                // of radius·percent from the center.
                PointF xyPoint = getXYPoint(centerPoint,radius * percent, RADIAN * i);
                //缩放
                matrix.preScale(percentSacle,percentSacle);
                //旋转
                matrix.postRotate((ANTI_CLOCKWISE + ROTATE * i) * percent, bitmap.getWidth() * percentSacle / 2,
                        bitmap.getHeight() * percentSacle / 2);
                //图片左定点
                PointF point = calculationBitmapStartPoint(bitmap.getWidth() * percentSacle,
                        bitmap.getHeight() * percentSacle, xyPoint);
                //移动图片
                matrix.postTranslate(point.x, point.y);
                //透明度
                paint.setAlpha((int) (UN_ALPHA - i*REDUCE_ALPHA * percent));
                //绘制
                canvas.drawBitmap(bitmap,matrix,paint);
            }
            // Leaves the shared paint at full alpha once the loop ends.
            paint.setAlpha(UN_ALPHA);
        }
    }
    /**
     * 计算图片左定点
     * @param w
     * @param h
     * @param targetCenterPoint
     * @return
     */
    public PointF calculationBitmapStartPoint(float w, float h, PointF targetCenterPoint) {
        // Moves back from a center point by half the width and half the height, giving the
        // top-left corner where the scaled bitmap is drawn.
        PointF targetPoint = new PointF();
        targetPoint.x = targetCenterPoint.x - w / 2;
        targetPoint.y = targetCenterPoint.y - h / 2;
        return targetPoint;
    }
    /**
     * 计算圆周上指定弧度处的点坐标
     * @param centrePoint
     * @param radius
     * @param o
     * @return
     */
    public static PointF getXYPoint(PointF centrePoint, float radius, float o){
        // The angle o is in radians. sin gives the x offset and negated cos gives the y offset,
        // because screen y grows downward.
        PointF p = new PointF();
        p.x =  (float) (radius * Math.sin(o) + centrePoint.x);
        p.y =  (float) (-1 * radius * Math.cos(o) + centrePoint.y);
        return p;
    }
}
