/*
 * payload holds either an application Context or an IsReadyToPayRequest, depending on the
 * constructor, and each method casts it to the type it needs. Using a method meant for the other
 * kind throws ClassCastException. The Context form serves the "BinaryData" cache folder, and the
 * static helpers reach it through TRFramework.getDataStore. The request form's accept writes the
 * request into a Parcel and makes a one-way binder call, reporting an internal error with FALSE if
 * that call throws RemoteException.
 */
package com.brivono.fs.trframework;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.wallet.zzac;
import com.google.android.gms.internal.wallet.zzc;
import com.google.android.gms.internal.wallet.zzs;
import com.google.android.gms.internal.wallet.zzy;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public final class IsReadyToPayCall implements RemoteCall {
   public Object payload;

   public IsReadyToPayCall(Context context) {
      // Keeps the application context rather than the one passed in.
      this.payload = context.getApplicationContext();
   }

   public IsReadyToPayCall(IsReadyToPayRequest request) {
      this.payload = request;
   }

   /**
    * False when no data store is set, when the file is absent, or when resolving or checking it
    * throws.
    */
   public static boolean cacheFileExists(String fileName) {
      IsReadyToPayCall dataStore = TRFramework.getDataStore();
      boolean exists = false;
      if (dataStore != null) {
         boolean result = false;

         try {
            File file = dataStore.cacheFile(fileName);
            result = file.exists();
            file.getAbsolutePath();
         } catch (Exception e) {
         }

         if (result) {
            exists = true;
         }
      }

      return exists;
   }

   /**
    * Failures are swallowed, so the caller gets no signal; the old file is deleted first, so null
    * data simply removes the cached file.
    */
   public static void writeCacheFile(String fileName, byte[] data) {
      IsReadyToPayCall dataStore = TRFramework.getDataStore();
      if (dataStore != null) {
         FileOutputStream os = null;

         try {
            File file = dataStore.cacheFile(fileName);
            file.delete();
            file.getAbsolutePath();
            // The folder must exist before the stream opens, because FileOutputStream fails when
            // the parent directory is missing.
            dataStore.ensureCacheDir();
            if (data != null) {
               os = new FileOutputStream(file);
               os.write(data, 0, data.length);
               file.getAbsolutePath();
            } else {
               file.getAbsolutePath();
            }
         } catch (Exception e) {
         } finally {
            // Runs even after a failed write; os is still null when data was null or the stream
            // never opened.
            closeQuietly(os);
         }
      }

   }

   /**
    * Errors from close are swallowed.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Exception e) {
         }
      }

   }

   public final File cacheFile(String fileName) {
      return new File(new File(((Context)this.payload).getCacheDir(), "BinaryData"), fileName);
   }

   public final void ensureCacheDir() {
      new File(((Context)this.payload).getCacheDir(), "BinaryData").mkdirs();
   }

   @Override
   public final void accept(Object client, Object callback) {
      // This cast needs the request constructor; a Context payload throws ClassCastException here.
      IsReadyToPayRequest req = (IsReadyToPayRequest)this.payload;
      zzac impl = (zzac)client;
      TaskCompletionSource completion = (TaskCompletionSource)callback;
      Objects.requireNonNull(impl);
      // proxy is built from the completion source, and on failure its zza field receives the
      // result.
      zzy proxy = new zzy(completion);

      try {
         zzs service = (zzs)impl.getService();
         Bundle bundle = impl.zzu();
         Parcel parcel = Parcel.obtain();
         // The writes follow a fixed order (interface token, request, bundle, binder), which the
         // receiving side must read in the same order.
         parcel.writeInterfaceToken(service.zzb);
         zzc.zzb(parcel, req);
         zzc.zzb(parcel, bundle);
         parcel.writeStrongBinder(proxy);
         try {
            // one-way binder call
            service.zza.transact(14, parcel, null, 1);
         } finally {
            // Recycling in finally returns the parcel even when transact throws.
            parcel.recycle();
         }
      } catch (RemoteException e) {
         Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
         // Reports RESULT_INTERNAL_ERROR and FALSE through proxy.zza so the task does not stay
         // pending.
         ViewUtils.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, Boolean.FALSE, proxy.zza);
      }

   }
}
