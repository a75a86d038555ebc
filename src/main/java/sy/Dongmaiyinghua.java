/*
 * A RecordList for type 1. It requests the base url with "1" appended and parses the reply with
 * DongmaiyinghuaCallback. Each record appears as two labelled lines and opens
 * Dongmaiyinghuaxiangiqng with three extra fields.
 */
package sy;

import android.content.Intent;

import com.jalralio.callback.DongmaiyinghuaCallback;
import com.jalralio.gsonBean.DongmaiyinghuaBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 动脉硬化记录 (type 1); DongmaiyinghuaAdd's 列表.
 */
public class Dongmaiyinghua extends RecordList<DongmaiyinghuaBean.DataEntity.DynamicRecordsEntity> {
    @Override
    protected void load(String url) {
        // The type code is appended to whatever url RecordList passes in, so that url must end
        // where the type value goes.
        OkHttpUtils.get().url(url + "1").build().execute(new DongmaiyinghuaCallback() {
            @Override
            public void onError(Call call, Exception e) {
                failed();
            }

            @Override
            public void onResponse(DongmaiyinghuaBean response) {
                show(response.getData().getDynamic_records());
            }
        });
    }

    @Override
    protected String title() {
        return "动脉硬化记录";
    }

    @Override
    protected String[] values(DongmaiyinghuaBean.DataEntity.DynamicRecordsEntity record) {
        // Only two values are listed per row; smoking is left out here and only reaches the detail
        // screen.
        return new String[]{"高血压 " + record.getHypertension(), "高血脂 " + record.getHyperlipoidemia()};
    }

    @Override
    protected Intent detail(DongmaiyinghuaBean.DataEntity.DynamicRecordsEntity record) {
        // The intent from intent() is extended with the three raw field values under their server
        // key names.
        Intent intent = intent(Dongmaiyinghuaxiangiqng.class, record);
        intent.putExtra("hypertension", record.getHypertension());
        intent.putExtra("hyperlipoidemia", record.getHyperlipoidemia());
        intent.putExtra("smoking", record.getSmoking());
        return intent;
    }
}
