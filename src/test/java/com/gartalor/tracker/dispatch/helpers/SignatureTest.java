package com.gartalor.tracker.dispatch.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The customer's signature is mandatory: only a drawn one is saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savesTheDrawingOnlyAfterAStroke() throws Exception {
        // As the complete job screens set it up: a white box filling the signature layout.
        LinearLayout signLL = new LinearLayout(RuntimeEnvironment.getApplication());
        Signature signature = new Signature(RuntimeEnvironment.getApplication(), null);
        signature.setBackgroundColor(Color.WHITE);
        signLL.addView(signature, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        signLL.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        signLL.layout(0, 0, 300, 120);
        File file = tmp.newFile("Signature.png");

        assertNull(signature.save(signLL, file));

        touch(signature, MotionEvent.ACTION_DOWN, 20, 60);
        touch(signature, MotionEvent.ACTION_MOVE, 150, 30);
        touch(signature, MotionEvent.ACTION_UP, 280, 90);
        String sent = signature.save(signLL, file);
        assertNotNull(sent);
        assertTrue(file.length() > 0);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Base64.decode(sent, Base64.DEFAULT));

        signature.clear();
        assertNull(signature.save(signLL, file));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
