package org.brasalor.merchant;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Starts MainApplication as Robolectric creates it and makes the host's modules as React Native
 * does: from each package, over a React context whose current activity is resumed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
  protected MainApplication app;
  protected ReactInstanceManager manager;
  protected Activity activity;

  @Before
  public void start() {
    // SoLoader cannot load native libraries on the JVM; its test mode must be set before onCreate.
    SoLoader.setInTestMode();
    // With lazy loading on, this call creates the application and runs its onCreate, so it must
    // come after the test mode above.
    app = (MainApplication) RuntimeEnvironment.getApplication();
    manager = app.getReactNativeHost().getReactInstanceManager();
  }

  protected Map<String, NativeModule> modules() {
    // Each call makes a new context, new modules and a new activity, and the activity field then
    // holds only the latest one.
    ReactApplicationContext reactContext = new ReactApplicationContext(app);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Modules that start activities use the context's current activity; tests read started intents
    // from this same activity.
    reactContext.onHostResume(activity);
    Map<String, NativeModule> modules = new LinkedHashMap<>();
    for (ReactPackage reactPackage : manager.getPackages()) {
      // Turbo packages (the core and MainReactPackage) make their modules lazily and throw here.
      if (!(reactPackage instanceof TurboReactPackage)) {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
          // A later module with the same name replaces the earlier one but keeps its first
          // position in the map's order.
          modules.put(module.getName(), module);
        }
      }
    }
    return modules;
  }

  @SuppressWarnings("unchecked")
  protected <T extends NativeModule> T module(String name) {
    // Gives null when no module has that name; the unchecked cast fails only where the result is
    // assigned.
    return (T) modules().get(name);
  }

  /** Runs a job and returns each call made on its promise: the method's name, then its arguments. */
  protected static List<Object> settle(Consumer<Promise> job) {
    List<Object> calls = new ArrayList<>();
    job.accept((Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
        new Class<?>[] {Promise.class}, (proxy, method, args) -> {
          calls.add(method.getName());
          // Arguments are flattened into the list, so reject's extra arguments follow the code and
          // message and tests compare only a prefix.
          calls.addAll(Arrays.asList(args));
          return null;
        }));
    return calls;
  }
}
