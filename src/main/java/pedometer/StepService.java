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

/**
 * 计步服务: counts the steps the step-counter sensor reports since the service started, and
 * answers each Constant.MSG_FROM_CLIENT on its Messenger with MSG_FROM_SERVER and the count
 * under "step".
 */
public class StepService extends Service implements SensorEventListener {
    private SensorManager sensorManager;
    private float firstCount = -1;// 服务启动后传感器的第一个读数
    private int step = 0;

    private Messenger messenger = new Messenger(new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == Constant.MSG_FROM_CLIENT) {
                Message reply = Message.obtain(null, Constant.MSG_FROM_SERVER);
                Bundle bundle = new Bundle();
                bundle.putInt("step", step);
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

    /** The step counter reports the steps since boot: count from its first reading. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (firstCount < 0) {
            firstCount = event.values[0];
        }
        step = (int) (event.values[0] - firstCount);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
