// Stand-in for react-native-keychain (see EmptyReactPackage): registers no modules and no views.
package com.oblador.keychain;

public class KeychainPackage extends stubs.EmptyReactPackage {}
