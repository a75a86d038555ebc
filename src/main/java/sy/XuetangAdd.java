package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 添加血糖; there is no blood-sugar list, so it goes back after saving (type 9).
 */
public class XuetangAdd extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.xuetang_add, "9", null);
        field("time_interval", R.id.xuetang_time_interval);
        field("numerical_value", R.id.xuetang_numerical_value);
    }
}
