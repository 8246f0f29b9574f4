// Stand-in for Universal Image Loader's error log: hands the error to the library's own logger.
package logging;

import com.nostra13.universalimageloader.utils.L;

public class ErrorLogger {
    public static void log(Throwable e) {
        L.e(e);
    }
}
