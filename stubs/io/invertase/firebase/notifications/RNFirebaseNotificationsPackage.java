// Stand-in for react-native-firebase notifications (see EmptyReactPackage): registers no modules and no views.
package io.invertase.firebase.notifications;

public class RNFirebaseNotificationsPackage extends stubs.EmptyReactPackage {}
