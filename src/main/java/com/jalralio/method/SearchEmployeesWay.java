/*
 * Queries an employee search endpoint with a form POST and turns the JSON reply into Handler
 * messages. A GroupEmployees record is attached only when exactly one employee matches. Both
 * public methods build a fresh client, enqueue the call and return at once, and results arrive
 * later through the handler passed in.
 */
package com.jalralio.method;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalralio.gsonBean.GroupEmployees;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two identical form POST lookups. Only the `what` codes differ (search 0/1/2, and 3 when the
 * request fails; modify 10/11/12/13), so one handler can tell which call answered.
 */
public class SearchEmployeesWay {

    /**
     * Posts searchContent with sid "11". The callback runs on an OkHttp worker thread and reports
     * through mhandler. A network failure sends what=3; a code other than "200" or a JSON error
     * sends no message at all.
     */
    public static void searchEmployeesNum(String path, String searchStr, final Handler mhandler) {
        // A new OkHttpClient is built for each call, and nothing is shared between lookups.
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder().add("searchContent", searchStr).add("sid", "11").build();
        final Request request = new Request.Builder().url(path).post(formBody).build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns immediately, so the caller must wait for a message on mhandler rather
        // than a return value.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mhandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body can be read only once, and string() pulls it whole into memory before
                // parsing.
                String responseData = response.body().string();
                try {
                    JSONObject Jsonobject = new JSONObject(responseData);
                    if (Jsonobject.getString("code").equals("200")) {
                        // msg serves the many and none branches; the one-match branch builds its
                        // own mag with a Bundle.
                        Message msg = new Message();
                        // listcount is a string parsed as an int. A non-numeric value throws
                        // NumberFormatException, which the JSONException catch does not take, so
                        // it leaves onResponse.
                        String listcount = Jsonobject.getString("listcount");
                        // Worked cases: listcount "3" sends 2, "1" sends 1 with a record, and "0"
                        // or any negative value falls to the else and sends 0.
                        if (Integer.parseInt(listcount) > 1) {//若员工状态不唯一
                            msg.what = 2;
                            mhandler.sendMessage(msg);
                        }else if (Integer.parseInt(listcount) == 1){//若员工状态唯一
                            JSONArray list = Jsonobject.getJSONArray("list");
                            GroupEmployees emPeople = new GroupEmployees();
                            // Every entry writes into the same object, so if list holds several
                            // entries only the last one's fields remain; with listcount 1 a single
                            // entry is expected.
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject jsonObject = (JSONObject) list.get(i);
                                emPeople.setName(jsonObject.getString("name"));
                                emPeople.setPhone(jsonObject.getString("phone"));
                                emPeople.setToken(jsonObject.getString("token"));
                                // The server's iden field is stored as the record's idCode.
                                emPeople.setIdCode(jsonObject.getString("iden"));
                            }
                            Message mag = new Message();
                            mag.what = 1;
                            Bundle bundle = new Bundle();
                            // The receiver reads the record from the message data under key
                            // "userInfo"; putSerializable needs GroupEmployees to be Serializable.
                            bundle.putSerializable("userInfo", emPeople);
                            mag.setData(bundle);
                            mhandler.sendMessage(mag);
                        } else {
                            msg.what = 0;
                            mhandler.sendMessage(msg);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request and branches as searchEmployeesNum, with codes shifted by 10: 12 for many
     * matches, 11 for one, 10 for none, 13 for a failed request.
     */
    public static void modifyEmployeesNum(String path, String searchStr, final Handler mhandler) {
        // Duplicates searchEmployeesNum line for line, form fields included, so any change to the
        // request or the parsing must be made in both.
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder().add("searchContent", searchStr).add("sid", "11").build();
        final Request request = new Request.Builder().url(path).post(formBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mhandler.sendEmptyMessage(13);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read whole and once, as in the search method, and a non-numeric
                // listcount likewise escapes the JSONException catch.
                String responseData = response.body().string();
                try {
                    JSONObject Jsonobject = new JSONObject(responseData);
                    if (Jsonobject.getString("code").equals("200")) {
                        Message msg = new Message();
                        String listcount = Jsonobject.getString("listcount");
                        // Here listcount "3" sends 12, "1" sends 11 with the record, and "0" sends
                        // 10.
                        if (Integer.parseInt(listcount) > 1) {//若员工状态不唯一
                            msg.what = 12;
                            mhandler.sendMessage(msg);
                        }else if (Integer.parseInt(listcount) == 1){//若员工状态唯一
                            JSONArray list = Jsonobject.getJSONArray("list");
                            GroupEmployees emPeople = new GroupEmployees();
                            for (int i = 0; i < list.length(); i++) {
                                // As above, later list entries overwrite earlier ones in emPeople.
                                JSONObject jsonObject = (JSONObject) list.get(i);
                                emPeople.setName(jsonObject.getString("name"));
                                emPeople.setPhone(jsonObject.getString("phone"));
                                emPeople.setToken(jsonObject.getString("token"));
                                emPeople.setIdCode(jsonObject.getString("iden"));
                            }
                            Message mag = new Message();
                            mag.what = 11;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userInfo", emPeople);
                            mag.setData(bundle);
                            mhandler.sendMessage(mag);
                        } else {
                            msg.what = 10;
                            mhandler.sendMessage(msg);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
