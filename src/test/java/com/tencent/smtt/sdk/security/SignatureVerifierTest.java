/*
 * Checks that SignatureVerifier.isAuthorized refuses the Robolectric test application.
 */
package com.tencent.smtt.sdk.security;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    @Test
    public void refusesThisAppWhichHasNoKey() {
        assertFalse(SignatureVerifier.isAuthorized(RuntimeEnvironment.getApplication()));
    }
}
