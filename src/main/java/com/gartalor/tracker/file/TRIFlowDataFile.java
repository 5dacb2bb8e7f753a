package com.gartalor.tracker.file;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.gartalor.tracker.helpers.TRIByteFromFile;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.misc.TRICurrentTime;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends the app's flow lines (what started, which step ran) to a daily Flow_ file under
 * Gartalor_iWay, the same template as the other file loggers.
 */
public class TRIFlowDataFile extends TRICurrentTime
{
	Context myCtx;
	TRIDeviceId myDevID;
	TRICommonMethods myCmnMtds;
	TRIByteFromFile myBytsFile;

	public TRIFlowDataFile(Context ctx)
	{
		myCtx=ctx;
		myDevID=new TRIDeviceId(ctx);
		myCmnMtds = new TRICommonMethods(ctx);
		myBytsFile = new TRIByteFromFile(ctx);
	}

	public void writeFile(String dataFromJNI){
		try {
			String content = dataFromJNI + "\n";
			File file = getLocPacketDataFileDir(myCtx);
			String locFileName = getLocPacketDataFileName();
			String completePath = file + File.separator + locFileName;
			File myFile = new File(completePath);

			String locFileName_Date = getLocPacketDataFileName_Date();

			//Below code is to check if the file exists
			if(myFile.exists())
			{
				long fileSize = myFile.length();
				long fileSizeinMB = fileSize / 1024 / 1024;
			}

			//This will execute only if the file is not existing
			//If the file is not existing, we will create the new file
			if(!myFile.exists())
			{
				try{myFile.createNewFile();}catch (IOException e){e.printStackTrace();}
			}
			try
			{
				BufferedWriter buf = new BufferedWriter(new FileWriter(myFile, true));
				buf.append(content);
				buf.newLine();
				buf.close();
			}
			catch (IOException e){e.printStackTrace();}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	//Below method is used to get the Directory where we have to save this information
	public File getLocPacketDataFileDir(Context ctx)
	{
		File sdCardFile;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			sdCardFile = ctx.getExternalFilesDir(null);
		} else {
			sdCardFile = Environment.getExternalStorageDirectory();
		}

		String myString = sdCardFile.getAbsolutePath();

		String myString_File = myString + "/Gartalor_iWay/";
		sdCardFile = new File(myString_File);

		//Now we check that the we have created the folder or not before
		//If we have not created the folder, we have to create it now (first time)
		if(!sdCardFile.exists())
			sdCardFile.mkdir();

		return sdCardFile;
	}

	//Below method is used to get the file name for getting the OutputStream
	public String getLocPacketDataFileName()
	{
		String locFileName = "Flow_" + myDevID.getDeviceId() + "_" + myCmnMtds.getCurrentDateTime_File() + ".txt";
		return locFileName;
	}

	public String getLocPacketDataFileName_Date()
	{
		String locFileName = "Flow_" + myDevID.getDeviceId() + "_" + myCmnMtds.getCurrentDateTime_Log() + ".txt";
		return locFileName;
	}
}
