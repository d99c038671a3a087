/*
 * Facade that keeps at most one engine per EngineType, in an array indexed by the type's ordinal.
 * Engines are created on first use by Engine.createEngine and loaded with the stored Context, so a
 * context is needed before loading. readFromFile picks an engine from the form type and loads it
 * when needed. The unload methods release engines and clear their slots so a later call recreates
 * them.
 */
package com.valtavel.mocr;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.valtavel.mocr.engine.Engine;

import java.util.Map;

public class HexMOcr
{
  /**
   * Size 2 matches the two EngineType constants; a new constant would need a larger array.
   */
  private HexOcrEngine[] engines = new HexOcrEngine[2];
  private Context context = null;
  
  public HexMOcr(Context context)
  {
    for (int i = 0; i < this.engines.length; i++) {
      this.engines[i] = null;
    }
    this.context = context;
  }
  
  public int readFromFile(String imageFileName, FormType formType, Map ocrResult)
  {
    HexOcrEngine engine = getEngineByFormType(formType);
    
    int nRet = engine.readFromFile(imageFileName, formType, ocrResult);
    
    return nRet;
  }
  
  /**
   * An existing engine instance is reused, but its loadEngine runs again on every call; the
   * engine's return code is passed back.
   */
  public int loadEngine(EngineType engineType)
  {
    int index = engineType.ordinal();
    if (this.engines[index] == null) {
      this.engines[index] = Engine.createEngine(engineType);
    }
    return this.engines[index].loadEngine(getContext());
  }
  
  /**
   * Has effect only when the engine has already been created, and returns false in every case.
   */
  public boolean setResultImgSavePath(EngineType engineType, String imagePath)
  {
    int index = engineType.ordinal();
    if (this.engines[index] != null) {
      this.engines[index].setResultImgPath(imagePath);
    }
    return false;
  }
  
  public void unloadEngine(EngineType engineType)
  {
    Log.i("IdCard", "======unloadEngine");
    int index = engineType.ordinal();
    if (this.engines[index] != null)
    {
      this.engines[index].unloadEngine();
      // Clearing the slot makes the next load create a new engine.
      this.engines[index] = null;
    }
  }
  
  public void unloadAllEngine()
  {
    Log.i("IdCard", "======unloadAllEngine");
    for (int i = 0; i < this.engines.length; i++) {
      if (this.engines[i] != null)
      {
        this.engines[i].unloadEngine();
        this.engines[i] = null;
      }
    }
  }
  
  private HexOcrEngine getOrLoadEngine(EngineType engineType)
  {
    int index = engineType.ordinal();
    if (this.engines[index] == null) {
      loadEngine(engineType);
    }
    return this.engines[index];
  }
  
  /**
   * Every form type, whichever branch matches, resolves to Engine_IdCard.
   */
  private HexOcrEngine getEngineByFormType(FormType formType)
  {
    EngineType engineType = EngineType.Engine_IdCard;
    switch (formType)
    {
    case IdCard2_Front: 
    case IdCard2_Back: 
      engineType = EngineType.Engine_IdCard;
      break;
    default: 
      engineType = EngineType.Engine_IdCard;
    }
    HexOcrEngine engine = getOrLoadEngine(engineType);
    
    return engine;
  }
  
  public Context getContext()
  {
    return this.context;
  }
  
  public void setContext(Context context)
  {
    this.context = context;
  }
  
  /**
   * Tests for a usable camera by opening it; true only when open succeeds and returns a camera.
   */
  public static boolean isCameraAvailiable()
  {
    Camera theCamera = null;
    try
    {
      theCamera = Camera.open();
    }
    catch (Exception e)
    {
      return false;
    }
    // Camera.open() returns null when the device has no back-facing camera
    if (theCamera == null) {
      return false;
    }
    // Releasing right away frees the camera for other code; without it, later opens would fail.
    theCamera.stopPreview();
    theCamera.release();
    return true;
  }
}
