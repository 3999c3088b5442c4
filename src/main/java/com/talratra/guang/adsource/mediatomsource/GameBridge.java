package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 游戏进程调用主进程游戏业务的接口（GameBridgeService），按 aidl 生成代码的形式手写。
 * scopeId 为主进程中游戏业务的 Koin scope id。
 */
public interface GameBridge extends IInterface {

    void startLoadGame(String scopeId) throws RemoteException;

    void showErrorView(String scopeId) throws RemoteException;

    void hideErrorView(String scopeId) throws RemoteException;

    boolean hasScope(String scopeId) throws RemoteException;

    String invokeForResult(String scopeId, String callName, String paramsJson) throws RemoteException;

    void callWithCallback(String scopeId, String callName, String paramsJson, BridgeCallbacks callback) throws RemoteException;

    abstract class Stub extends Binder implements GameBridge {
        static final String DESCRIPTOR = "com.talratra.guang.adsource.mediatomsource.GameBridge";
        static final int TRANSACTION_startLoadGame = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_showErrorView = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_hideErrorView = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_hasScope = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_invokeForResult = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_callWithCallback = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GameBridge asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GameBridge) {
                return (GameBridge) local;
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
                case TRANSACTION_startLoadGame:
                    data.enforceInterface(DESCRIPTOR);
                    startLoadGame(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_showErrorView:
                    data.enforceInterface(DESCRIPTOR);
                    showErrorView(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_hideErrorView:
                    data.enforceInterface(DESCRIPTOR);
                    hideErrorView(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_hasScope: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = hasScope(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_invokeForResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String scopeId = data.readString();
                    String callName = data.readString();
                    String paramsJson = data.readString();
                    String result = invokeForResult(scopeId, callName, paramsJson);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_callWithCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String scopeId = data.readString();
                    String callName = data.readString();
                    String paramsJson = data.readString();
                    BridgeCallbacks callback = BridgeCallbacks.Callback.asInterface(data.readStrongBinder());
                    callWithCallback(scopeId, callName, paramsJson, callback);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements GameBridge {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void startLoadGame(String scopeId) throws RemoteException {
                callWithScope(TRANSACTION_startLoadGame, scopeId);
            }

            @Override
            public void showErrorView(String scopeId) throws RemoteException {
                callWithScope(TRANSACTION_showErrorView, scopeId);
            }

            @Override
            public void hideErrorView(String scopeId) throws RemoteException {
                callWithScope(TRANSACTION_hideErrorView, scopeId);
            }

            @Override
            public boolean hasScope(String scopeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(scopeId);
                    remote.transact(TRANSACTION_hasScope, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String invokeForResult(String scopeId, String callName, String paramsJson) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(scopeId);
                    data.writeString(callName);
                    data.writeString(paramsJson);
                    remote.transact(TRANSACTION_invokeForResult, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callWithCallback(String scopeId, String callName, String paramsJson, BridgeCallbacks callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(scopeId);
                    data.writeString(callName);
                    data.writeString(paramsJson);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_callWithCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private void callWithScope(int code, String scopeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(scopeId);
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
