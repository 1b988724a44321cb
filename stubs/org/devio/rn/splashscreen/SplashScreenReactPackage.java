// Stand-in for react-native-splash-screen (see EmptyReactPackage): registers no modules and no views.
package org.devio.rn.splashscreen;

public class SplashScreenReactPackage extends stubs.EmptyReactPackage {}
