/*
 * Loads the server's blood-pressure chart page into a WebView. The account and token are read from
 * the file FileService keeps under bswk.txt and sent as query parameters. Tapping the back row
 * closes the screen.
 */
package sy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalralio.bswk.FileService;
import com.jalralio.bswk.R;

import java.util.Map;

/**
 * 血压趋势图, opened by Xyrecorder's chart icon: the server's chart page of the login's blood-pressure
 * records, as Tizhong's chart icon shows charts/weight.jsp.
 */
public class Xygraph extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xygraph);
        String mem_account = null;
        String mem_token = null;
        // If reading the stored user info throws, the stack trace is printed and the page still
        // loads with both values left null.
        try {
            Map<String, String> map = new FileService(this).getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView web = (WebView) findViewById(R.id.xygraph_web);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // passing them to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl("https://app.health.example/charts/blood_pressure.jsp?mem_account=" + mem_account
                + "&mem_token=" + mem_token);
        // back_relative is the same back row id the record screens use.
        findViewById(R.id.back_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
