/*
 * Add screen for a body temperature: one value, posted as numerical_value with type 7, after which
 * Tiwen opens.
 */
package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 添加体温 (type 7).
 */
public class TiwenAdd extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.record_add_value, "7", Tiwen.class);
        value("numerical_value", "添加体温", "体温(℃)");
    }
}
