package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Prerequisite screen shows the organisation's prerequisite page, or says it has none. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PreRequisteFragmentTest {
    private static final int PREREQUISITE = 15; // imran's menu id 31

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theOrganisationsPageIsLoaded() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", PREREQUISITE);
        StubServerRule.waitUntil(() -> main.findViewById(R.id.myWebView) != null
                && shadowOf((WebView) main.findViewById(R.id.myWebView)).getLastLoadedUrl() != null);
        assertEquals(stub.server.db().value("select p.url from prerequisite_page p join organisation o on o.org_id = p.org_id"
                + " where o.org_code = 'DAB'"), shadowOf((WebView) main.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }

    @Test
    public void anOrganisationWithoutAPageIsToldSo() throws Exception {
        stub.server.db().update("delete from prerequisite_page");
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", PREREQUISITE);
        StubServerRule.snackbar(main, "Unable to load the prerequisites");
        assertEquals(null, shadowOf((WebView) main.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }
}
