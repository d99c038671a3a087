package com.mobile.mbank.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDownloadAd extends IInterface {

  public abstract void getSplashWinAdData(String pageId)    throws RemoteException;

  public abstract void getFloatWinADData(String pageId, IDownloadAdCallBack callback)    throws RemoteException;

  /**
   * Server-side base for the Binder interface: a subclass implements the two methods and
   * onTransact decodes each call to them.
   */
  public static abstract class Stub extends Binder implements IDownloadAd
  {
    private static final String DESCRIPTOR = "com.mobile.mbank.launcher.IDownloadAd";
    static final int TRANSACTION_getSplashWinAdData = 1;
    static final int TRANSACTION_getFloatWinADData = 2;

    public Stub()
    {
      attachInterface(this, "com.mobile.mbank.launcher.IDownloadAd");
    }

    /**
     * Returns the local object directly when the binder lives in this process. Otherwise it wraps
     * the binder in a Proxy that marshals calls across processes.
     */
    public static IDownloadAd asInterface(IBinder obj)
    {
      if (obj == null)
      {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.mobile.mbank.launcher.IDownloadAd");
      if ((iin != null) && ((iin instanceof IDownloadAd))){
        return (IDownloadAd)iin;
      }
      return new Proxy(obj);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Reads the arguments in the same order Proxy wrote them: interface token, page id, then the
     * callback binder. Codes it does not handle go to Binder's default handling.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
      boolean handled = true;
      String splashPageId = null;
      String floatPageId = null;
      switch (code)
      {
        default:
          handled = super.onTransact(code, data, reply, flags);
          break;
        // The reply is the descriptor.
        case INTERFACE_TRANSACTION:
          reply.writeString("com.mobile.mbank.launcher.IDownloadAd");
          break;
        case TRANSACTION_getSplashWinAdData:
          data.enforceInterface("com.mobile.mbank.launcher.IDownloadAd");
          splashPageId = data.readString();
          getSplashWinAdData(splashPageId);
          reply.writeNoException();
          break;
        case TRANSACTION_getFloatWinADData:
          data.enforceInterface("com.mobile.mbank.launcher.IDownloadAd");

          floatPageId = data.readString();
          // The raw binder is wrapped with the callback interface's asInterface, so a null binder
          // gives a null callback.
          IDownloadAdCallBack callback = com.mobile.mbank.launcher.IDownloadAdCallBack.Stub.asInterface(data.readStrongBinder());

          getFloatWinADData(floatPageId, callback);

          reply.writeNoException();
          break;
      }

      return handled;
    }

    /**
     * Client side: each method writes its arguments into a Parcel, makes a blocking call (flags 0)
     * and rethrows any exception the remote side wrote into the reply.
     */
    private static class Proxy
            implements IDownloadAd
    {
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public String getInterfaceDescriptor()
      {
        return "com.mobile.mbank.launcher.IDownloadAd";
      }

      public void getSplashWinAdData(String pageId)
              throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.mobile.mbank.launcher.IDownloadAd");

          _data.writeString(pageId);
          this.mRemote.transact(TRANSACTION_getSplashWinAdData, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          // The parcels come from a shared pool and are recycled in finally, so they are returned
          // even when the transaction throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      public void getFloatWinADData(String pageId, IDownloadAdCallBack callback)
              throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.mobile.mbank.launcher.IDownloadAd");

          _data.writeString(pageId);
          // A null callback is sent as a null binder instead of failing.
          _data.writeStrongBinder(callback != null ? callback.asBinder() : null);

          this.mRemote.transact(TRANSACTION_getFloatWinADData, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }

      }

    }

  }

}
