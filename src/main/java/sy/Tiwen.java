/*
 * Lists body temperature records as a RecordList: load asks for type 7, and each row shows the
 * value with ℃ and leaves its second column blank. A tap opens Tiwenxiangqing with the common
 * extras and the value under numerical_value.
 */
package sy;

import android.content.Intent;

import com.jalralio.callback.TiwenCallback;
import com.jalralio.gsonBean.TiwenBean;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 体温记录 (type 7); TiwenAdd's 列表.
 */
public class Tiwen extends RecordList<TiwenBean.DataEntity.DynamicRecordsEntity> {
    @Override
    protected void load(String url) {
        OkHttpUtils.get().url(url + "7").build().execute(new TiwenCallback() {
            @Override
            public void onError(Call call, Exception e) {
                failed();
            }

            @Override
            public void onResponse(TiwenBean response) {
                show(response.getData().getDynamic_records());
            }
        });
    }

    @Override
    protected String title() {
        return "体温记录";
    }

    @Override
    protected String[] values(TiwenBean.DataEntity.DynamicRecordsEntity record) {
        // The empty second entry keeps the two-element array each row needs while showing nothing
        // there; a value of 36.5 shows as "36.5℃".
        return new String[]{record.getNumerical_value() + "℃", ""};
    }

    @Override
    protected Intent detail(TiwenBean.DataEntity.DynamicRecordsEntity record) {
        Intent intent = intent(Tiwenxiangqing.class, record);
        intent.putExtra("numerical_value", record.getNumerical_value());
        return intent;
    }
}
