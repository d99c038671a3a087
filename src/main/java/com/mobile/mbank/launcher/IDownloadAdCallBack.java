/*
 * The ad service holds a Proxy and the app side holds a Stub subclass. Each Proxy method writes
 * the interface token into a parcel and sends one transaction code over the binder. The Stub's
 * onTransact checks that token and runs the local onSuccess or onFail. Neither call carries
 * arguments or a result, so the reply holds only a possible exception.
 */
package com.mobile.mbank.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of IDownloadAd.getFloatWinADData: the ad service reports whether the floating
 * ad was fetched. Within one process asInterface returns the local object, otherwise a Proxy.
 */
public interface IDownloadAdCallBack extends IInterface {

    void onSuccess() throws RemoteException;

    void onFail() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadAdCallBack {

        private static final String DESCRIPTOR = "com.mobile.mbank.launcher.IDownloadAdCallBack";
        /**
         * Both sides must use the same codes: Proxy sends them and onTransact switches on them,
         * with onSuccess at FIRST_CALL_TRANSACTION and onFail one above it.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFail = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadAdCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDownloadAdCallBack) {
                return (IDownloadAdCallBack) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the framework's descriptor query; answering with DESCRIPTOR tells the
                // other side which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    // enforceInterface throws a SecurityException when the token written by
                    // Proxy.call is not DESCRIPTOR, so the callback never runs for a parcel meant
                    // for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFail:
                    data.enforceInterface(DESCRIPTOR);
                    onFail();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadAdCallBack {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                call(TRANSACTION_onSuccess);
            }

            @Override
            public void onFail() throws RemoteException {
                call(TRANSACTION_onFail);
            }

            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call wait for the other side's onTransact to finish, and
                    // readException then rethrows any exception written into the reply.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
