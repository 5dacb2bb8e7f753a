package com.gartalor.tracker.helpers;

import android.content.Context;
import android.util.Base64;

import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.utilities.TRIDeviceId;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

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

	private static final String UPLOAD_METHOD = "sendFileServer";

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
	 * Sends the file as Base64 text with its name to the service address and namespace
	 * TRIWebServices stored in TRISession, as a SOAP request named after this method that carries
	 * the caller's identity first, like TRIWebServices' requests. True only when the server answers "1", so
	 * the caller keeps (and later resends) a file that did not arrive.
	 */
	public boolean sendFileServer(byte[] aFileBytes, String aFileName) {
		try {
			TRISession aSession = new TRISession(myContext);
			String aNameSpace = aSession.getNameSpaceUrl().trim();
			String aUrl = aSession.getServiceUrl().trim();
			if (aFileBytes == null || aUrl.isEmpty())
				return false;

			SoapObject aRequest = new SoapObject(aNameSpace, UPLOAD_METHOD);
			aRequest.addProperty("OrgCode", aSession.getOrgCode());
			aRequest.addProperty("DeviceId", new TRIDeviceId(myContext).getDeviceId());
			aRequest.addProperty("UserId", aSession.getUserID());
			aRequest.addProperty("OrgId", aSession.getOrgID());
			aRequest.addProperty("FileName", aFileName);
			aRequest.addProperty("FileBytes", Base64.encodeToString(aFileBytes, Base64.NO_WRAP));

			SoapSerializationEnvelope aEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			aEnvelope.dotNet = true;
			aEnvelope.setOutputSoapObject(aRequest);
			new HttpTransportSE(aUrl, aTimeOut).call(aNameSpace + UPLOAD_METHOD, aEnvelope);

			Object aResponse = aEnvelope.getResponse();
			GartalorLog.logHelpers("sendFileServer " + aFileName + " -> " + aResponse);
			return aResponse != null && "1".equals(aResponse.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
