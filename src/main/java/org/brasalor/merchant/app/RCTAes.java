/*
 * Native module registered as "AES" that gives JavaScript AES-CBC encryption and decryption,
 * HMAC-SHA256, SHA-1 and Base64-to-bytes. Keys and binary inputs arrive as Base64. Each bridge
 * method decodes them, calls a private helper, and resolves with a Base64 string, or rejects with
 * code "-1" and the exception message. Encrypted output is a random 16-byte IV followed by the
 * cipher text, Base64-encoded together. decrypt splits that layout back apart and removes the
 * padding that pad added.
 */
package org.brasalor.merchant.app;

import android.util.Base64;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RCTAes extends ReactContextBaseJavaModule {
  /**
   * This is the padding unit for pad. Every padded length is a multiple of 32 and so also a
   * multiple of the 16-byte AES block that NoPadding requires.
   */
  private static final Integer AES_BLOCK_SIZE = 32;
  public static final String HMAC_SHA_256 = "HmacSHA256";

  // AES Properties
  private static final String KEY_ALGORITHM = "AES";
  /**
   * NoPadding means the cipher adds no padding itself; pad and unPad handle it instead.
   */
  private static final String CIPHER_ALGORITHM = "AES/CBC/NoPadding";
  public RCTAes(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Appends between 1 and 32 bytes, each equal to the number added. For example, 20 bytes get 12
   * bytes of value 12, giving 32. A 32-byte input gets a full 32 bytes of value 32, so the last
   * byte always holds the count.
   */
  private static byte[] pad(byte[] src) throws Exception {
    int padding = AES_BLOCK_SIZE - (src.length % AES_BLOCK_SIZE);
    byte newPadding = (byte) padding;
    byte[] paddingBytes = new byte[padding];
    for (int i = 0; i < padding; ++i) {
      paddingBytes[i] = newPadding;
    }
    byte[] newSrc = new byte[src.length + paddingBytes.length];
    System.arraycopy(src, 0, newSrc, 0, src.length);
    System.arraycopy(paddingBytes, 0, newSrc, src.length, paddingBytes.length);
    return newSrc;
  }

  private static byte[] unPad(byte[] src) throws Exception {
    // Reads the count from the last byte and drops that many. For example, 32 bytes ending in 12
    // leave 20. Counts up to 32 fit in a positive signed byte.
    byte padding = src[src.length - 1];
    int to = src.length - padding;
    byte[] dest = new byte[to];
    System.arraycopy(src, 0, dest, 0, to);
    return dest;
  }

  private static byte[] hmac256(byte[] data, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
    Mac mac = Mac.getInstance(HMAC_SHA_256);
    SecretKeySpec secretKey = new SecretKeySpec(key, HMAC_SHA_256);
    mac.init(secretKey);
    return mac.doFinal(data);
  }

  private static String encrypt(String text, byte[] key) throws Exception {
    // Null or empty text yields null, which the bridge method resolves as null instead of
    // rejecting.
    if (text == null || text.length() == 0)
      return null;
    byte[] clearByte = pad(text.getBytes());
    // AES accepts 16-, 24- or 32-byte keys; any other length fails at cipher.init and the promise
    // is rejected.
    SecretKeySpec skey = new SecretKeySpec(key, KEY_ALGORITHM);
    Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
    // A fresh random IV on each call makes the same text and key produce different output every
    // time.
    byte[] iv = new byte[16];
    SecureRandom rand = new SecureRandom();
    rand.nextBytes(iv);
    cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(iv));
    byte[] encrypted = cipher.doFinal(clearByte);
    // IV first, then cipher text; decrypt expects exactly this layout.
    byte[] encryptedIVAndText = new byte[iv.length + encrypted.length];
    System.arraycopy(iv, 0, encryptedIVAndText, 0, iv.length);
    System.arraycopy(encrypted, 0, encryptedIVAndText, iv.length, encrypted.length);
    // Base64.DEFAULT wraps long output into lines and ends it with a newline; Base64.decode
    // accepts this form.
    return Base64.encodeToString(encryptedIVAndText, Base64.DEFAULT);
  }

  private static String decrypt(String encrypted, byte[] key) throws Exception {
    if (encrypted == null || encrypted.length() == 0)
      return null;
    SecretKeySpec skey = new SecretKeySpec(key, KEY_ALGORITHM);
    byte[] encryptedIvTextBytes = Base64.decode(encrypted, Base64.DEFAULT);
    byte[] iv = new byte[16];
    // The first 16 decoded bytes are the IV. With fewer than 16 bytes the array size is negative,
    // the exception is thrown, and the promise is rejected.
    byte[] encryptedBytes = new byte[encryptedIvTextBytes.length - 16];
    System.arraycopy(encryptedIvTextBytes, 0, iv, 0, 16);
    System.arraycopy(encryptedIvTextBytes, 16, encryptedBytes, 0, encryptedIvTextBytes.length - 16);
    Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
    cipher.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(iv));
    byte[] decrypted = cipher.doFinal(encryptedBytes);
    byte[] result = unPad(decrypted);
    // The plain text is decoded as UTF-8 after the padding is removed.
    return new String(result, "UTF-8");
  }

  private static byte[] base64ToBytes(String str) {
    return Base64.decode(str, Base64.DEFAULT);
  }

  @ReactMethod
  public void encrypt(String data, String key, Promise promise) {
    try {
      byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
      String result = encrypt(data, keyBytes);
      promise.resolve(result);
    } catch (Exception e) {
      promise.reject("-1", e.getMessage());
    }
  }

  @ReactMethod
  public void decrypt(String cipherText, String key, Promise promise) {
    try {
      byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
      String result = decrypt(cipherText, keyBytes);
      promise.resolve(result);
    } catch (Exception e) {
      promise.reject("-1", e.getMessage());
    }
  }

  @ReactMethod
  public void hmac256(String base64Data, String key, Promise promise) {
    try {
      // Both the data and the key arrive as Base64, and the MAC is returned as Base64 too.
      byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
      byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
      byte[] result = hmac256(data, keyBytes);
      promise.resolve(Base64.encodeToString(result, Base64.DEFAULT));
    } catch (Exception e) {
      promise.reject("-1", e.getMessage());
    }
  }

  @ReactMethod
  public void sha1(String str, Promise promise) {
    try {
      // Hashes the string's bytes in the platform default charset and resolves with the digest as
      // Base64.
      byte[] bytes = shaX(str, "SHA-1");
      promise.resolve(Base64.encodeToString(bytes, Base64.DEFAULT));
    } catch (Exception e) {
      promise.reject("-1", e.getMessage());
    }
  }

  @ReactMethod
  public void base64ToByte(String str, Promise promise) {
    try {
      // The bridge carries no byte[]: each byte goes to JavaScript as a number from 0 to 255.
      WritableArray bytes = Arguments.createArray();
      for (byte b : base64ToBytes(str)) {
        bytes.pushInt(b & 0xFF);
      }
      promise.resolve(bytes);
    } catch (Exception e) {
      promise.reject("-1", e.getMessage());
    }
  }

  private byte[] shaX(String str, String algorithm) throws Exception {
    MessageDigest mDigest = MessageDigest.getInstance(algorithm);
    mDigest.update(str.getBytes());
    return mDigest.digest();
  }

  @Override
  public String getName() {
    return "AES";
  }
}
