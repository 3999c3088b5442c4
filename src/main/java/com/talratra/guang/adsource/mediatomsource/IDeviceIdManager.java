/*
 * Defines a Binder interface for reading identifiers from a device identifier service, with a
 * server-side stub and a client-side proxy that must agree on transaction codes and parcel layout.
 * A client passes the service's IBinder to asInterface and gets either the local stub or a
 * DeviceIdManagerProxy. Each proxy method writes the interface token and any string argument,
 * calls transact with a numeric code, then reads an exception marker and one result. The stub's
 * onTransact checks the same token, calls the abstract getter and writes the reply in that order.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device identifier service.
 */
public interface IDeviceIdManager extends IInterface
{
  
  abstract class DeviceIdManagerStub extends Binder implements IDeviceIdManager
  {
    /**
     * The descriptor is repeated as a literal in the constructor, onTransact and the proxy, so
     * every copy must change together.
     */
    public static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";
    /**
     * These codes are the wire contract; the proxy passes them as literals (aaid 5,
     * deviceIdentifier 7 and so on), so a change here needs the matching transact call changed
     * too.
     */
    public static final int TRANSACTION_deviceIdentifier = 7;
    public static final int TRANSACTION_isSupported = 6;
    public static final int TRANSACTION_aaid = 5;
    public static final int TRANSACTION_oaid = 4;
    public static final int TRANSACTION_supplier = 2;
    public static final int TRANSACTION_udid = 1;
    public static final int TRANSACTION_vaid = 3;

    public DeviceIdManagerStub()
    {
      // Registering under the descriptor lets queryLocalInterface return this object for
      // same-process callers, so asInterface skips the proxy.
      attachInterface(this, "com.coolpad.deviceidsupport.IDeviceIdManager");
    }

    /**
     * A null binder gives null; a local object of this interface is returned directly, and any
     * other binder is wrapped in a proxy that marshals calls across processes.
     */
    public static IDeviceIdManager asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
      if ((localIInterface != null) && ((localIInterface instanceof IDeviceIdManager)))
        return (IDeviceIdManager)localIInterface;
      return new DeviceIdManagerProxy(paramIBinder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      String deviceIdentifier = null;
      // Known codes check the token, call the getter, then write the no-exception marker before
      // the result; unknown codes go to Binder's default handling.
      switch (paramInt1)
      {
      default:
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case TRANSACTION_isSupported:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        // The flags parameter is reused to hold the answer, written as 1 or 0 and read back by the
        // proxy as a non-zero test.
        paramInt2 = isSupported() ? 1 : 0;
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt2);
        return true;
      case TRANSACTION_deviceIdentifier:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        deviceIdentifier = getDeviceIdentifier();
        paramParcel2.writeNoException();
        paramParcel2.writeString(deviceIdentifier);
        return true;
      // This code writes only the descriptor string to the reply and checks no interface token.
      case 1598968902:
        paramParcel2.writeString("com.coolpad.deviceidsupport.IDeviceIdManager");
        return true;
      case TRANSACTION_udid:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        // Getters with an argument read one string after the token, matching the proxy's single
        // writeString.
        deviceIdentifier = getUdid(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(deviceIdentifier);
        return true;
      case TRANSACTION_supplier:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        deviceIdentifier = getSupplierId(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(deviceIdentifier);
        return true;
      case TRANSACTION_vaid:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        deviceIdentifier = getVaid(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(deviceIdentifier);
        return true;
      case TRANSACTION_oaid:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        deviceIdentifier = getOaid(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(deviceIdentifier);
        return true;
      // The aaid case has no return of its own; it leaves the switch and reaches the final return
      // true.
      case TRANSACTION_aaid:
        paramParcel1.enforceInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
        deviceIdentifier = getAaid(paramParcel1.readString());
        paramParcel2.writeNoException();
        paramParcel2.writeString(deviceIdentifier);
      }
      return true;
    }

    public static class DeviceIdManagerProxy
      implements IDeviceIdManager
    {
      public IBinder remote;

      public DeviceIdManagerProxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }

      /**
       * Sends the token and argument with code 5; readException rethrows any exception the service
       * wrote before the string is read. The argument variable is reused for the result.
       */
      public String getAaid(String paramString)
        throws RemoteException
      {
        // Both parcels come from the pool and are recycled in finally, even when transact or
        // reading throws.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          localParcel1.writeString(paramString);
          // Flag 0 makes this a two-way call, so transact waits until the reply parcel is filled.
          this.remote.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramString = localParcel2.readString();
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public IBinder asBinder()
      {
        return this.remote;
      }

      /**
       * No argument, so only the token is written before code 7 is sent.
       */
      public String getDeviceIdentifier()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          this.remote.transact(7, localParcel1, localParcel2, 0);
          localParcel2.readException();
          String str = localParcel2.readString();
          return str;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public String getInterfaceDescriptor()
      {
        return "com.coolpad.deviceidsupport.IDeviceIdManager";
      }

      /**
       * Same pattern as getAaid, with code 4.
       */
      public String getOaid(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          localParcel1.writeString(paramString);
          this.remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramString = localParcel2.readString();
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      /**
       * Same pattern, with code 2.
       */
      public String getSupplierId(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          localParcel1.writeString(paramString);
          this.remote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramString = localParcel2.readString();
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      /**
       * Same pattern, with code 1.
       */
      public String getUdid(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          localParcel1.writeString(paramString);
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramString = localParcel2.readString();
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      /**
       * Same pattern, with code 3.
       */
      public String getVaid(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          localParcel1.writeString(paramString);
          this.remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          paramString = localParcel2.readString();
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      /**
       * Sends code 6 with only the token; any non-zero int in the reply counts as supported.
       */
      public boolean isSupported()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
          this.remote.transact(6, localParcel1, localParcel2, 0);
          localParcel2.readException();
          int i = localParcel2.readInt();
          return i != 0;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }

  String getAaid(String paramString)
    throws RemoteException;

  String getDeviceIdentifier()
    throws RemoteException;

  String getOaid(String paramString)
    throws RemoteException;

  String getSupplierId(String paramString)
    throws RemoteException;

  String getUdid(String paramString)
    throws RemoteException;

  String getVaid(String paramString)
    throws RemoteException;

  boolean isSupported()
    throws RemoteException;
}
