package org.brasalor.merchant.app;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;

import java.util.Arrays;
import java.util.List;

import org.brasalor.merchant.AppTestBase;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The bridge classes are not Android classes, so Robolectric must instrument their package for the
 * shadow below to take effect.
 */
@Config(shadows = RCTAesTest.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class RCTAesTest extends AppTestBase {
  /** The bridge's native arrays need React Native's JNI library; the JVM gets the Java-only array. */
  @Implements(Arguments.class)
  public static class ShadowArguments {
    @Implementation
    protected static WritableArray createArray() {
      // JavaOnlyArray keeps its values in a Java list, so no native library is loaded.
      return new JavaOnlyArray();
    }
  }

  // Base64 of 32 bytes 0x00..0x1f: an AES-256 key.
  private static final String KEY = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=";
  private RCTAes aes;

  @Before
  public void makeModule() {
    aes = module("AES");
  }

  @Test
  public void encryptedTextDecryptsBackToItself() {
    // Only the round trip is checked, not the cipher text itself.
    List<Object> encrypted = settle(promise -> aes.encrypt("Pedido nº 42", KEY, promise));
    assertEquals("resolve", encrypted.get(0));
    assertEquals(Arrays.asList("resolve", "Pedido nº 42"),
        settle(promise -> aes.decrypt((String) encrypted.get(1), KEY, promise)));
  }

  @Test
  public void encryptAndDecryptErrorPaths() {
    // Empty text resolves with null instead of rejecting.
    assertEquals(Arrays.asList("resolve", null), settle(promise -> aes.encrypt("", KEY, promise)));
    // 20 bytes: not a length AES takes.
    assertEquals(Arrays.asList("reject", "-1"),
        settle(promise -> aes.encrypt("text", "AAECAwQFBgcICQoLDA0ODxAREhM=", promise)).subList(0, 2));
    // 8 bytes: shorter than the 16-byte IV in front of every cipher text.
    assertEquals(Arrays.asList("reject", "-1"),
        settle(promise -> aes.decrypt("AAECAwQFBgc=", KEY, promise)).subList(0, 2));
  }

  @Test
  public void hmac256MatchesRfc4231Case2() {
    // Key "Jefe", data "what do ya want for nothing?".
    assertEquals(Arrays.asList("resolve", "W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM=\n"),
        settle(promise -> aes.hmac256("d2hhdCBkbyB5YSB3YW50IGZvciBub3RoaW5nPw==", "SmVmZQ==", promise)));
  }

  @Test
  public void sha1GivesBase64OfTheDigest() {
    // The digest is resolved as Base64 with a trailing newline, which JavaScript callers also
    // receive.
    assertEquals(Arrays.asList("resolve", "qZk+NkcGgWq6PiVxeFDCbJzQ2J0=\n"),
        settle(promise -> aes.sha1("abc", promise)));
  }

  @Test
  public void base64ToByteResolvesTheDecodedBytes() {
    List<Object> calls = settle(promise -> aes.base64ToByte("AQL/", promise));
    assertEquals("resolve", calls.get(0));
    // A byte[] would make the bridge throw; JavaScript gets an array of numbers.
    assertEquals(Arrays.asList(1.0, 2.0, 255.0), ((ReadableArray) calls.get(1)).toArrayList());
  }
}
