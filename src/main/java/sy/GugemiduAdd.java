/*
 * A RecordAdd screen for type "3" that uses record_add_value and returns to Gugemidu, with one
 * tvalue input labelled T值.
 */
package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 添加骨密度 (type 3).
 */
public class GugemiduAdd extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.record_add_value, "3", Gugemidu.class);
        value("tvalue", "添加骨密度", "T值");
    }
}
