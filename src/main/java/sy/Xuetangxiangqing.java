package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 血糖详情 (type 9), from the extras its callers put.
 */
public class Xuetangxiangqing extends RecordDetail {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.xuetangxiangqing, "time_interval");
    }
}
