package com.gartalor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.gartalor.tracker.helpers.TRIDBHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Registering the device with an organisation code and a phone number. */
@RunWith(RobolectricTestRunner.class)
public class TRIConfigScreenTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private TRIConfigScreen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(TRIConfigScreen.class).setup().get();
    }

    private String submit(String orgCode, String phoneNo) throws Exception {
        ((EditText) screen.findViewById(R.id.Act_dev_config_Edittext_OrganisationCode)).setText(orgCode);
        ((EditText) screen.findViewById(R.id.Act_dev_config_Edittext_MobileNO)).setText(phoneNo);
        screen.findViewById(R.id.Act_dev_config_Button_Submit).performClick();
        StubServerRule.waitUntil(() -> StubServerRule.alertMessage() != null);
        String message = StubServerRule.alertMessage();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return message;
    }

    @Test
    public void registersTheDeviceInItsOrganisation() throws Exception {
        // Coarse location, which submission needs, is asked for once the privacy dialog is OK'd.
        shadowOf(stub.app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowDialog.getLatestDialog().findViewById(R.id.locOkButton).performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        shadowOf(stub.app).grantPermissions(asked);
        assertEquals("Successfully device registered in server", submit("SRM", StubServerRule.MOBILE_NO));
        assertEquals("SRM", stub.server.db().value("select o.org_code from device d join organisation o"
                + " on o.org_id = d.org_id where d.device_id = ?", StubServerRule.DEVICE_ID));
        assertEquals("1", new TRIDBHelper(stub.app).getDeviceConfigurationStatus());
    }

    @Test
    public void refusesAWrongCodeOrPhoneNumber() throws Exception {
        assertEquals("Please enter valid organisation code", submit("XYZ", StubServerRule.MOBILE_NO));
        assertEquals("Please enter valid organization code", submit("SR", StubServerRule.MOBILE_NO));
        assertEquals("Please enter valid mobile number", submit("SRM", "98765"));
        assertNull(stub.server.db().row("select * from device"));
    }
}
