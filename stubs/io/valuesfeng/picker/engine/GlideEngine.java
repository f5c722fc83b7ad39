// Stand-in for MultipleImagePicker (io.valuesfeng.picker): the thumbnail engine the caller hands
// to Picker. The stand-in Picker uses the system image picker, which draws its own thumbnails, so
// this engine holds nothing.
package io.valuesfeng.picker.engine;

public class GlideEngine {
}
