package com.gartalor.tracker.helpers;

import android.content.Context;
import android.util.Base64;

import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a log file of the Gartalor_iWay folder and uploads it to the organisation's server
 * (push command "2", TRIPushHelper.sendLogFiles). The constructor only keeps the context, because
 * every file logger builds one of these.
 */
public class TRIByteFromFile implements TRICommonValues {

	Context myContext;

	public TRIByteFromFile(Context aContext) {
		myContext = aContext;
	}

	public byte[] getBytesFromFile(File aFile) throws IOException {
		InputStream aInput = new FileInputStream(aFile);
		try {
			ByteArrayOutputStream aOutput = new ByteArrayOutputStream((int) aFile.length());
			byte[] aBuffer = new byte[8192];
			int aRead;
			while ((aRead = aInput.read(aBuffer)) != -1) {
				aOutput.write(aBuffer, 0, aRead);
			}
			return aOutput.toByteArray();
		} finally {
			aInput.close();
		}
	}

	/**
	 * Sends the file as Base64 text with its name to the organisation's server. True only when the
	 * server answers "1", so the caller keeps (and later resends) a file that did not arrive.
	 */
	public boolean sendFileServer(byte[] aFileBytes, String aFileName) {
		if (aFileBytes == null)
			return false;
		String aResponse = new TRIWebServices(myContext).sendFileServer(aFileName,
				Base64.encodeToString(aFileBytes, Base64.NO_WRAP));
		GartalorLog.logHelpers("sendFileServer " + aFileName + " -> " + aResponse);
		return "1".equals(aResponse);
	}
}
