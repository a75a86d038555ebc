/*
 * Form that adds a type-11 blood-oxygen record with a value and a pulse rate, naming Xueyang as
 * its list screen.
 */
package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 添加血氧 (type 11).
 */
public class XueyangAdd extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.xueyang_add, "11", Xueyang.class);
        field("numerical_value", R.id.xueyang_numerical_value);
        field("pulse_rate", R.id.xueyang_pulse_rate);
    }
}
