// Stand-in for android-gif-drawable's GifImageView, whose GifDrawable needs a native library built
// for Android that no JVM here loads: a plain ImageView that shows the drawable it is given (the
// loadgif placeholder), without animating it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
