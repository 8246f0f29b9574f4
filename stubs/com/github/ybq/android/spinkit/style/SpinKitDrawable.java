// Stand-in for SpinKit's default spinner drawable: the plain disc of SpinnerDrawable.
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.SpinnerDrawable;

public class SpinKitDrawable extends SpinnerDrawable {
}
