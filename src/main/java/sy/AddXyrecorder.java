/*
 * A RecordAdd screen for type "10" that returns to Xyrecorder. It declares three inputs keyed
 * max_blood_pressure, min_blood_pressure and heart_rate.
 */
package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 添加血压, reached from BloodPressureSelectionActivity and DailyAskActivity (type 10).
 */
public class AddXyrecorder extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.addxyrecorder, "10", Xyrecorder.class);
        field("max_blood_pressure", R.id.addxycorder_edt_gy);
        field("min_blood_pressure", R.id.addxycorder_edt_dy);
        field("heart_rate", R.id.addxycorder_edt_xl);
    }
}
