/*
 * Fills the whole window with one Fragment_Doctor_information, added straight into
 * android.R.id.content, so the activity needs no layout file of its own.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 医生的个人中心：显示 Fragment_Doctor_information
 */
public class DoctorInformationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Fragment_Doctor_information()).commit();
    }
}
