/*
 * Lists urine records as a RecordList: load asks for type 5 and hands the parsed records to show.
 * Each row shows the 尿胆原 and 隐血 values, and a tap opens Niaoyexiangqing with the common extras
 * from intent plus every urine value.
 */
package sy;

import android.content.Intent;

import com.jalralio.callback.NiaoyeCallback;
import com.jalralio.gsonBean.NiaoyeBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 尿液记录 (type 5); NiaoyeAdd's 列表.
 */
public class Niaoye extends RecordList<NiaoyeBean.DataEntity.DynamicRecordsEntity> {
    @Override
    protected void load(String url) {
        // The url handed in ends in "&type=", so appending "5" selects urine records. A network
        // error only shows the failure toast and leaves the current rows.
        OkHttpUtils.get().url(url + "5").build().execute(new NiaoyeCallback() {
            @Override
            public void onError(Call call, Exception e) {
                failed();
            }

            @Override
            public void onResponse(NiaoyeBean response) {
                show(response.getData().getDynamic_records());
            }
        });
    }

    @Override
    protected String title() {
        return "尿液记录";
    }

    @Override
    protected String[] values(NiaoyeBean.DataEntity.DynamicRecordsEntity record) {
        return new String[]{"尿胆原 " + record.getUrine_bile(), "隐血 " + record.getOccult_blood()};
    }

    @Override
    protected Intent detail(NiaoyeBean.DataEntity.DynamicRecordsEntity record) {
        // intent has already put the date, time and remark; each urine value below goes under its
        // own key next to them.
        Intent intent = intent(Niaoyexiangqing.class, record);
        intent.putExtra("urine_bile", record.getUrine_bile());
        intent.putExtra("occult_blood", record.getOccult_blood());
        intent.putExtra("bilirubin", record.getBilirubin());
        intent.putExtra("ketone_body", record.getKetone_body());
        intent.putExtra("glucose", record.getGlucose());
        intent.putExtra("hemameba", record.getHemameba());
        intent.putExtra("nitrite", record.getNitrite());
        intent.putExtra("proportion", record.getProportion());
        intent.putExtra("vitamin", record.getVitamin());
        return intent;
    }
}
