package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The MPDataSetCacheItem defines a cache item for a specific DataSetKey.
 */
public class MPDataSetCacheItem {

    public static final String TAG = "MPDataSetCacheItem";

    @SerializedName("id")
    private String id;

    @SerializedName("fileCache")
    public DataSetKey fileCache;

    @SerializedName("status")
    public int status = 0;

    @SerializedName("cachedTimestamp")
    public long cachedTimestamp;

    @SerializedName("urlResourceCollection")
    public ResourceGroups urlResourceCollection;

    @SerializedName("syncSize")
    public long syncSize;

    /**
     * MPDataSetCacheScope is used to define the scope of a cache item and thus what resources it has to contain.
     */
    @SerializedName("scope")
    public MPDataSetCacheScope scope;


    /**
     * The cache tasks of this cache item.
     */
    private transient List<MPDataSetCacheTask> tasks = new ArrayList<>();

    /**
     * Constructor
     * @param id the id of this cache item.
     * @param key The DataSetKey specific for this cache item.
     * @param scope The MPDataSetCacheScope used to define the cache item.
     */
    public MPDataSetCacheItem(String id, DataSetKey key, MPDataSetCacheScope scope) {
        this.id = id;
        this.fileCache = key;
        this.scope = scope;
    }

    /**
     * Recursively adds up file lengths. An empty directory, or a path that is neither a file nor a
     * directory, counts as 0.
     */
    private long sizeOfFile( File f ) {
        long size = 0;
        if (f.isDirectory() ) {
            File[] files = f.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else {
                    size += sizeOfFile(file);
                }
            }
        } else if (f.isFile() ) {
            size += f.length();
        }
        return size;
    }

    /**
     * getCacheSize: returns the size of local cache folder.
     * @return size of local cache
     */
    public long getCacheSize(){
        long size = 0;
        if (fileCache != null) {
            // Asking for the size creates the cache directory if it does not exist. With no
            // fileCache, the size is 0.
            File dest = FileManager.getInstance().getOrCreateDirectory(fileCache.path);

            if (dest.isDirectory() ) {
                File[] files = dest.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        size += file.length();
                    } else {
                        size += sizeOfFile(file);
                    }
                }
            } else if (dest.isFile() ) {
                size += dest.length();
            }
        }
        return size;
    }

    /**
     * getSyncSize: returns the estimated size of the resource groups included in the scope.
     * @return estimated sync size
     */
    public long getSyncSize(){
        // When resource groups are known, only groups whose type the scope includes are counted.
        // Sizes 100 (included) and 50 (excluded) give 100. Otherwise the stored syncSize is
        // returned.
        if (urlResourceCollection != null){
            int estimatedSize = 0;
            for (ResourceGroup urlResourceGroup:urlResourceCollection.groups) {
                if((this.scope.typeIsIncluded((urlResourceGroup).type ))){
                    estimatedSize += urlResourceGroup.size;
                }
            }
            return estimatedSize;
        }
        return syncSize;
    }


    /*************************************
     * INSTANCE ACCESS
     *************************************/


    /**
     * getId: Get this cache items ID property.
     * @return CacheItemId.
     */
    public String getId() {
        return id;
    }

    /**
     * getTimestamp : returns the cached timestamp
     * @return cached timestamp
     */
    public long getTimestamp() {
        return cachedTimestamp;
    }


    /**
     * clearScopeCache: clear this items local cache files depending on caching scope
     * @param scope The scope
     */
    public final void clearScopeCache(MPDataSetCacheScope scope)
    {
        // The item id is used as the cache folder path under the FileManager root.
        String path = getId();
        switch (scope) {
            case BASIC: {
                //  Delete images from only images folder.
                ResourceGroup resourceGroup = this.urlResourceCollection != null
                        ? this.urlResourceCollection.getGroup(UrlResourceGroupType.TYPE_EXT_IMAGES)
                        : null;

                String imageFolderName = UrlResourceGroupType.TYPE_IMAGES.folderName;
                if (resourceGroup != null) {
                    for (String imageUrl : resourceGroup.getFileNames()) {
                        String localImagePath = DataSetKey.toFileName(imageUrl);
                        String imagePath = new StringBuilder().append(path)
                                .append(File.separator)
                                .append(imageFolderName)
                                .append(File.separator)
                                .append(localImagePath)
                                .toString();
                        FileManager.getInstance().deleteFromRoot(imagePath);
                    }
                }
                //  Remove tile images
                String tilesPath = new StringBuilder().append(path)
                        .append(File.separator)
                        .append(UrlResourceGroupType.TYPE_TILES.folderName)
                        .toString();
                FileManager.getInstance().clearDirectory(tilesPath);
                break;
            }
            // DETAILED removes only tiles. Scopes not listed here delete nothing.
            case DETAILED: {
                //  Remove tile images
                String tilesPath = new StringBuilder().append(path)
                        .append(File.separator)
                        .append(UrlResourceGroupType.TYPE_TILES.folderName)
                        .toString();
                FileManager.getInstance().clearDirectory(tilesPath);
                break;
            }
        }
    }
}
