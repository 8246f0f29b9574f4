// Stand-in for Universal Image Loader's loading info: the request that produced an image.
package loading;

public class LoadRequest {
}
