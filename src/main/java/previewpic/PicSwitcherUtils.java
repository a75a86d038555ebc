package previewpic;

import android.content.Context;

/**
 * The picture-switcher helper of the health screens. They only construct it (Fragment_Healthy,
 * Jkactivity) and call nothing on it, so it only keeps the context.
 */
public class PicSwitcherUtils {
    private Context context;

    public PicSwitcherUtils(Context context) {
        this.context = context;
    }
}
