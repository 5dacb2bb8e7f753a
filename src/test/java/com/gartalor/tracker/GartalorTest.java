package com.gartalor.tracker;

import static org.junit.Assert.assertEquals;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.TRISession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes by the device's registration and login state. */
@RunWith(RobolectricTestRunner.class)
public class GartalorTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private String nextScreen() {
        return StubServerRule.nextScreen(Robolectric.buildActivity(Gartalor.class).setup().get());
    }

    @Test
    public void routesToRegistrationThenLoginThenTheMainScreen() throws Exception {
        assertEquals(TRIConfigScreen.class.getName(), nextScreen());

        stub.registerAndLogIn("SRM", "karthik", "karthik@123");
        assertEquals(DispatchMain.class.getName(), nextScreen());

        new TRISession(stub.app).setDisplayName("");
        assertEquals(TRILoginScreen.class.getName(), nextScreen());
    }
}
