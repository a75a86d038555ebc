/*
 * Drives the shop flow under Robolectric. The buy tab is hosted in a bare activity through
 * Screens.show. Each tap's started intent is then followed with Screens.next, which asserts the
 * target class and builds that screen from the intent. Every step therefore depends on the step
 * before it having started the expected activity. The two tests share no state, and each starts
 * from a freshly built screen.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jalralio.bswk.R;
import com.jalralio.sc.GWCActivity;
import com.jalralio.sc.LiJiBuyActivity;
import com.jalralio.sc.SPDetail;
import com.jalralio.sc.SPListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void shopTabToListToDetailToOrder() {
        Fragment_Buy tab = Screens.show(new Fragment_Buy());
        RecyclerView goods = (RecyclerView) tab.getView().findViewById(R.id.buy_recycler);
        // Four rows before the long press and three after it, because the long press removes the
        // first row.
        assertEquals(4, goods.getAdapter().getItemCount());
        // a long press takes the row away and is consumed, so its release is no click
        assertTrue(goods.getChildAt(0).performLongClick());
        assertEquals(3, goods.getAdapter().getItemCount());
        // This click must start SPListActivity, which the next call to Screens.next checks.
        goods.getChildAt(1).performClick();

        SPListActivity list = Screens.next(tab.getActivity(), SPListActivity.class);
        ListView items = (ListView) list.findViewById(R.id.id_sp_list);
        assertEquals(7, items.getCount());
        // The shadow's performItemClick goes through the list's item click listener for position
        // 2, which must start SPDetail.
        shadowOf(items).performItemClick(2);

        SPDetail detail = Screens.next(list, SPDetail.class);
        detail.findViewById(R.id.detail_goumai).performClick();

        LiJiBuyActivity order = Screens.next(detail, LiJiBuyActivity.class);
        // every row shows, inside the ScrollView
        assertEquals(6, ((ListView) order.findViewById(R.id.liji_list)).getChildCount());
        View address = order.findViewById(R.id.liji_address);
        // Adding an address hides the add button and reveals the address row. A click on the
        // address row only shows a toast, so no activity is followed from it.
        order.findViewById(R.id.liji_add_address).performClick();
        assertEquals(View.GONE, order.findViewById(R.id.liji_add_address).getVisibility());
        assertEquals(View.VISIBLE, address.getVisibility());
        address.performClick();
        assertEquals("跳转到收货地址页面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listToCartToOrder() {
        SPListActivity list = Robolectric.buildActivity(SPListActivity.class).setup().get();
        ListView items = (ListView) list.findViewById(R.id.id_sp_list);
        // Clicks the cart button inside the first row, not the row itself, and that click starts
        // the cart screen.
        items.getChildAt(0).findViewById(R.id.list_btn_gouwuche).performClick();

        GWCActivity cart = Screens.next(list, GWCActivity.class);
        assertEquals(7, ((ListView) cart.findViewById(R.id.list_gouwuche)).getCount());
        cart.findViewById(R.id.gwc_jiesuan).performClick();

        // isShown is true only when the list and all its ancestors are visible.
        assertTrue(Screens.next(cart, LiJiBuyActivity.class).findViewById(R.id.liji_list).isShown());
    }
}
