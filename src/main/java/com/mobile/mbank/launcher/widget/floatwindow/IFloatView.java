/*
 * Contract for a floating view: give it content, a size and a gravity anchor with offsets, move it
 * by absolute x and y, read its position back, and dismiss it.
 */
package com.mobile.mbank.launcher.widget.floatwindow;

import android.view.View;

public interface IFloatView {

    void init() ;

    void setView(View view) ;

    void dismiss() ;

    void setSize(int width, int height);

    void setGravity(int location, int x, int y);

    void updateXY(int x, int y) ;

    void updateX(int x) ;

    void updateY(int y) ;

    int getX() ;

    int getY() ;
}
