// Stand-in for react-native-sound (see EmptyReactPackage): registers no modules and no views.
package com.zmxv.RNSound;

public class RNSoundPackage extends stubs.EmptyReactPackage {}
