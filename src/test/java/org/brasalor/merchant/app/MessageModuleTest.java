/*
 * Drives MessageModule's sendTelegram and sendSms through a recording promise, then checks both
 * what the promise received and which intent the module started on the resumed test activity.
 */
package org.brasalor.merchant.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.Arrays;

import org.brasalor.merchant.AppTestBase;
import org.junit.Before;
import org.junit.Test;

public class MessageModuleTest extends AppTestBase {
  private MessageModule messages;

  @Before
  public void makeModule() {
    messages = module("MessageModule");
  }

  @Test
  public void sendTelegramSharesTheCaptionWithTelegram() {
    PackageInfo telegram = new PackageInfo();
    telegram.packageName = "org.telegram.messenger";
    // Telegram counts as installed only once the shadow package manager knows this package name;
    // the next test leaves it out to reach the reject path.
    shadowOf(app.getPackageManager()).installPackage(telegram);

    assertEquals(Arrays.asList("resolve", "Success"),
        settle(promise -> messages.sendTelegram("Order 42", promise)));
    // The send intent arrives wrapped in a chooser, so it is taken out of EXTRA_INTENT before its
    // action, type, target package and text are checked.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertEquals("org.telegram.messenger", send.getPackage());
    assertEquals("Order 42", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void sendTelegramWithoutTelegramRejectsAndStartsNothing() {
    assertEquals(Arrays.asList("reject", "Telegram not installed"),
        settle(promise -> messages.sendTelegram("Order 42", promise)));
    // On rejection the activity's queue of started intents must stay empty.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void sendSmsOpensMessagingWithTheBodyAndResolves() {
    assertEquals(Arrays.asList("resolve", "Success"),
        settle(promise -> messages.sendSms("Order 42", promise)));
    Intent sms = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, sms.getAction());
    // The smsto: URI carries no number, so no recipient is set; only the body is filled in,
    // through the sms_body extra.
    assertEquals(Uri.parse("smsto:"), sms.getData());
    assertEquals("Order 42", sms.getStringExtra("sms_body"));
  }
}
