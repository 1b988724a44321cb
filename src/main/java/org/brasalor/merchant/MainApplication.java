/*
 * Starts the app's React Native runtime. An anonymous ReactNativeHost, built when the field is
 * initialized, takes its JavaScript bundle path from CodePush, turns developer support off, lists
 * the native packages whose modules JavaScript can call, and names "index" as the entry module.
 * onCreate stores the application context in a static field that native modules such as
 * VerifyModule read, then initializes SoLoader.
 */
package org.brasalor.merchant;

import android.app.Application;
import android.content.Context;

import com.BV.LinearGradient.LinearGradientPackage;
import com.adjust.nativemodule.AdjustPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.gantix.JailMonkey.JailMonkeyPackage;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.lynxit.contactswrapper.ContactsWrapperPackage;
import com.microsoft.codepush.react.CodePush;
import com.oblador.keychain.KeychainPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.zmxv.RNSound.RNSoundPackage;

import fr.bamlab.rnimageresizer.ImageResizerPackage;

import io.invertase.firebase.RNFirebasePackage;
import io.invertase.firebase.analytics.RNFirebaseAnalyticsPackage;
import io.invertase.firebase.fabric.crashlytics.RNFirebaseCrashlyticsPackage;
import io.invertase.firebase.messaging.RNFirebaseMessagingPackage;
import io.invertase.firebase.notifications.RNFirebaseNotificationsPackage;
import io.invertase.firebase.perf.RNFirebasePerformancePackage;
import io.sentry.RNSentryPackage;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.brasalor.merchant.app.MessagePackage;
import org.brasalor.merchant.app.RCTAesPackage;
import org.brasalor.merchant.app.VerifyPackage;

public class MainApplication extends Application implements ReactApplication {
  /**
   * Null until onCreate runs; static readers such as VerifyModule depend on the application having
   * been created first.
   */
  public static Context context;
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected String getJSBundleFile() {
      // CodePush supplies the path of the bundle to load, so an update it has downloaded can
      // replace the bundled JavaScript.
      return CodePush.getJSBundleFile();
    }
    @Override
    public boolean getUseDeveloperSupport() {
      // With false, the host loads the bundle from getJSBundleFile instead of a development
      // server, and the developer menu stays off.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Each package registers native modules that JavaScript can call; the last three come from
      // this app's own app package and sit beside third-party ones.
      return Arrays.asList(
          new MainReactPackage(),
              new JailMonkeyPackage(),
              new RNGestureHandlerPackage(),
              new ContactsWrapperPackage(),
              new RNSoundPackage(),
              new RNSpinkitPackage(),
              new RNSentryPackage(),
              new SplashScreenReactPackage(),
              new AdjustPackage(),
              new CodePush(
                      "YOUR_CODEPUSH_DEPLOYMENT_KEY",
                      MainApplication.this.getApplicationContext(),
                      false
              ),
              new RNFirebasePackage(),
              new RNFirebaseAnalyticsPackage(),
              new RNFirebaseMessagingPackage(),
              new RNFirebaseNotificationsPackage(),
              new RNFirebasePerformancePackage(),
              new RNFirebaseCrashlyticsPackage(),
              new ImagePickerPackage(),
              new RNDeviceInfo(),
              new MessagePackage(),
              new KeychainPackage(),
              new ImageResizerPackage(),
              new LinearGradientPackage(),
              new SvgPackage(),
              new RCTAesPackage(),
              new VerifyPackage()
      );
    }

    @Override
    protected String getJSMainModuleName() {
      // Module name used to find the entry point inside the bundle.
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Stored before anything else so that any later static reader gets a non-null context.
    context = getApplicationContext();

    // React Native loads its native libraries through SoLoader, so it must be initialized here;
    // false means no exopackage layout.
    SoLoader.init(this, /* native exopackage */ false);
  }
}
