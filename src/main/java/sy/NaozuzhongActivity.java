package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 脑卒中 screening answers; there is no stroke list, so it goes back after saving (type 12).
 */
public class NaozuzhongActivity extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.naozuzhong, "12", null);
        choice("hypertension", R.id.gaoxueya, R.id.gaoxueya_text, "有无高血压：");
        choice("atrial_fibrillation", R.id.fangchan, R.id.fangchan_text, "有无房颤：");
        choice("smoking", R.id.chouyan, R.id.chouyan_text, "是否抽烟：");
    }
}
