package com.gartalor.tracker.file;

import android.content.Context;
import android.os.Environment;

import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.misc.TRICurrentTime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Loads the last odometer value into the session. The file is read from the shared storage root on
 * every Android version.
 */
public class TRIOdometerReadFile extends TRICurrentTime
{
    TRISession mySession=null;
    public TRIOdometerReadFile(Context ctx)
    {
    	mySession=new TRISession(ctx);
    }

    //Below method is used to get the last distance travelled from the file (Odometer.txt file)
    public void readLastDistance()
    {
        try {
    	File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gartalor_iWay/");

        //Now we check that the we have created the folder or not before
        //If we have not created the folder, we have to create it now (first time)
        if(!file.exists())
        	file.mkdir();

    	File myFile = new File(file + "/Odometer.txt");

    	if(myFile.exists())
    	{
            //Read text from file
            StringBuffer text = new StringBuffer();

            BufferedReader br = new BufferedReader(new FileReader(myFile));
            String line;

            // Lines are joined without separators, so the file is expected to hold a single value.
            // A multi-line file would merge its lines.
            while ((line = br.readLine()) != null) {
                text.append(line);
            }

            String lastDistance = text.toString();
            mySession.putOldDistance(lastDistance);
            // The total is set to the same value as the old distance, read back from the session.
            mySession.putTotalDistance(mySession.getOldDistance());
    	}
    	else
    	{
    		// When no file exists, both distances start at "0.0".
    		mySession.putOldDistance("0.0");
    		mySession.putTotalDistance("0.0");
    	}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
