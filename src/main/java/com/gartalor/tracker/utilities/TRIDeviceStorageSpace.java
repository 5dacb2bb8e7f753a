/*
 * Measures free space on the data partition in megabytes using StatFs.
 */
package com.gartalor.tracker.utilities;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class TRIDeviceStorageSpace {   
    long aTot_Memory, aUsed_Memory, aAvail_Memory, aFree_Memory;
    long aTot_MemoryMB, aUsed_MemoryMB;
    float aAvail_MemoryMB;

    /**
     * API 18 and later use the long-returning block methods. Below that, the cast makes the
     * multiplication run in long. Dividing by 1048576 (1024*1024) gives MB, so 2147483648 bytes
     * become 2048.0.
     */
    public float getDeviceStorageSpace() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            aAvail_Memory = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        }else{
            aAvail_Memory = (long) stat.getBlockSize() * stat.getAvailableBlocks();
        }

        aAvail_MemoryMB = (aAvail_Memory)/1048576f;

        return aAvail_MemoryMB;
    }

}
