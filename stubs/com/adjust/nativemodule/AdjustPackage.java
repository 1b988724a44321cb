// Stand-in for react-native-adjust (see EmptyReactPackage): registers no modules and no views.
package com.adjust.nativemodule;

public class AdjustPackage extends stubs.EmptyReactPackage {}
