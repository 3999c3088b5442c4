package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 跨进程 bridge 调用的结果回调（按 aidl 生成代码的形式手写：接口 + Callback(Stub)/Proxy）
 */
public interface BridgeCallbacks extends IInterface {

    void complete(String retValue) throws RemoteException;

    void setProgressData(String value) throws RemoteException;

    abstract class Callback extends Binder implements BridgeCallbacks {
        static final String DESCRIPTOR = "com.talratra.guang.adsource.mediatomsource.BridgeCallbacks";
        static final int TRANSACTION_complete = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setProgressData = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Callback() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BridgeCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BridgeCallbacks) {
                return (BridgeCallbacks) local;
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
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_complete:
                    data.enforceInterface(DESCRIPTOR);
                    complete(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setProgressData:
                    data.enforceInterface(DESCRIPTOR);
                    setProgressData(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements BridgeCallbacks {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void complete(String retValue) throws RemoteException {
                call(TRANSACTION_complete, retValue);
            }

            @Override
            public void setProgressData(String value) throws RemoteException {
                call(TRANSACTION_setProgressData, value);
            }

            private void call(int code, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(value);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
