// Stand-in for react-native-image-picker (see EmptyReactPackage): registers no modules and no views.
package com.imagepicker;

public class ImagePickerPackage extends stubs.EmptyReactPackage {}
