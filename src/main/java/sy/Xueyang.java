/*
 * Lists blood-oxygen records of type 11 on top of RecordList. load fetches the records and hands
 * them to show(), or calls failed() on a network error. values gives each row its two lines, and
 * detail builds the Intent that opens Xueyangxiangqing for a tapped record.
 */
package sy;

import android.content.Intent;

import com.jalralio.callback.XueyangCallback;
import com.jalralio.gsonBean.XueyangBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 血氧记录 (type 11); XueyangAdd's 列表.
 */
public class Xueyang extends RecordList<XueyangBean.DataEntity.DynamicRecordsEntity> {
    @Override
    protected void load(String url) {
        // The type number 11 is appended to the URL that the base class passes in.
        OkHttpUtils.get().url(url + "11").build().execute(new XueyangCallback() {
            @Override
            public void onError(Call call, Exception e) {
                failed();
            }

            @Override
            public void onResponse(XueyangBean response) {
                show(response.getData().getDynamic_records());
            }
        });
    }

    @Override
    protected String title() {
        return "血氧记录";
    }

    @Override
    protected String[] values(XueyangBean.DataEntity.DynamicRecordsEntity record) {
        // For a record with value 98 and pulse rate 72, this gives "血氧 98%" and "脉率 72".
        return new String[]{"血氧 " + record.getNumerical_value() + "%", "脉率 " + record.getPulse_rate()};
    }

    @Override
    protected Intent detail(XueyangBean.DataEntity.DynamicRecordsEntity record) {
        // The base intent() carries the fields every record shares; the two extras added here use
        // the same keys that XueyangAdd posts.
        Intent intent = intent(Xueyangxiangqing.class, record);
        intent.putExtra("numerical_value", record.getNumerical_value());
        intent.putExtra("pulse_rate", record.getPulse_rate());
        return intent;
    }
}
