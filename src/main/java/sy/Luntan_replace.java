/*
 * Shows the reply layout. Sending only shows a toast, and the back bar closes the screen.
 */
package sy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalralio.bswk.R;

/**
 * 论坛回复：论坛的内容还是写在界面里的示例数据，没有服务器，所以发表只提示“内测中…”。
 */
public class Luntan_replace extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luntan_replace);
        findViewById(R.id.luntan_replace_text_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is read from the input and no request is made; each tap only shows the
                // toast.
                Toast.makeText(Luntan_replace.this, "内测中…", Toast.LENGTH_SHORT).show();
            }
        });
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
