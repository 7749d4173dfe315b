/*
 * Wraps a key-value store that is opened from the given context under a fixed name, and stores and
 * reads objects of one type T by string key. Each operation catches the store's exception, logs it
 * under the "Database" tag, and carries on as if nothing was written or found.
 */
package ag.app.android.Control.Database;

import android.content.Context;
import android.util.Log;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

public final class Database<T>{

   /*Statics*/
   private static final String DATABASE = "Database";
   /*Members*/
   public          DB          snappyDB = null;

   /**
    * If opening fails, the error is only logged and snappyDB stays null; clearData, putData and
    * getData check for that and then do nothing (getData returns null).
    */
   public Database(Context myContext){
      try{
         // Every instance opens the store under the same name.
         snappyDB = DBFactory.open(myContext, "AeroGuest.Database");
      }catch(SnappydbException myException){
         Log.d(DATABASE, "DatabaseHandler: " + myException.getMessage());
      }
   }

   public final void clearData(String myKey){
      try{
         if(snappyDB != null) snappyDB.del(myKey);
      }catch(SnappydbException myException){
         Log.d(DATABASE, "DatabaseHandler: " + myException.getMessage());
      }
   }

   public final T getData(String myKey, Class<T> myClazz){
      try{
         // Returns null both when the read fails and when the store never opened, so a caller
         // cannot tell those cases apart.
         if(snappyDB != null) return(snappyDB.getObject(myKey, myClazz));
      }catch(SnappydbException myException){
         Log.d(DATABASE, "DatabaseHandler: " + myException.getMessage());
      }
      return(null);
   }

   public final void putData(String myKey, T myObject){
      try{
         // Writing to an existing key replaces the object stored there.
         if(snappyDB != null) snappyDB.put(myKey, myObject);
      }catch(SnappydbException myException){
         Log.d(DATABASE, "DatabaseHandler: " + myException.getMessage());
      }
   }
}
