/*
 * Tests VerifyModule against the package record Robolectric keeps for the app itself: each test
 * edits that record's signatures or the application flags, then reads what the promise received.
 */
package org.brasalor.merchant.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.util.Arrays;

import org.brasalor.merchant.AppTestBase;
import org.junit.Before;
import org.junit.Test;

public class VerifyModuleTest extends AppTestBase {
  private VerifyModule verify;
  private PackageInfo own;

  @Before
  public void makeModule() {
    verify = module("VerifyModule");
    // This is the shadow's stored record, not a copy, so changing own.signatures below changes
    // what the module reads.
    own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
  }

  @Test
  public void getAppSignatureRejectsWithTheHashOfAnotherSignature() {
    // A single signature made of the bytes "abc"; the module rejects and passes along that
    // signature's hash.
    own.signatures = new Signature[] {new Signature("abc".getBytes())};
    // Base64 of the SHA-1 of the bytes "abc".
    assertEquals(Arrays.asList("reject", "qZk+NkcGgWq6PiVxeFDCbJzQ2J0=\n"),
        settle(promise -> verify.getAppSignature(promise)));
  }

  @Test
  public void getAppSignatureWithoutSignaturesCannotValidate() {
    // With no signatures there is nothing to hash, so the module rejects with a fixed code.
    own.signatures = null;
    assertEquals(Arrays.asList("reject", "CAN_NOT_VALIDATE_SIGNATURE"),
        settle(promise -> verify.getAppSignature(promise)));
  }

  @Test
  public void checkDebuggableReadsTheApplicationFlag() {
    app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    assertEquals(Arrays.asList("resolve", true), settle(promise -> verify.checkDebuggable(promise)));
    // Clearing the flag again shows that false is resolved when it is absent.
    app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    assertEquals(Arrays.asList("resolve", false), settle(promise -> verify.checkDebuggable(promise)));
  }
}
