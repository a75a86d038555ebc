/*
 * Opens one of fourteen measurement screens chosen by an integer index. setOnclick sets the target
 * class on the single shared Intent field and starts that activity from the supplied Context.
 * Indices 0 to 13 each map to one activity, and any other value starts nothing.
 */
package healthy;

import android.content.Context;
import android.content.Intent;

import com.jalralio.activitys.AddCholesterolActivity;
import com.jalralio.activitys.AddUricAcidActivity;
import com.jalralio.activitys.BloodPressureSelectionActivity;
import com.jalralio.bswk.BodyFatWeighChooseActivity;

import pedometer.JibuActivity;

import sy.DongmaiyinghuaAdd;
import sy.FeigongnengyiAdd;
import sy.GugemiduAdd;
import sy.JingshenyaliAdd;
import sy.NaozuzhongActivity;
import sy.NiaoyeAdd;
import sy.TiwenAdd;
import sy.XuetangAdd;
import sy.XueyangAdd;

/**
 * One Intent is reused across calls. setClass replaces the component each time and nothing else is
 * written to it here, so each launch carries only the chosen class.
 */
public class OnclickActivity {
    Intent intent = new Intent();
    /**
     * num is a zero-based index, and its order must match the order the caller uses for its
     * entries; for example, num 2 opens JibuActivity and num 13 opens FeigongnengyiAdd.
     */
    public void setOnclick(Context context, int num){

        // An index with no case, such as a negative value or 14, falls through the switch without
        // starting anything or reporting an error.
        switch (num){
            case 0:     //脑卒中 ==========
                intent.setClass(context, NaozuzhongActivity.class);
                context.startActivity(intent);
                break;
            case 1: //血压 ==========
                intent.setClass(context, BloodPressureSelectionActivity.class);
                context.startActivity(intent);
                break;
            case 2:        //计步 ==========
                intent.setClass(context, JibuActivity.class);
                context.startActivity(intent);
                break;
            case 3:        //血糖 ==========
                intent.setClass(context, XuetangAdd.class);
                context.startActivity(intent);
                break;
            case 4:        //尿酸 ==========
                intent.setClass(context, AddUricAcidActivity.class);
                context.startActivity(intent);
                break;
            case 5:        //胆固醇 ==========
                intent.setClass(context, AddCholesterolActivity.class);
                context.startActivity(intent);
                break;
            case 6:        //血氧 ==========
                intent.setClass(context, XueyangAdd.class);
                context.startActivity(intent);
                break;
            case 7:        //体脂 ==========
                intent.setClass(context, BodyFatWeighChooseActivity.class);
                context.startActivity(intent);
                break;
            case 8:        //体温 ==========
                intent.setClass(context, TiwenAdd.class);
                context.startActivity(intent);
                break;
            case 9:        //尿液 ==========
                intent.setClass(context, NiaoyeAdd.class);
                context.startActivity(intent);
                break;
            case 10:       //精神 ==========
                intent.setClass(context, JingshenyaliAdd.class);
                context.startActivity(intent);
                break;
            case 11:       //动脉 ==========
                intent.setClass(context, DongmaiyinghuaAdd.class);
                context.startActivity(intent);
                break;
            case 12:       //骨密度 ==========
                intent.setClass(context, GugemiduAdd.class);
                context.startActivity(intent);
                break;
            case 13:       //肺功能 ==========
                intent.setClass(context, FeigongnengyiAdd.class);
                context.startActivity(intent);
                break;
        }

    }
}
