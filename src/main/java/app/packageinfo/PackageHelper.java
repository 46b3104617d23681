/*
 * Wraps the PackageManager of the held Context to look up application info, package info and
 * labels, and to tell whether the current Binder caller is an instant app. Each lookup fetches the
 * PackageManager from the context on every call, and getAppLabel builds on getAppInfo with flags
 * 0.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageHelper {

   public final Context context;

   public PackageHelper(Context context) {
      this.context = context;
   }

   @ResultIgnorabilityUnspecified
   public final ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException  {
      PackageManager packageManager = context.getPackageManager();
      // Throws NameNotFoundException when no package with this name is found.
      return packageManager.getApplicationInfo(packageName, flags);
   }

   // Calls from this app are checked directly; other callers are looked up by their package name.
   public final boolean isCallingInstantApp() {
      // Outside a Binder transaction getCallingUid returns this process's own uid, so the first
      // branch is taken.
      int callingUid = Binder.getCallingUid();
      int myUid = android.os.Process.myUid();
      if (callingUid == myUid) {
         return InstantApps.isInstantApp(this.context);
      } else if (PlatformVersion.isAtLeastO()) {
         String nameForUid = this.context.getPackageManager().getNameForUid(callingUid);
         // getNameForUid returns null for an unknown uid, and that case reports false.
         return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
      } else {
         return false;
      }
   }

   public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
      PackageManager packageManager = this.context.getPackageManager();
      return packageManager.getApplicationLabel(this.getAppInfo(packageName, 0));
   }

   @ResultIgnorabilityUnspecified
   public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException  {
      PackageManager packageManager = this.context.getPackageManager();
      return packageManager.getPackageInfo(packageName, flags);
   }
}
