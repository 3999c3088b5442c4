package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 游戏进程管理服务接口（主进程 -> 游戏进程），按 aidl 生成代码的形式手写：
 * 查询游戏页是否在栈中、同步广告展示状态、同步 TBS 内核初始化结果、查询游戏进程是否就绪
 */
public interface IGameProcessManager extends IInterface {

    boolean isGameActivityInStack() throws RemoteException;

    void notifyAdShowState(boolean savVideoAdShow, boolean savFullAdShow) throws RemoteException;

    void notifyResult(boolean mainInitState, boolean gameInitState) throws RemoteException;

    boolean isReady() throws RemoteException;

    abstract class Stub extends Binder implements IGameProcessManager {
        static final String DESCRIPTOR = "com.talratra.guang.adsource.mediatomsource.IGameProcessManager";
        static final int TRANSACTION_isGameActivityInStack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_notifyAdShowState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyResult = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGameProcessManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGameProcessManager) {
                return (IGameProcessManager) local;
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
                case TRANSACTION_isGameActivityInStack: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isGameActivityInStack();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_notifyAdShowState:
                    data.enforceInterface(DESCRIPTOR);
                    notifyAdShowState(data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_notifyResult:
                    data.enforceInterface(DESCRIPTOR);
                    notifyResult(data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isReady();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IGameProcessManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isGameActivityInStack() throws RemoteException {
                return callForBoolean(TRANSACTION_isGameActivityInStack);
            }

            @Override
            public void notifyAdShowState(boolean savVideoAdShow, boolean savFullAdShow) throws RemoteException {
                callWithFlags(TRANSACTION_notifyAdShowState, savVideoAdShow, savFullAdShow);
            }

            @Override
            public void notifyResult(boolean mainInitState, boolean gameInitState) throws RemoteException {
                callWithFlags(TRANSACTION_notifyResult, mainInitState, gameInitState);
            }

            @Override
            public boolean isReady() throws RemoteException {
                return callForBoolean(TRANSACTION_isReady);
            }

            private boolean callForBoolean(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private void callWithFlags(int code, boolean first, boolean second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(first ? 1 : 0);
                    data.writeInt(second ? 1 : 0);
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
