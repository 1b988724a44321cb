// Stand-in for react-native-svg (see EmptyReactPackage): registers no modules and no views.
package com.horcrux.svg;

public class SvgPackage extends stubs.EmptyReactPackage {}
