package com.gartalor.tracker.file;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.gartalor.tracker.helpers.TRIByteFromFile;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.misc.TRICurrentTime;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends error lines to a daily Error_ file. It uses its own date formats, not the ones from
 * TRICommonMethods.
 */
public class TRIErrorFile extends TRICurrentTime
{
	Context myCtx;
	TRIDeviceId myDevID;
	TRICommonMethods myCmnMtds;
	TRIByteFromFile myBytsFile;

	/**
	 * myCmnMtds is never set here. The file-name methods use this class's own date methods
	 * instead.
	 */
	public TRIErrorFile(Context ctx)
	{
		myCtx=ctx;
		myDevID=new TRIDeviceId(ctx);
		myBytsFile = new TRIByteFromFile(ctx);
	}

	public void writeFile(String dataFromJNI){
		try {
			// The record ends with "\n" and also newLine(), so every entry is followed by a blank
			// line.
			String content = dataFromJNI + "\n";
			File file = getLocPacketDataFileDir(myCtx);
			String locFileName = getLocPacketDataFileName();

			String locFileName_Date = getLocPacketDataFileName_Date();
			// The file name uses dd_MM_yyyy, so each day gets its own file and earlier days are
			// kept.
			String completePath = file + File.separator + locFileName;
			File myFile = new File(completePath);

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
				// Append mode keeps entries written earlier that day.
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
		Log.e("getLocFileDir--2","getLocPacketDataFileDir");
		// Android 11 and later use the app-specific external directory. Older versions use the
		// shared storage root.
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
		if(!sdCardFile.exists()) {
			sdCardFile.mkdir();
			Log.e("directory", sdCardFile.getAbsolutePath().toString());
		}

		return sdCardFile;
	}

	//Below method is used to get the file name for getting the OutputStream
	public String getLocPacketDataFileName()
	{
		String locFileName = "Error_" + myDevID.getDeviceId() + "_" + getCurrentDateTime_File() + ".txt";
		return locFileName;
	}

	public String getLocPacketDataFileName_Date()
	{
		String locFileName_Date = "Error_" + myDevID.getDeviceId() + "_" + getCurrentDateTime_Log() + ".txt";
		return locFileName_Date;
	}

	/* This method is used to get the current date and time in the format yyyy_MM_dd_HH_mm_ss */
	public String getCurrentDateTime_Log()
	{
		SimpleDateFormat mySDF = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH);
		String str = mySDF.format(new Date());
		return str;
	}

	/* This method is used to get the current date and time in the format dd_MM_yyyy */
	public String getCurrentDateTime_File()
	{
		SimpleDateFormat mySDF = new SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH);
		String str = mySDF.format(new Date());
		return str;
	}
}
