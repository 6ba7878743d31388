/*
 * Checks MsgListItemFactory: view types 0 to 3 each give a holder whose title view shows the bound
 * message's title. Type 4 gives null.
 */
package app.msgbox.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.msg.api.config.MsgViewHolder;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MsgListItemFactoryTest {

    @Test
    public void msgBoxRowsForEachViewType() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        // A RecyclerView with a layout manager serves as the parent the holders are inflated
        // against.
        parent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(parent.getContext()));
        MsgListItemFactory factory = new MsgListItemFactory();
        HomeMsg msg = new HomeMsg();
        msg.setMTitle("title");
        for (int type = 0; type < 4; type++) {
            // The count callback is a no-op; each type only has to build and bind a row.
            MsgViewHolder holder = factory.createViewHolder(parent, type, count -> { });
            holder.bind(msg);
            assertEquals("title", ((TextView) holder.itemView.findViewById(R.id.hh_msg_item_title)).getText().toString());
        }
        // View types outside 0 to 3 get no holder.
        assertNull(factory.createViewHolder(parent, 4, count -> { }));
    }
}
