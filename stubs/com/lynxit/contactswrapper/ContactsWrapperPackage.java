// Stand-in for react-native-contacts-wrapper (see EmptyReactPackage): registers no modules and no views.
package com.lynxit.contactswrapper;

public class ContactsWrapperPackage extends stubs.EmptyReactPackage {}
