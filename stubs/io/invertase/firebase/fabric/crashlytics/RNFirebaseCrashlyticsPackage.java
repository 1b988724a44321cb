// Stand-in for react-native-firebase Crashlytics (see EmptyReactPackage): registers no modules and no views.
package io.invertase.firebase.fabric.crashlytics;

public class RNFirebaseCrashlyticsPackage extends stubs.EmptyReactPackage {}
