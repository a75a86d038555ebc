/*
 * An Activity where the user records a body-weight entry, typed by hand or read from one of two
 * Bluetooth scales, and then posts it to a server. onCreate binds the views, reads the account and
 * token from a local file, binds BluetoothLEService_3 and registers a receiver for its broadcasts.
 * Each connect button sets equipmentName and then either starts a scan or, once connected, sends a
 * profile command built from MyApplication values. The receiver connects when a device is found,
 * sends that command after connecting, and decodes measurement packets into the fields in the
 * format equipmentName selects. The save button posts the field texts, and a "200" reply opens
 * WeightDataAnalysis.
 */
package sy;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bluetooth.BluetoothLEService_3;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalralio.activitys.WeightDataAnalysis;
import com.jalralio.bswk.FileService;
import com.jalralio.bswk.MyApplication;
import com.jalralio.bswk.R;
import com.jalralio.gsonBean.TiZhongInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonParser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import utils.MPermissionUtils;
import utils.SFProgrssDialog;
import utils.WeightAnalysisFeedback;
import utils.XORCheck;

public class TizhongAdd extends Activity {

    /**
     * Static, so it is shared across instances of this screen. onServiceConnected sets it;
     * onServiceDisconnected and onDestroy clear it. Every use checks it for null first.
     */
    private static BluetoothLEService_3 mBluetoothLEService = null;
    /**
     * Both are recomputed from each decoded packet. BMI stays 0.0 until a packet arrives, and that
     * 0.0 is what a hand-typed entry sends to WeightAnalysisFeedback and TiZhongInfo.
     */
    private double tizhongcha, BMI;
    @Bind(R.id.tizhong_tizhong_mb)
    EditText tizhongTizhongMb;
    @Bind(R.id.tizhong_difference)
    TextView tizhongDifference;
    @Bind(R.id.tizhong_tizhong)
    EditText tizhongTizhong;
    private TextView baocun;
    private TextView liebiao_tizhong;
    // 小数点固定为"."，格式化后的数值还要用Double.parseDouble解析
    private DecimalFormat dfc = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
    @Bind(R.id.bmi_zhi)
    TextView bmiZhi;
    @Bind(R.id.tizhong_guge)
    EditText tizhongGuge;
    @Bind(R.id.tizhong_daixie)
    EditText tizhongDaixie;
    @Bind(R.id.tizhong_shuifen)
    EditText tizhongShuifen;
    @Bind(R.id.tizhong_zhifang)
    EditText tizhongZhifang;
    @Bind(R.id.tizhong_jirou)
    EditText tizhongJirou;
    @Bind(R.id.tizhong_neizangzhifang)
    EditText tizhongNeizangzhifang;
    @Bind(R.id.tizhong_remark)
    EditText tizhongRemark;
    /**
     * Created on first use by showDialogNow and set back to null by hideDialogNow, so each
     * measurement gets a fresh dialog.
     */
    private SFProgrssDialog m_customProgrssDialog;
    private Button bt_ConnectBluetooth_lf;
    private Button bt_ConnectBluetooth_xc;
    /**
     * Set by the connected broadcast and cleared by the disconnected one. A button press scans
     * while this is false and sends the profile command while it is true.
     */
    private boolean ConnectBlue = false;
    /**
     * Holds "lf" or "xc" depending on the last button pressed, and goes back to "" on disconnect.
     * Both the delayed send and packet decoding treat any value other than "lf" as the xc format.
     */
    private String equipmentName = "";
    private FileService fileService;
    private String mem_account;
    private String mem_token;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tizhongadd);
        // Has to come after setContentView, because the bound views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        // Runs before measurement(), which sets listeners on the two buttons this method finds.
        initializeViews();
        fileService = new FileService(this);
        // If reading the file fails, the error is only printed and mem_account and mem_token stay
        // null. They are then sent that way when saving.
        try {
            Map<String, String> map = fileService.getUserInfo("bswk.txt");
            mem_account = map.get("mem_account");
            mem_token = map.get("mem_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding is asynchronous. mBluetoothLEService stays null until onServiceConnected runs,
        // so a button press before then does nothing.
        Intent bindintent = new Intent(this, BluetoothLEService_3.class);
        //启动蓝牙服务
        bindService(bindintent, mBluetoothLEConnection, Context.BIND_AUTO_CREATE);
        // These action strings must match the ones the service broadcasts. The data action is also
        // the key of the byte-array extra read below.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bluetooth.ACTION_BLUETOOTH_CONNECTED");
        intentFilter.addAction("com.bluetooth.ACTION_BLUETOOTH_DISCONNECTED");
        intentFilter.addAction("com.bluetooth.ACTION_BLUETOOTH_DEVICE_FOUND");
        intentFilter.addAction("com.bluetooth.ACTION_BLUETOOTH_DATAARRIVED");
        registerReceiver(onReceiver, intentFilter);
        back();
        baocun();
        measurement();
    }
    private void measurement() {
        bt_ConnectBluetooth_lf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty target weight is rejected here. The later Double.parseDouble on
                // this text also needs it to be a number.
                if(tizhongTizhongMb.getText().toString().equals("")){
                    Toast.makeText(TizhongAdd.this,"请填写目标体重！",Toast.LENGTH_SHORT).show();
                }else {
                    // Permissions are requested with request code 1. The outcome comes back
                    // through onRequestPermissionsResult at the end of this class.
                    MPermissionUtils.requestPermissionsResult(TizhongAdd.this, 1, new String[]{Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            //连接设备
                            equipmentName = "lf";
                            // When not connected, a scan starts only if the service is bound and
                            // IsOpened reports true; otherwise the press has no visible effect. A
                            // found device then triggers the connect in onReceiver.
                            if (!ConnectBlue) {
                                if (mBluetoothLEService != null && mBluetoothLEService.IsOpened(TizhongAdd.this)) {
                                    mBluetoothLEService.setDeviceName("Electronic Scale");
                                    mBluetoothLEService.Scan(true);
                                }
                            } else {
                                //发送指令
                                String command = "FE01sex00heightage01";
                                if (MyApplication.sex.equals("1")) {
                                    command = command.replace("sex", "01");
                                } else command = command.replace("sex", "00");
                                command = command.replace("height", String.format("%02x", Integer.valueOf(MyApplication.height)));
                                command = command.replace("age", String.format("%02x", Integer.valueOf(MyApplication.age)));
                                // The hex command is turned into the byte packet by
                                // XORCheck.XorAndStitching and written to the connected device.
                                // The dialog then stays up until a packet or a disconnect hides
                                // it.
                                byte[] senddata = XORCheck.XorAndStitching(command);
                                mBluetoothLEService.writePackage(senddata);
                                showDialogNow();
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(TizhongAdd.this);
                        }
                    });
                }
            }
        });
        // Follows the same flow as the lf button, but with a different scan name and command
        // layout.
        bt_ConnectBluetooth_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(tizhongTizhongMb.getText().toString().equals("")){
                    Toast.makeText(TizhongAdd.this, "请填写目标体重！", Toast.LENGTH_SHORT).show();
                }else {
                    MPermissionUtils.requestPermissionsResult(TizhongAdd.this, 1, new String[]{Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            //连接设备
                            equipmentName = "xc";
                            if (!ConnectBlue) {
                                if (mBluetoothLEService != null && mBluetoothLEService.IsOpened(TizhongAdd.this)) {
                                    mBluetoothLEService.setDeviceName("YunChen");
                                    mBluetoothLEService.Scan(true);
                                }
                            } else {
                                //发送指令
                                String command = "A5sexageheightwaisthipline";
                                if (MyApplication.sex.equals("1")) {
                                    command = command.replace("sex", "00");
                                } else command = command.replace("sex", "01");
                                command = command.replace("age", String.format("%02x", Integer.valueOf(MyApplication.age)));
                                command = command.replace("height", String.format("%02x", Integer.valueOf(MyApplication.height)));
                                command = command.replace("waist", String.format("%02x", Integer.valueOf(MyApplication.waistline)));
                                command = command.replace("hipline", String.format("%02x", Integer.valueOf(MyApplication.hipline)));
                                byte[] senddata = XORCheck.XorAndStitching(command);
                                mBluetoothLEService.writePackage(senddata);
                                showDialogNow();
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(TizhongAdd.this);
                        }
                    });
                }
            }
        });
    }
    /**
     * The service is unbound and disconnected only while it is bound. Nulling the static field
     * also stops a pending delayed send, which checks it after its sleep. onReceiver is a final,
     * non-null field, so it is always unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothLEService != null) {
            unbindService(mBluetoothLEConnection);
            mBluetoothLEService.Disconnect();
            mBluetoothLEService = null;
        }
        if (onReceiver != null) {
            unregisterReceiver(onReceiver);
        }
    }

    private ServiceConnection mBluetoothLEConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBluetoothLEService = ((BluetoothLEService_3.LocalBinder) service).getService();
            // If the binder hands back no service, the screen closes, because nothing on it can
            // work without the service.
            if (mBluetoothLEService == null)
                finish();
        }

        public void onServiceDisconnected(ComponentName className) {
            mBluetoothLEService = null;
        }
    };

    /**
     * Broadcasts arrive on the main thread, so the branches below update views directly. The only
     * exception is the connected branch, which moves its work to a background thread.
     */
    private final BroadcastReceiver onReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.bluetooth.ACTION_BLUETOOTH_DEVICE_FOUND".equals(action)) {
                if (mBluetoothLEService != null) {
                    Toast.makeText(TizhongAdd.this, "正在连接", Toast.LENGTH_SHORT).show();
                    // Connects to the address the service recorded for the found device. The
                    // connected broadcast then follows.
                    mBluetoothLEService.Connect(mBluetoothLEService.getDeviceAddress());
                }
            } else if ("com.bluetooth.ACTION_BLUETOOTH_CONNECTED".equals(action)) {
                Toast.makeText(TizhongAdd.this, "连接成功", Toast.LENGTH_SHORT).show();
                // From now on a button press sends the command directly instead of scanning.
                ConnectBlue = true;
                // The command is sent one second after connection on a separate thread, so the
                // receiver does not block the main thread during the sleep. The dialog must then
                // be shown through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // 界面已关闭（服务已解绑）就不再发送
                            if (mBluetoothLEService == null) {
                                return;
                            }
                            //发送指令
                            if (equipmentName.equals("lf")) {
                                String command = "FE01sex00heightage01";
                                if (MyApplication.sex.equals("1")) {
                                    command = command.replace("sex", "01");
                                } else command = command.replace("sex", "00");
                                command = command.replace("height", String.format("%02x", Integer.valueOf(MyApplication.height)));
                                command = command.replace("age", String.format("%02x", Integer.valueOf(MyApplication.age)));
                                byte[] senddata = XORCheck.XorAndStitching(command);
                                mBluetoothLEService.writePackage(senddata);
                            } else {
                                String command = "A5sexageheightwaisthipline";
                                if (MyApplication.sex.equals("1")) {
                                    command = command.replace("sex", "00");
                                } else command = command.replace("sex", "01");
                                command = command.replace("age", String.format("%02x", Integer.valueOf(MyApplication.age)));
                                command = command.replace("height", String.format("%02x", Integer.valueOf(MyApplication.height)));
                                command = command.replace("waist", String.format("%02x", Integer.valueOf(MyApplication.waistline)));
                                command = command.replace("hipline", String.format("%02x", Integer.valueOf(MyApplication.hipline)));
                                byte[] senddata = XORCheck.XorAndStitching(command);
                                mBluetoothLEService.writePackage(senddata);
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showDialogNow();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            } else if ("com.bluetooth.ACTION_BLUETOOTH_DISCONNECTED".equals(action)) {
                Toast.makeText(TizhongAdd.this, "连接已断开", Toast.LENGTH_SHORT).show();
                // Resetting both fields makes the next press scan again. Hiding the dialog keeps
                // it from staying up without a device.
                ConnectBlue = false;
                equipmentName = "";
                hideDialogNow();
            } else if ("com.bluetooth.ACTION_BLUETOOTH_DATAARRIVED".equals(action)) {
                byte data_byte[] = intent.getByteArrayExtra("com.bluetooth.ACTION_BLUETOOTH_DATAARRIVED");
                if (data_byte == null) {
                    return;
                }
                // For lf, packets shorter than 16 bytes are dropped, and bytes 4 to 15 hold the
                // readings.
                if (equipmentName.equals("lf")) {
                    if (data_byte.length < 16) {
                        return;
                    }
                    // & binds tighter than |, so this reads (b4 << 8) | (b5 & 0xFF). For example,
                    // 0x02 and 0x9A give 666, and times 0.1 that is 66.6. Byte 4 is not masked, so
                    // a high byte of 0x80 or more makes the value negative, and the next line
                    // flips its sign.
                    int value_weight = (data_byte[4] << 8 | data_byte[5] & 0xFF);
                    float weight = 0.1f * value_weight;
                    weight = weight < 0 ? -weight : weight;
                    int value_zhifang = (data_byte[6] << 8 | data_byte[7] & 0xFF);
                    float zhifang = (float) (value_zhifang * 0.1);
                    int value_guge = (data_byte[8] & 0xFF);
                    // Turns the raw value into a share of weight times 100. For example, raw 28
                    // with weight 66.6 gives 2.8 / 66.6 × 100, about 4.2.
                    float guge = (float) (value_guge * 0.1 / weight) * 100;
                    int value_jirou = (data_byte[9] << 8 | data_byte[10] & 0xFF);
                    float jirou = (float) (value_jirou * 0.1);
                    int value_neizang = (data_byte[11] & 0xFF);
                    int neizangzhifang = 1 * value_neizang;
                    int value_shuifen = (data_byte[12] << 8 | data_byte[13] & 0xFF);
                    float shuifen = (float) (value_shuifen * 0.1);
                    // The value is used as read, with no 0.1 scaling, unlike the other two-byte
                    // fields.
                    int daixie = (data_byte[14] << 8 | data_byte[15] & 0xFF);
                    int WHR = 0;
                    if (data_byte.length > 16) {
                        WHR = (data_byte[16] & 0xFF);
                    }
                    // dfc keeps at most one decimal and drops a trailing .0, so 66.6 shows as
                    // "66.6" and 66.0 shows as "66".
                    tizhongTizhong.setText(dfc.format(weight < 0 ? -weight : weight));
                    tizhongGuge.setText(dfc.format(guge < 0 ? -guge : guge));
                    tizhongZhifang.setText(dfc.format(zhifang < 0 ? -zhifang : zhifang));
                    tizhongJirou.setText(dfc.format(jirou < 0 ? -jirou : jirou));
                    tizhongShuifen.setText(dfc.format(shuifen < 0 ? -shuifen : shuifen));
                    tizhongNeizangzhifang.setText(dfc.format(neizangzhifang < 0 ? -neizangzhifang : neizangzhifang));
                    tizhongDaixie.setText(dfc.format(daixie < 0 ? -daixie : daixie));
                    // Subtracts the formatted weight, so the difference matches the displayed
                    // value. For example, target 70 with weight 66.6 gives 3.4. String.valueOf
                    // prints the full double, so binary rounding digits can appear.
                    tizhongcha = Double.parseDouble(tizhongTizhongMb.getText().toString()) - Double.parseDouble(dfc.format(weight < 0 ? -weight : weight));
                    tizhongDifference.setText("目标差值为：" + String.valueOf(tizhongcha));
                    // Weight divided by height in metres squared. For example, 66.6 / 1.7 / 1.7 is
                    // about 23.04 for height "170".
                    BMI = Double.parseDouble(dfc.format(weight < 0 ? -weight : weight)) / (Double.parseDouble(MyApplication.height) / 100) / (Double.parseDouble(MyApplication.height) / 100);
                    bmiZhi.setText("BMI值为：" + String.valueOf(BMI));
                    hideDialogNow();
                } else {
                    // An xc packet is used only when it is longer than 16 bytes and byte 1 is
                    // 0x01. Any other packet is ignored, and the dialog stays open.
                    if (data_byte.length > 16 && String.format("%02X", data_byte[1]).equals("01")) {
                        // "%02X" formats a negative byte as its unsigned two-digit hex. Joining
                        // two bytes and parsing the result in base 16 therefore gives an unsigned
                        // 16-bit value. For example, 0x1A and 0x04 give "1A04", which is 6660, and
                        // / 100.0 gives 66.6.
                        tizhongTizhong.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[2]) + String.format("%02X", data_byte[3]), 16) / 100.0));
                        tizhongZhifang.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[4]) + String.format("%02X", data_byte[5]), 16) / 10.0));
                        tizhongShuifen.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[8]) + String.format("%02X", data_byte[9]), 16) / 10.0));
                        tizhongJirou.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[10]) + String.format("%02X", data_byte[11]), 16) / 10.0));
                        tizhongGuge.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[12]) + String.format("%02X", data_byte[13]), 16) / 10.0));
                        // Left as the integer, while byte 16 on the next line is a single byte
                        // divided by 10.
                        tizhongDaixie.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[14]) + String.format("%02X", data_byte[15]), 16)));
                        tizhongNeizangzhifang.setText(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[16]), 16) / 10.0));
                        // Recomputes the same weight from bytes 2 and 3 for the target difference
                        // and for BMI, using the lf formula.
                        tizhongcha = Double.parseDouble(tizhongTizhongMb.getText().toString()) - Double.parseDouble(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[2]) + String.format("%02X", data_byte[3]), 16) / 100.0));
                        tizhongDifference.setText("目标差值为：" + String.valueOf(tizhongcha));
                        BMI = Double.parseDouble(String.valueOf(Integer.parseInt(String.format("%02X", data_byte[2]) + String.format("%02X", data_byte[3]), 16) / 100.0)) / (Double.parseDouble(MyApplication.height) / 100) / (Double.parseDouble(MyApplication.height) / 100);
                        bmiZhi.setText("BMI值为：" + String.valueOf(BMI));
                        hideDialogNow();
                    }

                }
            }

        }
    };

    /**
     * The save button is disabled on click and enabled again only by MyStringCallback, so a second
     * post cannot start while one is pending. The date is sent as "yyyy-MM-dd" and the time as
     * "HH:mm", both from the device clock.
     */
    public void baocun() {
        baocun = (TextView) findViewById(R.id.tizhong_add);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocun.setClickable(false);
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
                Date curDate = new Date(System.currentTimeMillis());
                String dynamic_date = formatter1.format(curDate);
                String dynamic_time = formatter2.format(curDate);
                String rmk = tizhongRemark.getText().toString();
                // The analysis text uses the current BMI field and the displayed values. It is
                // appended right after the user's remark, with no separator, and both are sent as
                // "remark".
                String analysis = WeightAnalysisFeedback.getAnalysisResult(String.valueOf(BMI), tizhongZhifang.getText().toString(), tizhongShuifen.getText().toString(), tizhongJirou.getText().toString(), tizhongGuge.getText().toString(), tizhongDaixie.getText().toString(), tizhongNeizangzhifang.getText().toString());
                String pingjia = rmk + analysis;

                String url = "https://app.example/AddInformation.jsp?";
                // Every value is posted as the text currently in its field, with type "8" and the
                // stored account and token.
                OkHttpUtils
                        .post()
                        .url(url)
                        .addParams("mem_account", mem_account)
                        .addParams("mem_token", mem_token)
                        .addParams("type", "8")
                        .addParams("dynamic_date", dynamic_date)
                        .addParams("dynamic_time", dynamic_time)
                        .addParams("height", MyApplication.height)
                        .addParams("weight", tizhongTizhong.getText().toString())
                        .addParams("bones", tizhongGuge.getText().toString())
                        .addParams("basalMetabolicRate", tizhongDaixie.getText().toString())
                        .addParams("moisture", tizhongShuifen.getText().toString())
                        .addParams("fat", tizhongZhifang.getText().toString())
                        .addParams("muscle", tizhongJirou.getText().toString())
                        .addParams("visceral_fat", tizhongNeizangzhifang.getText().toString())
                        .addParams("remark", pingjia)
                        .build()
                        .execute(new MyStringCallback());
            }
        });
    }

    private class MyStringCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e) {
            // Re-enables the save button so the user can retry after a failure.
            baocun.setClickable(true);
            Toast.makeText(TizhongAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response) {
            baocun.setClickable(true);
            // The response must be JSON with a "code" member. Anything other than "200" is shown
            // as a failure and stays on this screen.
            if (!"200".equals(new JsonParser().parse(response).getAsJsonObject().get("code").getAsString())) {
                Toast.makeText(TizhongAdd.this, "添加失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Packs the displayed values and BMI into TiZhongInfo and passes it to
            // WeightDataAnalysis under the extra "weightData". This screen stays open underneath.
            TiZhongInfo info = new TiZhongInfo();
            info.setBMI(String.valueOf(BMI));
            info.setShentiZhifang(tizhongZhifang.getText().toString());
            info.setShentiShuifen(tizhongShuifen.getText().toString());
            info.setJirou(tizhongJirou.getText().toString());
            info.setGuge(tizhongGuge.getText().toString());
            info.setDaixie(tizhongDaixie.getText().toString());
            info.setNeizangZhifang(tizhongNeizangzhifang.getText().toString());
            Intent intent = new Intent();
            intent.setClass(TizhongAdd.this, WeightDataAnalysis.class);
            intent.putExtra("weightData", info);
            startActivity(intent);
        }
    }

    public void back() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back_relative);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * With the "extra_weigh_type" extra, 0 hides the xc button and any other value hides the lf
     * button. Without the extra, both buttons stay visible.
     */
    private void initializeViews() {
        liebiao_tizhong = (TextView) findViewById(R.id.liebiao_tizhong);
        bt_ConnectBluetooth_lf = (Button) findViewById(R.id.bt_ConnectBluetooth_lf);
        bt_ConnectBluetooth_xc = (Button) findViewById(R.id.bt_ConnectBluetooth_xc);
        Intent intent = getIntent();
        if(intent.hasExtra("extra_weigh_type")) {
            if (intent.getIntExtra("extra_weigh_type", 0) == 0) {
                bt_ConnectBluetooth_xc.setVisibility(View.GONE);
            } else {
                bt_ConnectBluetooth_lf.setVisibility(View.GONE);
            }
        }
        liebiao_tizhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TizhongAdd.this, Tizhong.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Reuses the existing dialog if one is showing and creates one otherwise. It is made
     * non-cancelable, so only a packet or a disconnect closes it.
     */
    public void showDialogNow() {
        if (m_customProgrssDialog == null) {
            m_customProgrssDialog = SFProgrssDialog.createProgrssDialog(this);
        }
        if (m_customProgrssDialog != null) {
            m_customProgrssDialog.setMessage("正在测量，请稍后···");
            m_customProgrssDialog.show();
            m_customProgrssDialog.setCancelable(false);
        }
    }

    /**
     * Dropping the reference means the next showDialogNow builds a new dialog, and a repeat call
     * here does nothing.
     */
    public void hideDialogNow() {
        if (m_customProgrssDialog != null) {
            m_customProgrssDialog.dismiss();
            m_customProgrssDialog = null;
        }
    }


    /**
     * The result of the request code 1 made by the buttons arrives here and goes to
     * MPermissionUtils before the default handling runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
