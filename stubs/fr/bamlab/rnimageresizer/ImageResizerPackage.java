// Stand-in for react-native-image-resizer (see EmptyReactPackage): registers no modules and no views.
package fr.bamlab.rnimageresizer;

public class ImageResizerPackage extends stubs.EmptyReactPackage {}
