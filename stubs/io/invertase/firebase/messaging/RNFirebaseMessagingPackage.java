// Stand-in for react-native-firebase messaging (see EmptyReactPackage): registers no modules and no views.
package io.invertase.firebase.messaging;

public class RNFirebaseMessagingPackage extends stubs.EmptyReactPackage {}
