/*
 * A plain settings holder for an app page: whether the title bar is shown and which colour it
 * uses.
 */
package com.mobile.mbank.h5service.bean;

public class AppParam
{
	/**
	 * Defaults to true, so a fresh instance shows the title bar until told otherwise;
	 * titleBarColor starts at 0.
	 */
	private boolean showTitleBar = true;
	private int titleBarColor;
	
	public AppParam()
	{
		
	}

	public boolean isShowTitleBar()
	{
		return showTitleBar;
	}

	public void setShowTitleBar(boolean showTitleBar)
	{
		this.showTitleBar = showTitleBar;
	}

	public int getTitleBarColor()
	{
		return titleBarColor;
	}

	public void setTitleBarColor(int titleBarColor)
	{
		this.titleBarColor = titleBarColor;
	}
}
