// Stand-in for the obfuscated play-services-vision CameraSource (R8 name T0.d_2): the same class as
// camera.CameraSource, under its other name.
package T0;

/** Obfuscated name of {@link camera.CameraSource}; an alias subclass with no members of its own. */
public class d_2 extends camera.CameraSource {
}
