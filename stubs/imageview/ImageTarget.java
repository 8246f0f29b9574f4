// Stand-in for Universal Image Loader's ImageAware: the view a loaded image goes to.
package imageview;

public interface ImageTarget {
}
