// Stand-in for react-native-spinkit (see EmptyReactPackage): registers no modules and no views.
package com.react.rnspinkit;

public class RNSpinkitPackage extends stubs.EmptyReactPackage {}
