/*
 * Checks that starting the app points MainApplication.context at the application, that the host's
 * packages yield the app's three modules, and that developer support is off.
 */
package org.brasalor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MainApplicationTest extends AppTestBase {
  @Test
  public void startsTheHostWithTheAppsModulesAndNoDeveloperSupport() {
    assertSame(app, MainApplication.context);
    assertEquals(Arrays.asList("MessageModule", "AES", "VerifyModule"),
        new ArrayList<>(modules().keySet()));
    assertFalse(manager.getDevSupportManager().getDevSupportEnabled());
  }
}
