/*
 * Client-side binder proxy for the interface named in the constructor. Each method fills a parcel
 * from zza(), sends it through zzB with its own number (2, 8, 4 or 7), and turns the reply into an
 * IObjectWrapper with n_2.readWrapper. Parcel data is positional, so the write order (wrapper via
 * zzc.zze, module name, then the numeric fields) must match what the receiving side reads.
 * createModuleContextWithVersion writes the same fields as createModuleContext plus a trailing
 * second wrapper.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.n_2;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends zza {
    public final IObjectWrapper createModuleContext(IObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        return n_2.readWrapper(zzB(2, parcel));
    }

    public final IObjectWrapper createModuleContextWithVersion(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        zzc.zze(parcel, extraWrapper);
        return n_2.readWrapper(zzB(8, parcel));
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper wrapper, String moduleName, int version) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        return n_2.readWrapper(zzB(4, parcel));
    }

    public final IObjectWrapper getModuleVersionWithFlags(IObjectWrapper wrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        // The boolean goes out as an int, 1 for true and 0 for false, followed by the long.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return n_2.readWrapper(zzB(7, parcel));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
}
