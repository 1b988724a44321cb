// Stand-in for react-native-firebase (see EmptyReactPackage): registers no modules and no views.
package io.invertase.firebase;

public class RNFirebasePackage extends stubs.EmptyReactPackage {}
