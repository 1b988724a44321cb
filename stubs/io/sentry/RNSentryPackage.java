// Stand-in for react-native-sentry (see EmptyReactPackage): registers no modules and no views.
package io.sentry;

public class RNSentryPackage extends stubs.EmptyReactPackage {}
