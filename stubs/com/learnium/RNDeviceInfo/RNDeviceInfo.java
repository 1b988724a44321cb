// Stand-in for react-native-device-info (see EmptyReactPackage): registers no modules and no views.
package com.learnium.RNDeviceInfo;

public class RNDeviceInfo extends stubs.EmptyReactPackage {}
