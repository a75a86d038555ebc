/*
 * A tab screen that turns nine icons and rows into entry points to other activities.
 * onActivityCreated calls clicklayout once the layout is inflated. clicklayout looks up each
 * widget and registers the fragment itself as its click listener. onClick maps the clicked view's
 * ID to a target activity and starts it through one shared Intent.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalralio.bswk.R;

import person.Myattention;
import person.Myxingcheng;
import person.Person_information;
import person.ShouruActivity;
import person.Wodequanzi;
import person.Yijianfankui;
import person.Yishengpingjiaguanli;
import person.gerendenglushezhi;

import sy.SyzxActivity;

public class Fragment_Doctor_information extends Fragment implements View.OnClickListener {
    ImageView bianjiziliao;
    ImageView shezhi;
    RelativeLayout zixunguanli;
    RelativeLayout wodequanzi;
    RelativeLayout wodegongzuoricheng;
    RelativeLayout wodeshouru;
    RelativeLayout wodeguanzhu;
    RelativeLayout pingjiaguanli;
    RelativeLayout yijianfankui;
    /**
     * One Intent is reused for every click, and setClass overwrites only its target component, so
     * anything else put on it would carry over to later launches.
     */
    Intent intent=new Intent();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the returned view itself.
        return  inflater.inflate(R.layout.yishengdengluwancheng, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // clicklayout needs getView(), which is non-null only after onCreateView has returned the
        // inflated layout, so it runs here.
        clicklayout();

    }

    public void clicklayout() {
        shezhi = (ImageView) getView().findViewById(R.id.yisheng_shezhi);
        bianjiziliao = (ImageView) getView().findViewById(R.id.yishengdengluwancheng_img_bianjiziliao);
        zixunguanli = (RelativeLayout) getView().findViewById(R.id.yishengdengluwancheng_lay_zixunguanli);
        wodequanzi = (RelativeLayout) getView().findViewById(R.id.yishengdengluwancheng_lay_wodequanzi);
        wodegongzuoricheng = (RelativeLayout) getView().findViewById(R.id.yishengdengluwancheng_lay_wodegongzuoxingcheng);
        wodeshouru = (RelativeLayout) getView().findViewById(R.id.yisheng_wodeshouru);
        pingjiaguanli = (RelativeLayout) getView().findViewById(R.id.yishengdengluwancheng_lay_pingjiaguanli);
        wodeguanzhu = (RelativeLayout) getView().findViewById(R.id.yishengdenglu_wodeguanzhu);
        yijianfankui = (RelativeLayout) getView().findViewById(R.id.yishengdenglu_lay_yijianfankui);
        // Each registration here needs a matching case in onClick, or tapping that view does
        // nothing. If an ID is missing from the layout, findViewById returns null and this call
        // throws NullPointerException.
        shezhi.setOnClickListener(this);
        bianjiziliao.setOnClickListener(this);
        zixunguanli.setOnClickListener(this);
        wodeshouru.setOnClickListener(this);
        wodegongzuoricheng.setOnClickListener(this);
        wodeguanzhu.setOnClickListener(this);
        wodequanzi.setOnClickListener(this);
        pingjiaguanli.setOnClickListener(this);
        yijianfankui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view ID: each of the nine cases matches one view registered in
        // clicklayout and starts a different activity. An ID without a case matches nothing in the
        // switch, so nothing is launched.
        switch (v.getId()) {
            case R.id.yisheng_shezhi:
                intent.setClass(getActivity(), gerendenglushezhi.class);
                startActivity(intent);
                break;
            case R.id.yishengdengluwancheng_img_bianjiziliao:
               intent.setClass(getActivity(), Person_information.class);
                startActivity(intent);
                break;
            case R.id.yishengdengluwancheng_lay_zixunguanli:
                intent.setClass(getActivity(), SyzxActivity.class);
                startActivity(intent);
                break;
            case R.id.yishengdengluwancheng_lay_wodequanzi:
                intent.setClass(getActivity(), Wodequanzi.class);
                startActivity(intent);
                break;
            case R.id.yishengdengluwancheng_lay_wodegongzuoxingcheng:
                intent.setClass(getActivity(), Myxingcheng.class);
                startActivity(intent);
                break;
            case R.id.yisheng_wodeshouru:
                intent.setClass(getActivity(), ShouruActivity.class);
                startActivity(intent);
                break;

            case R.id.yishengdengluwancheng_lay_pingjiaguanli:
                intent.setClass(getActivity(), Yishengpingjiaguanli.class);
                startActivity(intent);
                break;

            case R.id.yishengdenglu_wodeguanzhu:
                intent.setClass(getActivity(), Myattention.class);
                startActivity(intent);
                break;

            case R.id.yishengdenglu_lay_yijianfankui:
                intent.setClass(getActivity(), Yijianfankui.class);
                startActivity(intent);
                break;
        }
    }
}
