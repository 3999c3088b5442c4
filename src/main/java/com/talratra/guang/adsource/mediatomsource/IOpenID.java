/*
 * Binder client for a remote identifier service: asInterface returns the local object when the
 * binder lives in this process and implements IOpenID, otherwise it wraps the binder in
 * OpenIdProxy, which sends getIdentifier as a transaction.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
    abstract class OpenIdStub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Null means the binder belongs to another process, so calls go through the proxy.
            IInterface iInteface = binder.queryLocalInterface("com.heytap.openid.IOpenID");

            if (iInteface != null && iInteface instanceof IOpenID) {
                return (IOpenID) iInteface;
            }
            return new OpenIdProxy(binder);

        }

        public static class OpenIdProxy implements IOpenID {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getIdentifier(String pkgName, String sign, String idType) throws RemoteException {
                Parcel dataToSend = Parcel.obtain();
                Parcel dataReceived = Parcel.obtain();

                try {
                    dataToSend.writeInterfaceToken("com.heytap.openid.IOpenID");
                    dataToSend.writeString(pkgName);
                    dataToSend.writeString(sign);
                    dataToSend.writeString(idType);
                    // Arguments follow the interface token in the order the service must read
                    // them; code 1 selects the identifier call and flags 0 make it wait for the
                    // reply.
                    this.remote.transact(1, dataToSend, dataReceived, 0);
                    // Rethrows any exception the service sent back before the result string is
                    // read.
                    dataReceived.readException();

                    String result = dataReceived.readString();
                    return result;

                } finally {
                    // Both parcels are recycled even when the call throws.
                    dataReceived.recycle();
                    dataToSend.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
