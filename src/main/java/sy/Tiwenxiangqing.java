package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 体温详情 (type 7), from the extras its callers put.
 */
public class Tiwenxiangqing extends RecordDetail {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.tiwenxiangqing, null);
    }
}
