// Stand-in for SpinKit's default spinner drawable: the plain disc of SpinnerDrawable.
package d3;

import c3.SpinnerDrawable;

public class SpinKitDrawable extends SpinnerDrawable {
}
