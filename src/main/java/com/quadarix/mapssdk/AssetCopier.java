package com.quadarix.mapssdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used to copy assets from the assets directory to the "working directory of the app"
 */
class AssetCopier {
    public static final String TAG = "b";

    /**
     * These fields keep the values from the last copyAssets call. An empty argument leaves the
     * previous value in place.
     */
    private static String filesDir;
    private static String assetsDir = "";
    private static String targetDir = "";


    /**
     * Copies a single asset file to the new location. This method will create the directory if necessary.
     *
     * @param context     The Android Context.
     * @param filename    The name of the Asset file to copy.
     * @param sSubdirName If the Asset file is part of a sub directory under assets, set the name of the subdirectory.
     * @return true if the file was copied successfully, false otherwise
     * @throws IOException Thrown if something goes wrong during the copy operation.
     */
    private static boolean copyAssetFile(Context context, String filename, String sSubdirName ) throws IOException
    {
        InputStream fin;
        String source    = filename;
        String fullName  = null;

        if (sSubdirName != null) {
            fullName = sSubdirName + File.separator + source;
            fin = context.getAssets().open( fullName );
            // The target subdirectory is created before writing so the stream has a directory to
            // land in.
            FileManager.getInstance().getOrCreateDirectory( sSubdirName );
        } else {
            fullName = source;
            fin = context.getAssets().open( fullName );
        }

        FileManager fileManager = FileManager.getInstance();
        // Success means writeStream returned a non-null result.
        return fileManager.writeStream( filename, sSubdirName, fin ) != null;
    }


    /**
     * Copies the files of a directory of assets to a new location. This should not be used to copy the base directory of assets.
     *
     * @param context           The Android Context.
     * @param sOriginalSubdir    The name of the subdir to copy.
     * @throws IOException              Thrown if something goes wrong during the copy operation.
     */
    private static boolean copyAssetDirectory(Context context, String sOriginalSubdir ) throws IOException
    {
        String[] paths = context.getAssets().list( sOriginalSubdir );
        FileManager.getInstance().getOrCreateDirectory(sOriginalSubdir);
        // A null listing is reported as a failure. The target directory has already been created
        // at this point.
        if (paths == null)
        {
            if ( dbglog.isDeveloperMode() )
                dbglog.LogI( TAG, "Asset Subdirectory is empty : " + sOriginalSubdir );
            return false;
        } else {

            // Every file is attempted even after one fails. The result is false if any copy failed
            // and true for an empty directory.
            List<Boolean> checks = new ArrayList<>( paths.length );
            for ( String path : paths ) {
                checks.add( copyAssetFile( context, path, sOriginalSubdir ) );
            }
            boolean allSuccess = !checks.contains( false );
            return allSuccess;
        }
    }



    /**
     * Copies the files and directories from the Android assets folder.
     * <sourceSubdir> is the path under the Android assets folder that should be copied.
     *
     * @param context        The Android Context.
     * @param sourceSubdir   The path under the Android assets folder to copy.
     * @param strDestination The destination directory under the app's files directory.
     * @return true if everything was copied successfully, false otherwise
     */
    public static boolean copyAssets(Context context, String sourceSubdir, String strDestination )
    {
        filesDir  = context.getFilesDir().getPath();

        if ( ! TextUtils.isEmpty( strDestination ) ) {
            targetDir = filesDir + File.separator + strDestination;
        }
        if ( ! TextUtils.isEmpty( sourceSubdir ) ) {
            assetsDir = sourceSubdir;
        }

        String[] paths;
        List<Boolean> checks = null;
        try
        {
            // When sourceSubdir is empty, the listing uses the previous assetsDir, or the asset
            // root on the first call.
            paths = context.getAssets().list( assetsDir );

            if ( paths == null ) {
                if ( dbglog.isDeveloperMode() )
                    dbglog.LogI( TAG, "Assets folder is empty" );
                return false;
            }

            checks = new ArrayList<>( paths.length );
            for ( String path : paths )
            {
                // A name containing a dot is treated as a file and any other as a directory. A
                // directory's children are all copied as files, one level deep.
                if (path.contains(".")) {
                    // we have a file
                    checks.add(copyAssetFile( context, path, TextUtils.isEmpty( assetsDir ) ? null : assetsDir ));
                } else {
                    // we have a folder
                    checks.add( copyAssetDirectory( context, TextUtils.isEmpty( assetsDir ) ? path : assetsDir + File.separator + path ) );
                }
            }
            boolean allSuccess = !checks.contains( false );
            return allSuccess;
        }
        catch ( IOException e )
        {
            // An IOException from any listing or copy stops the loop, and the whole call reports
            // false.
            e.printStackTrace();
            return false;
        }
    }
}
