/*
 * Lets JavaScript, through the module "VerifyModule", check how the app is installed.
 * getAppSignature hashes each signing certificate and compares the Base64 result with one fixed
 * value. checkDebuggable reports the manifest's debuggable flag. Both read
 * MainApplication.context, so they need MainApplication.onCreate to have run.
 */
package org.brasalor.merchant.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.security.MessageDigest;

import org.brasalor.merchant.MainApplication;

public class VerifyModule extends ReactContextBaseJavaModule {

    public VerifyModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "VerifyModule";
    }
    @ReactMethod
    public void getAppSignature(Promise promise) {
        try {
            PackageInfo info = MainApplication.context.getPackageManager().getPackageInfo(
                    MainApplication.context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // A matching certificate resolves with the expected value and returns. A non-matching
            // one rejects with its own hash as the code. A promise settles only once.
            for (Signature signature : info.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                // The Java algorithm name "SHA" selects SHA-1, so each certificate gives a 20-byte
                // digest.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signatureBytes);
                // Flag 0 is Base64.DEFAULT, which ends the string with a newline; contains still
                // matches the value despite that trailing character.
                String sigHash = Base64.encodeToString(md.digest(),0);
                if (sigHash.contains("jnz4KUgV1jP0fPN+INH4aNTFV64=")) {
                    promise.resolve("jnz4KUgV1jP0fPN+INH4aNTFV64=");
                    return;
                }
                promise.reject(sigHash);
            }
        } catch (Exception e) {
            // Any failure, such as a failed package lookup or an unavailable digest, rejects with
            // this fixed code.
            promise.reject("CAN_NOT_VALIDATE_SIGNATURE");
        }
    }

    @ReactMethod
    public void checkDebuggable(Promise promise) {
        try {
            int flags = MainApplication.context.getApplicationInfo().flags;
            // FLAG_DEBUGGABLE is set when the manifest marks the app debuggable.
            if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                promise.resolve(true);
            } else {
                promise.resolve(false);
            }
        } catch (Exception e) {
            promise.reject("CAN_NOT_CHECK_DEBUGGABLE");
        }
    }
}
