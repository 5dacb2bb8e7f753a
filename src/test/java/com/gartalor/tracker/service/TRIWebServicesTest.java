package com.gartalor.tracker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.gartalor.stubserver.StubServer;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Registration, preferences and login against the stub server, as TRIConfigScreen and TRILoginScreen call them. */
@RunWith(RobolectricTestRunner.class)
public class TRIWebServicesTest {
    private static final String DEVICE_ID = "5f2a9c81d04e7b36";
    private static final String MOBILE_NO = "9876543210";

    private StubServer server;
    private TRISession session;
    private TRIDBHelper db;
    private TRIWebServices webService;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ConfigUrl", "http://localhost:" + server.getPort() + "/config").commit();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        session = new TRISession(context);
        db = new TRIDBHelper(context);
        webService = new TRIWebServices(context);
    }

    @After
    public void tearDown() throws Exception {
        webService.closeDataBase();
        db.close();
        server.stop();
    }

    /** TRIConfigScreen's submit: org code and device configuration stored, then getUrlDetails and postDevice. */
    private String register(String orgCode) throws Exception {
        session.putOrgCode(orgCode);
        db.setDeviceConfig(DEVICE_ID, orgCode, MOBILE_NO, 0);
        return webService.getUrlDetails() ? webService.postDevice() : "-2";
    }

    private Map<String, Object> storedDevice() throws Exception {
        return server.db().row("select o.org_code, d.mobile_no, d.active from device d"
                + " join organisation o on o.org_id = d.org_id where d.device_id = ?", DEVICE_ID);
    }

    @Test
    public void aKnownOrgCodeRegistersTheDevice() throws Exception {
        assertEquals("1", register("SRM"));
        assertEquals("http://localhost:" + server.getPort() + "/service", session.getServiceUrl());
        assertEquals("1", db.getDeviceConfigurationStatus());
        Map<String, Object> device = storedDevice();
        assertEquals("SRM", device.get("org_code"));
        assertEquals(MOBILE_NO, device.get("mobile_no"));
        assertEquals(true, device.get("active"));
    }

    @Test
    public void anUnknownOrgCodeIsRefused() throws Exception {
        assertEquals("-1", register("XYZ"));
        assertEquals("0", db.getDeviceConfigurationStatus());
        assertNull(storedDevice());
    }

    @Test
    public void aDeviceWaitsForActivationWhereTheOrganisationActivatesByHand() throws Exception {
        assertEquals("2", register("WTC"));
        assertEquals("2", db.getDeviceConfigurationStatus());
        assertEquals(false, storedDevice().get("active"));
    }

    @Test
    public void theOrganisationsPreferencesAreStored() throws Exception {
        register("DAB");
        webService.getPreferencesSettings();
        assertEquals("1", session.getServiceMode());
        TRIAppConfiguration config = new TRIAppConfiguration(RuntimeEnvironment.getApplication());
        assertEquals("30", config.getPollingIntervalValues());
        assertEquals("1,2,3,4,5,6,7", config.getTrackWeekDays());
    }

    @Test
    public void theRightPasswordLogsIn() throws Exception {
        register("SRM");
        SoapObject reply = (SoapObject) webService.sendLoginDetails("karthik", "karthik@123", 1);
        assertEquals("1", reply.getProperty("Response_Status").toString());
        assertEquals("Karthik Raman", reply.getProperty("DisplayName").toString());
        assertEquals("0,1,2,3,4,5,16,17,18", reply.getProperty("Menu").toString());
        assertEquals("true", reply.getProperty("IsSales").toString());
        Map<String, Object> login = server.db().row("select l.device_id, u.user_name from user_login l"
                + " join app_user u on u.user_id = l.user_id where l.user_id = ?", reply.getProperty("UserId").toString());
        assertEquals(DEVICE_ID, login.get("device_id"));
        assertEquals("karthik", login.get("user_name"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        register("SRM");
        SoapObject reply = (SoapObject) webService.sendLoginDetails("karthik", "karthik@124", 1);
        assertEquals("0", reply.getProperty("Response_Status").toString());
        assertEquals(0L, server.db().value("select count(*) from user_login"));
    }
}
