package pedometer;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * 计步服务: answers each Constant.MSG_FROM_CLIENT on its Messenger with MSG_FROM_SERVER and, under
 * "step", the steps the step-counter sensor reports since that client (JibuActivity, which adds them
 * to the day's total it read when it opened) first asked.
 */
public class StepService extends Service implements SensorEventListener {
    private SensorManager sensorManager;
    private float lastCount = -1;// 传感器最近的读数
    private Map<Messenger, Float> firstCounts = new HashMap<Messenger, Float>();// 各界面开始计数时的读数

    private Messenger messenger = new Messenger(new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == Constant.MSG_FROM_CLIENT) {
                Float first = firstCounts.get(msg.replyTo);
                if (first == null || first < 0) {
                    first = lastCount;
                    firstCounts.put(msg.replyTo, first);
                }
                Message reply = Message.obtain(null, Constant.MSG_FROM_SERVER);
                Bundle bundle = new Bundle();
                bundle.putInt("step", first < 0 ? 0 : (int) (lastCount - first));
                reply.setData(bundle);
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }));

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /** The step counter reports the steps since boot: each client counts from the reading when it first asked. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        lastCount = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
