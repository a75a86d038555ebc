/*
 * A RecordAdd screen for type "1" that returns to Dongmaiyinghua. It has three choices keyed
 * hypertension, hyperlipoidemia and smoking, each with its own prompt.
 */
package sy;

import android.os.Bundle;

import com.jalralio.bswk.R;

/**
 * 添加动脉硬化 (type 1).
 */
public class DongmaiyinghuaAdd extends RecordAdd {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup(R.layout.dongmaiyinghua_add, "1", Dongmaiyinghua.class);
        choice("hypertension", R.id.gaoxueya, R.id.gaoxueya_text, "有无高血压：");
        choice("hyperlipoidemia", R.id.gaoxuezhi, R.id.gaoxuezhi_text, "有无高血脂：");
        choice("smoking", R.id.chouyan, R.id.chouyan_text, "是否抽烟：");
    }
}
