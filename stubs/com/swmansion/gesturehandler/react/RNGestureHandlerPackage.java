// Stand-in for react-native-gesture-handler (see EmptyReactPackage): registers no modules and no views.
package com.swmansion.gesturehandler.react;

public class RNGestureHandlerPackage extends stubs.EmptyReactPackage {}
