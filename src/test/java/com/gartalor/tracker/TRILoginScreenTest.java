package com.gartalor.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.TRISession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in with the user name and password of the registered organisation. */
@RunWith(RobolectricTestRunner.class)
public class TRILoginScreenTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private TRILoginScreen screen;

    @Before
    public void setUp() throws Exception {
        stub.registerAndLogIn("SRM", "karthik", "karthik@123");
        new TRISession(stub.app).setDisplayName("");
        screen = Robolectric.buildActivity(TRILoginScreen.class).setup().get();
    }

    private void logIn(String userName, String password) throws Exception {
        String shown = StubServerRule.snackbarText(screen);
        EditText user = screen.findViewById(R.id.userName_ET_ID);
        user.setText(userName);
        shadowOf(screen).setCurrentFocus(user);
        ((EditText) screen.findViewById(R.id.password_ET_ID)).setText(password);
        screen.findViewById(R.id.submit_BTn_ID).performClick();
        StubServerRule.waitUntil(() -> screen.isFinishing() || StubServerRule.snackbarText(screen) != null
                && !StubServerRule.snackbarText(screen).equals(shown));
    }

    @Test
    public void theRightPasswordOpensTheMainScreenWithTheUsersMenu() throws Exception {
        logIn("karthik", "karthik@123");
        assertEquals(DispatchMain.class.getName(), StubServerRule.nextScreen(screen));
        TRISession session = new TRISession(stub.app);
        assertEquals("Karthik Raman", session.getDisplayName());
        assertEquals("0,1,2,3,4,5,16,17,18", session.getMenuList());
    }

    @Test
    public void refusesEmptyFieldsBadPasswordsAndUsersWithoutScreens() throws Exception {
        logIn("karthik", "");
        assertEquals("Please enter both User Name and Password", StubServerRule.snackbarText(screen));
        logIn("karthik", "karthik@124");
        assertEquals("Invalid Credentials", StubServerRule.snackbarText(screen));
        logIn("guest", "guest@123");
        assertEquals("No previleges to access the modules. Please contact your administrator.", StubServerRule.snackbarText(screen));
    }
}
