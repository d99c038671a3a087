/*
 * Common engine contract: load with a Context, unload, set where result images go, read a form
 * from an image file into a map, and report load state.
 */
package com.valtavel.mocr;

import android.content.Context;

import java.util.Map;

public abstract interface HexOcrEngine
{
  public abstract int loadEngine(Context paramContext);
  
  public abstract void unloadEngine();
  
  public abstract boolean setResultImgPath(String paramString);
  
  public abstract int readFromFile(String paramString, FormType paramFormType, Map paramMap);
  
  public abstract boolean isLoaded();
}
