/*
 * Drives the pages through Start.open against the local API server. The tests check the head tabs,
 * the two lists and their rows, pull-down refresh and pull-up paging with error toasts, the error
 * rule of LookVideoApi, and playback of a tapped channel. Counts of the live list include one
 * header row, so its data rows start at child 1 and map to position row - 1.
 */
package com.tv.shidian.klmytv;

import static com.tv.shidian.klmytv.Start.idleUntil;
import static com.tv.shidian.klmytv.Start.liveList;
import static com.tv.shidian.klmytv.Start.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import apiserver.ApiServer;
import com.shidian.SDK.pulltorefresh.PullToRefreshListView;
import com.shidian.SDK.utils.exception.SDException;
import com.tv.shidian.module.lookvideo.playvideo.PlayVideoActivity;
import com.tv.shidian.module.video.live.LiveFragment;
import com.tv.shidian.net.LookVideoApi;
import com.tv.shidian.view.HeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoModuleTest {

    @Test
    public void tabsSwitchBetweenOnDemandAndLive() throws Exception {
        // The video page hides the title, so the head shows its radio group; the left button is
        // the on-demand tab and the right one the live tab.
        MainActivity activity = open(false);
        HeadView head = activity.findViewById(R.id.head_view);
        assertEquals(View.GONE, head.getTitleView().getVisibility());
        assertEquals("点播", head.getRadioButtonLeft().getText().toString());
        assertEquals("直播", head.getRadioButtonRight().getText().toString());
        // Clicks left, right, left to check both directions; each round waits until the live list
        // has changed visibility before it checks the other list and the text colours.
        for (boolean onDemand : new boolean[] {true, false, true}) {
            (onDemand ? head.getRadioButtonLeft() : head.getRadioButtonRight()).performClick();
            assertTrue(idleUntil(() -> liveList(activity).isShown() != onDemand));
            assertEquals(onDemand, activity.findViewById(R.id.video_upload_list).isShown());
            // The selected tab's text is 0xffe94543 and the other tab's is 0xffffffff.
            assertEquals(onDemand ? 0xffe94543 : 0xffffffff, head.getRadioButtonLeft().getCurrentTextColor());
            assertEquals(onDemand ? 0xffffffff : 0xffe94543, head.getRadioButtonRight().getCurrentTextColor());
        }
        // recreate hands a saved state to MainActivity, which therefore adds no second page; the
        // restored video page's container holds 2 children, and the live page's holds 1.
        assertEquals(2, ((ViewGroup) Start.page.recreate().get().findViewById(R.id.wonderfulprogram_fragment)).getChildCount());
    }

    @Test
    public void livePageShowsItsTitleOverTheLiveList() throws Exception {
        MainActivity activity = open(true);
        HeadView head = activity.findViewById(R.id.head_view);
        // On the live page the head shows a title instead of the tabs.
        assertEquals("直播", head.getTitleTextView().getText().toString());
        assertTrue(head.getTitleTextView().isShown());
        assertTrue(liveList(activity).isShown());
        assertEquals(1, ((ViewGroup) Start.page.recreate().get().findViewById(R.id.wonderfulprogram_fragment)).getChildCount());
    }

    @Test
    public void onDemandListShowsTheProgramNames() throws Exception {
        ListView list = open(false).findViewById(R.id.video_upload_list);
        // A plain ListView with no header, so 3 is exactly the three programs; its rows are
        // MainFaceAdapter's one-line TextViews showing each prolistInFo name.
        assertEquals(3, list.getCount());
        assertEquals("新闻联播", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void liveTabShowsARowPerChannelWithItsImage() throws Exception {
        ListView list = liveTab();
        // The 3 counts the header and two channels; the widths stay 0 until each row's image has
        // loaded as a BitmapDrawable, 64 pixels wide here.
        assertEquals(3, list.getCount());
        assertTrue(idleUntil(() -> imageWidth(list, 1) == 64 && imageWidth(list, 2) == 64));
    }

    @Test
    public void pullDownReloadsPageZeroAndPullUpLoadsMPageOrToastsItsError() throws Exception {
        MainActivity activity = open(true);
        PullToRefreshListView pull = activity.findViewById(R.id.video_listview);
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.wonderfulprogram_fragment);
        // Two pages to load more from. For each, pull-down must ignore mPage and reload page 0,
        // while pull-up must request mPage and end in an error toast.
        for (String page : new String[] {"9", "bad"}) {
            // Waits out any load still running, so the drag below starts a new one.
            idleUntil(() -> !pull.isRefreshing());
            live.mPage = page;
            int before = ApiServer.requests.size();
            // Drags 280 px down from near the top, the pull-down gesture.
            drag(pull, 20, 300);
            idleUntil(() -> !pull.isRefreshing());
            // The first request after the drag asks for page 0 whatever mPage held, and the list
            // is back to the header plus two channels.
            assertEquals("/live?page=0", ApiServer.requests.get(before));
            assertEquals(3, liveList(activity).getCount());

            // Set again so the load-more request asks for this page, whatever the refresh left in
            // mPage.
            live.mPage = page;
            // Drags 280 px up, the pull-up gesture for the next page.
            drag(pull, 300, 20);
            assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("/live?page=" + page, ApiServer.requests.get(ApiServer.requests.size() - 1));
            // The toast text is get_data_err, then ": " and the error text.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.get_data_err) + ": "));
            // Clears the latest toast, or the next round's wait would end at once.
            ShadowToast.reset();
        }
    }

    @Test
    public void parseRules() {
        // getInstance ignores its context, so null is accepted; a non-zero code throws with msg as
        // the message.
        assertEquals("busy", assertThrows(SDException.class, () -> LookVideoApi.getInstance(null)
                .proJson2InFo("{\"code\":1,\"msg\":\"busy\",\"data\":[]}")).getMessage());
    }

    @Test
    public void tappingALiveRowPlaysItsStream() throws Exception {
        ListView list = liveTab();
        for (int row = 1; row <= 2; row++) {
            // The tapped position is row, yet the intent's position is row - 1, since child 0 is
            // the header.
            list.performItemClick(list.getChildAt(row), row, 0);
            Intent intent = shadowOf((MainActivity) list.getContext()).getNextStartedActivity();
            assertEquals(row - 1, intent.getIntExtra("position", -1));
            assertTrue(intent.getBooleanExtra("isLive", false));
            // The intent must also carry the VideoList that PlayVideoActivity reads under "video";
            // the player's only content child is its VideoView.
            PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
            VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
            // Each channel's stream URL ends in ch plus its row number, and onCreate has already
            // called start.
            assertTrue(shadowOf(video).getVideoURIString().endsWith("/ch" + row + ".m3u8"));
            assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        }
    }

    /**
     * Opens the video page and switches to the live tab, then waits until three children, the
     * header and two channels, are laid out.
     */
    private static ListView liveTab() throws Exception {
        MainActivity activity = open(false);
        ((HeadView) activity.findViewById(R.id.head_view)).getRadioButtonRight().performClick();
        idleUntil(() -> liveList(activity).getChildCount() == 3);
        return liveList(activity);
    }

    /**
     * Sends down, move and up at x 100, 10 ms apart, to the view as one gesture.
     */
    private static void drag(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Returns 0 until the row's ImageView holds a BitmapDrawable, and the bitmap's width after
     * that.
     */
    private static int imageWidth(ListView list, int row) {
        ImageView image = list.getChildAt(row).findViewById(R.id.live_list_item_img);
        return image.getDrawable() instanceof BitmapDrawable drawable ? drawable.getBitmap().getWidth() : 0;
    }
}
