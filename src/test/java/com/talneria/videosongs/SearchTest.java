/*
 * Drives ActivitySearch. search puts text in et_search and fires IME_ACTION_SEARCH, as the
 * keyboard's search key would. One test checks that "river" finds six rows and that a tap opens
 * the detail. The other checks that a blank query shows a toast and sends no request, then that an
 * unmatched query shows the no-item layout.
 */
package com.talneria.videosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talneria.videosongs.activities.ActivityNotificationDetail;
import com.talneria.videosongs.activities.ActivitySearch;
import com.talneria.videosongs.rests.RestAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import talneria.com.ntrteluguoldsongs.R;

/** Searching the server's videos by title. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ActivitySearch activity;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        activity = Robolectric.buildActivity(ActivitySearch.class).setup().get();
    }

    private void search(String text) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void queryShowsMatchingVideosAndATapOpensTheDetail() {
        search("river");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both the count and a bound first row, because the tap below needs that row's
        // view holder.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(AppHost.visibleTexts(activity).contains("River Song 45"));

        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent)).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNotificationDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("45", detail.getStringExtra("id"));
    }

    @Test
    public void emptyQuerySendsNothingAndNoMatchShowsNoItem() throws Exception {
        // The probe socket listens on loopback and becomes the base URL, so any request the blank
        // search made would connect to it.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            RestAdapter.baseUrl = "http://127.0.0.1:" + probe.getLocalPort() + "/";
            search("  ");
            assertEquals(activity.getString(R.string.msg_search_input), ShadowToast.getTextOfLatestToast());
            // accept failing with a timeout after 500 ms shows that the blank query "  " opened no
            // connection.
            probe.setSoTimeout(500);
            assertThrows(SocketTimeoutException.class, probe::accept);
        } finally {
            // AppHost is started again even if an assertion above fails, so the next search has a
            // server to query.
            AppHost.start();
        }

        search("no such title");
        AppHost.waitUntil(() -> activity.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE);
    }
}
