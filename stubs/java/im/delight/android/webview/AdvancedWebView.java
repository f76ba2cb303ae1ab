// Stand-in for AdvancedWebView (im.delight.android.webview, not served by any registry): a plain
// WebView that can be inflated from XML. The app only binds it (ActivityTabFragment_ViewBinding).
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
