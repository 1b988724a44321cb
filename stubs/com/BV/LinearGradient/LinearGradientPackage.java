// Stand-in for react-native-linear-gradient (see EmptyReactPackage): registers no modules and no views.
package com.BV.LinearGradient;

public class LinearGradientPackage extends stubs.EmptyReactPackage {}
