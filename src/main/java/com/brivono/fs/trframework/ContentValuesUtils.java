/*
 * Static helpers that copy a value into Android ContentValues under a column name, used by the
 * records' toContentValues methods. The putIfPresent overloads and putByte skip null, so that
 * column is left out of the insert or update. putValue instead writes an explicit SQL NULL for
 * null and picks the put overload from the value's runtime class. The class also builds a
 * single-thread executor whose worker thread ends when idle.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

 public final class ContentValuesUtils {

     /**
      * Leaving a key out differs from putting NULL: an update keeps the old column value, and an
      * insert falls back to the column default.
      */
     public static void putIfPresent(ContentValues values, String key, Long value)
     {
         if (value != null)
             values.put(key, value);
     }

     public static void putIfPresent(ContentValues values, String key, Integer value)
     {
         if (value != null)
             values.put(key, value);
     }

     public static void putIfPresent(ContentValues values, String key, Double value)
     {
         if (value != null)
             values.put(key, value);
     }

     public static void putByte(ContentValues values, String key, Byte value)
     {
         if (value != null)
             values.put(key, value);
     }

     public static void putIfPresent(ContentValues values, String key, byte[] value)
     {
         if (value != null)
             values.put(key, value);
     }

     public static void putIfPresent(ContentValues values, String key, String value)
     {
         if (value != null)
             values.put(key, value);
     }

     public static void putIfPresent(ContentValues values, String key, Boolean value)
     {
         if (value != null)
             values.put(key, value);
     }

     /**
      * The key can be any object, and its toString becomes the column name. A null value stores an
      * explicit NULL, unlike the putIfPresent overloads.
      */
     public static void putValue(ContentValues values, Object key, Object value)
     {
         if (value == null)
             values.putNull(key.toString());
         else
         {
             Class<?> valueType = value.getClass();
             // Types are tested in order, and the first match decides which ContentValues.put
             // overload is used.
             if (String.class == valueType)
                 values.put(key.toString(), (String)value);
             else if ((Long.class == valueType) || (Long.TYPE == valueType))
                 values.put(key.toString(), (Long)value);
             else if ((Integer.class == valueType) || (Integer.TYPE == valueType))
                 values.put(key.toString(), (Integer)value);
             else if ((Short.class == valueType) || (Short.TYPE == valueType))
                 values.put(key.toString(), (Short)value);
             else if ((Byte.class == valueType) || (Byte.TYPE == valueType))
                 values.put(key.toString(), (Byte)value);
             else if ((Float.class == valueType) || (Float.TYPE == valueType))
                 values.put(key.toString(), (Float)value);
             else if ((Double.class == valueType) || (Double.class == valueType))
                 values.put(key.toString(), (Double)value);
             else if ((Boolean.class == valueType) || (Boolean.TYPE == valueType))
                 values.put(key.toString(), (Boolean)value);
             else if (byte[].class == valueType)
                 values.put(key.toString(), (byte[])value);
             else if (Byte[].class == valueType)
             {
                 // The boxed Byte array is copied element by element into a primitive byte array
                 // of the same length, so it can be stored as a BLOB.
                 Byte[] arr = (Byte[])value;
                 byte[] ret = new byte[arr.length];
                 for (int i = 0; i < ret.length; i++)
                     ret[i] = arr[i];
                 values.put(key.toString(), ret);
             }
             else if ((Character.class == valueType) || (Character.TYPE == valueType))
             {
                 // A Character is stored as its numeric code, so 'A' is written as 65.
                 Character c = (Character)value;
                 values.put(key.toString(), (int)c.charValue());
             }
             else if (valueType.isEnum())
             {
                 // An enum is stored by its name() string, so renaming a constant changes what is
                 // written and no longer matches rows already stored.
                 Enum<?> e = (Enum<?>)value;
                 values.put(key.toString(), e.name());
             }
             else
             {
                 // unsupported type, nothing is stored
                 valueType.toString();
             }
         }
     }

     public ContentValuesUtils() {
     }

     public ContentValuesUtils(Object unused) {
     }

     // single worker thread that is released after 60 seconds of idling
     public final ExecutorService createSingleThreadExecutor() {
         // Core and maximum size are both 1, so tasks run one at a time in submission order. The
         // unbounded LinkedBlockingQueue makes extra submissions wait instead of being rejected.
         ThreadFactory factory = Executors.defaultThreadFactory();
         ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                 factory);
         // This lets even the single core thread end after 60 seconds without work, and the next
         // submitted task starts a new thread.
         executor.allowCoreThreadTimeOut(true);
         // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it and change
         // the pool settings.
         return Executors.unconfigurableExecutorService(executor);
     }

     public final void registerSelf() {

     }
 }
