/*
 * Exposes text sharing to JavaScript under the name "MessageModule". sendTelegram first uses
 * isAppAvailable to check that the Telegram package is installed, then opens a chooser for a
 * plain-text send intent pinned to that package. sendSms opens an SMS composer with the message
 * prefilled. Both resolve with "Success" right after the activity is started, before the user does
 * anything in the other app.
 */
package org.brasalor.merchant.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class MessageModule extends ReactContextBaseJavaModule {
    
    public MessageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MessageModule";
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name, which maps to
     * false; any other exception is not caught here.
     */
    public static boolean isAppAvailable(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
           pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
           app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
           app_installed = false;
        }
        return app_installed ;
    }

    @ReactMethod
    public void sendTelegram(String caption, Promise promise) {
        // The activity currently on screen is needed to start another app's activity from it.
        Activity activity = getCurrentActivity();
        Context context = activity.getApplicationContext();
        if (isAppAvailable(context, "org.telegram.messenger")) {
            Intent telegramIntent = new Intent(Intent.ACTION_SEND);
            telegramIntent.setType("text/plain");
            telegramIntent.setPackage("org.telegram.messenger");
            telegramIntent.putExtra(Intent.EXTRA_TEXT, caption);      
            // The chooser titled "Share with" wraps the intent already limited to Telegram's
            // package.
            activity.startActivity(Intent.createChooser(telegramIntent, "Share with"));
            promise.resolve("Success");
        } else {
            promise.reject("Telegram not installed");
        }
    }

    @ReactMethod
    public void sendSms(String message, Promise promise) {
        Activity activity = getCurrentActivity();
        // A bare "smsto:" URI gives no recipient, so the user picks one; the text goes in the
        // "sms_body" extra.
        Uri uri = Uri.parse("smsto:");
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, uri);
        smsIntent.putExtra("sms_body", message);
        activity.startActivity(smsIntent);
        promise.resolve("Success");
    }
}
