/*
 * Under Robolectric, checks that the test application is App, that App.getInstance returns it, and
 * that starting it initialises Fresco.
 */
package com.im.zhsy;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theApplicationIsAppAndItStarted() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
    }
}
