// Stand-in for Google Mobile Ads' request data: only the test devices are named.
package internal;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestData {
    public final Set<String> testDevices = new HashSet<>();
}
