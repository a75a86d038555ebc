/*
 * Uploads a picture through the add-photo screen against the test server, then follows it into the
 * category lists and the preview. setUp starts the server and copies a drawable PNG into the cache
 * directory. upload returns that file's URI as the result of the ACTION_GET_CONTENT request, picks
 * a category in the popup, submits, and returns the intent the finishing screen started. Reports
 * and images are stored apart: with category code 5, the image shows in the image grid and nothing
 * shows in the report grid.
 */
package sy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.bswk.TestSupport;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import previewpic.Addphoto;
import previewpic.PreViewPicActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportsAndImagesTest {
    /**
     * The file returned as the picked picture; the preview test expects its decoded bitmap to be
     * 48 pixels wide.
     */
    private File png;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // the picture the system picker hands back: a 48x48 PNG
        png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // The source path is relative, so the tests must run with the module directory as the
        // working directory.
        Files.copy(Paths.get("src/main/res/drawable/jk_1.png"), png.toPath());
    }

    /** Picks the picture, chooses the category in the popup, titles and uploads it; returns the list screen started. */
    private Intent upload(Addphoto add, int category, String title) throws Exception {
        ShadowActivity sa = shadowOf(add);
        add.findViewById(R.id.addphoto_img).performClick();
        // getNextStartedActivityForResult hands back the pending request, and receiveResult
        // answers it with RESULT_OK and the file URI as the picker's reply.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        add.findViewById(R.id.addphoto_classify).performClick();
        // The category menu is a PopupWindow, found through the application shadow; category is
        // the id of one entry in it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(category).performClick();
        ((EditText) add.findViewById(R.id.addphoto_title)).setText(title);
        add.findViewById(R.id.addphoto_submit).performClick();
        // The upload is asynchronous; the screen finishes when it is done, and the list it started
        // is returned.
        TestSupport.waitFor("the upload", add::isFinishing);
        return sa.getNextStartedActivity();
    }

    @Test
    public void reportIsUploadedListedInItsCategoryAndPreviewed() throws Exception {
        TestSupport.login("13900007001", "1");
        Addphoto add = Robolectric.buildActivity(Addphoto.class, new Intent().putExtra("video", "report")).setup().get();
        Intent list = upload(add, R.id.reportclassify_thrid, "市医院");
        // Choosing reportclassify_thrid sends category 3 to the report list.
        assertEquals("3", list.getStringExtra("reportclassify"));

        Reportclassify_one reports = Robolectric.buildActivity(Reportclassify_one.class, list).setup().get();
        GridView grid = (GridView) reports.findViewById(R.id.reportclassify_gridview);
        TestSupport.waitFor("the report list", () -> grid.getAdapter() != null);
        // The account is new to this test, so one upload gives exactly one tile.
        assertEquals(1, grid.getAdapter().getCount());
        TextView title = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.photo_item_text_place);
        assertEquals("市医院", title.getText().toString());

        shadowOf(grid).performItemClick(0);
        Intent preview = shadowOf(reports).getNextStartedActivity();
        ImageView pic = (ImageView) Robolectric.buildActivity(PreViewPicActivity.class, preview).setup().get()
                .findViewById(R.id.preview_img);
        TestSupport.waitFor("the picture", () -> pic.getDrawable() != null);
        // A width of 48 shows the uploaded picture was fetched back and decoded at its own size.
        assertEquals(48, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void emptyImageCategoryOffersAddingAndListsTheUploadedImage() throws Exception {
        TestSupport.login("13900007002", "1");
        // left before the answer came: no offer on the closed screen
        Videoclassify left = Robolectric.buildActivity(Videoclassify.class, new Intent().putExtra("videoclassify", "5")).create().get();
        left.findViewById(R.id.back_relative).performClick();
        GridView leftGrid = (GridView) left.findViewById(R.id.videoclassify_gridview);
        TestSupport.waitFor("the answer", () -> leftGrid.getAdapter() != null);
        // The empty answer arrives after the screen has closed, so no offer dialog may appear.
        assertNull(ShadowDialog.getLatestDialog());
        Videoclassify empty = Robolectric.buildActivity(Videoclassify.class, new Intent().putExtra("videoclassify", "5")).setup().get();
        // A screen that stays open offers to add once its empty answer arrives.
        TestSupport.waitFor("the offer to add", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler start the add screen before its intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent addIntent = shadowOf(empty).getNextStartedActivity();
        // The offer opens the add screen in image mode, with "video" in its extra.
        assertEquals("video", addIntent.getStringExtra("video"));

        Intent list = upload(Robolectric.buildActivity(Addphoto.class, addIntent).setup().get(), R.id.videoclassify_fifth, "胸片");
        // Choosing videoclassify_fifth stores the image under category 5.
        assertEquals("5", list.getStringExtra("videoclassify"));
        Videoclassify images = Robolectric.buildActivity(Videoclassify.class, list).setup().get();
        GridView grid = (GridView) images.findViewById(R.id.videoclassify_gridview);
        TestSupport.waitFor("the image list", () -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());
        // an image is not a report
        Reportclassify_one reports = Robolectric.buildActivity(Reportclassify_one.class,
                new Intent().putExtra("reportclassify", "5")).setup().get();
        GridView reportGrid = (GridView) reports.findViewById(R.id.reportclassify_gridview);
        TestSupport.waitFor("the report list", () -> reportGrid.getAdapter() != null);
        // The report grid for the same code 5 loads empty, so the upload is listed only as an
        // image.
        assertEquals(0, reportGrid.getAdapter().getCount());
    }
}
