// Stand-in for react-native-code-push (see EmptyReactPackage): registers no modules and no views,
// and since no update server is reached, the bundle is always the one packaged in the app's assets.
package com.microsoft.codepush.react;

import android.content.Context;

public class CodePush extends stubs.EmptyReactPackage {
  /**
   * All arguments are ignored here; react-native-code-push keeps the deployment key for its update
   * checks.
   */
  public CodePush(String deploymentKey, Context context, boolean isDebugMode) {}

  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}
