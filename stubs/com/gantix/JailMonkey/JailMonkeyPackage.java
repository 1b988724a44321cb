// Stand-in for jail-monkey (see EmptyReactPackage): registers no modules and no views.
package com.gantix.JailMonkey;

public class JailMonkeyPackage extends stubs.EmptyReactPackage {}
