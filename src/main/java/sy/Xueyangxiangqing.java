package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 血氧详情 (type 11), from the extras its callers put.
 */
public class Xueyangxiangqing extends RecordDetail {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.xueyangxiangqing, "pulse_rate");
    }
}
