// Stand-in for react-native-firebase analytics (see EmptyReactPackage): registers no modules and no views.
package io.invertase.firebase.analytics;

public class RNFirebaseAnalyticsPackage extends stubs.EmptyReactPackage {}
