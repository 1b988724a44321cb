// Stand-in for react-native-firebase performance (see EmptyReactPackage): registers no modules and no views.
package io.invertase.firebase.perf;

public class RNFirebasePerformancePackage extends stubs.EmptyReactPackage {}
