/*
 * Builds the body-composition detail screen from a hand-made intent holding the extras for a
 * type-6 record. Each extra must appear in its own text view, and the date and time extras are
 * joined into a single line. The screen is driven only by its intent; this test starts no server.
 */
package sy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalralio.bswk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RentichengrenxiangqingTest {

    private static String text(Rentichengrenxiangqing a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBodyCompositionRecordItIsOpenedWith() {
        // the extras the 状态 list puts for a type-6 record
        Intent intent = new Intent().putExtra("dynamic_date", "2024-05-06").putExtra("dynamic_time", "8:30")
                .putExtra("remark", "早餐前").putExtra("weight", "66.5").putExtra("fat", "21.3")
                .putExtra("boneMass", "2.9").putExtra("muscle", "48.1").putExtra("visceral_fat", "7")
                .putExtra("body_impedance", "512").putExtra("quality_index", "22.4")
                .putExtra("moisture", "55.2").putExtra("heat", "1530");
        // setup runs the whole start-up, so the views are already filled from the intent when they
        // are read.
        Rentichengrenxiangqing a = Robolectric.buildActivity(Rentichengrenxiangqing.class, intent).setup().get();
        assertEquals("66.5", text(a, R.id.state_content_text_gy));
        assertEquals("21.3", text(a, R.id.state_content_text_dy));
        assertEquals("2.9", text(a, R.id.state_content_text_xl));
        assertEquals("48.1", text(a, R.id.result_data4));
        assertEquals("7", text(a, R.id.result_data5));
        assertEquals("512", text(a, R.id.result_data6));
        assertEquals("22.4", text(a, R.id.result_data7));
        assertEquals("55.2", text(a, R.id.result_data8));
        assertEquals("1530", text(a, R.id.result_data9));
        // The date and time extras are joined with exactly one space.
        assertEquals("2024-05-06 8:30", text(a, R.id.result_data10));
        assertEquals("早餐前", text(a, R.id.state_content_text_assessment__contentresult));
    }
}
