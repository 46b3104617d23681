/*
 * Binder proxy for the V2 loader interface named in the constructor, built like the other loader
 * proxy. A parcel from zza() receives the wrapper, module name, int and second wrapper in that
 * order, goes out through zzB, and the reply is read back by n_2.readWrapper. Both methods write
 * identical parcels and differ only in the number passed to zzB, 2 or 3.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.n_2;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Proxy extends zza {
    public final IObjectWrapper createModuleContextV2(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        zzc.zze(parcel, extraWrapper);
        return n_2.readWrapper(zzB(2, parcel));
    }

    public final IObjectWrapper createModuleContextWithVersionV2(IObjectWrapper wrapper, String moduleName, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        zzc.zze(parcel, extraWrapper);
        return n_2.readWrapper(zzB(3, parcel));
    }

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
