/*
 * Drives the post features through the app's real screens under Robolectric with native graphics,
 * against a stub server that is started before each test. Users are registered through Phone, and
 * posts are mostly made straight through the publish request. Then the screens are clicked, and
 * the test polls with Phone.waitFor until lists, counts or texts match, because replies arrive on
 * other threads. Util.userid is global state: setUp clears it, and some tests set it to switch the
 * acting user. Shared helpers open the feed and a post's detail, or read a list's posts, titles
 * and rows, so several tests walk the same path.
 */
package com.net.feimiaoquan.posts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.AutoScrollViewPager;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01165A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01198A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_1;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01165B;
import com.net.feimiaoquan.redirect.resolverC.uiface.Message_like_comment_01201C;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_MyDynamic_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Fabudongtai_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Otherdongtai_activity196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Paoyoudongtai_activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_topic_01152;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;
import com.net.feimiaoquan.start.Xmpp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The posts jobs through the app's own screens, with two users: one posts, the other reads, comments and likes.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PostsTest {

    /**
     * Runs before each test, so every test starts against a freshly started stub server.
     */
    @Before
    public void setUp() {
        StubServer.start();
        // Clears the acting user, so a user id left over from the previous test cannot act in this
        // one.
        Util.userid = "";
    }

    /** A post made earlier by a user, through the app's own publish request. */
    static void post(String userId, String content) {
        // The fields are the writer, the text, an empty third field, the topic ids and the place.
        // The topic ids are empty here, so the post joins no topic; the topic test passes "2," in
        // that slot instead.
        new UsersManage_01165A().say_art_submit(new String[]{userId, content, "", "", "北京市朝阳区"});
    }

    @Test
    public void discoverTabShowsBannersAndTheFeedPageByPage() throws Exception {
        String writer = Phone.registeredUser(Phone.newPhone(), "小跑");
        // Twelve posts overflow one page. Page one holds posts 12 down to 3, and the second page
        // holds posts 2 and 1.
        for (int i = 1; i <= 12; i++) {
            post(writer, "第" + i + "次夜跑");
        }
        String phone = Phone.newPhone();
        String me = Phone.registeredUser(phone, "小林");
        Activity home = Phone.login(phone);

        Phone.click(home, R.id.linear_home_faxianBut);
        final ListView list = (ListView) home.findViewById(R.id.list_shouyefaxian_dongtai);
        final AutoScrollViewPager banner = (AutoScrollViewPager) home.findViewById(R.id.banner_shouyefaxian_banner);
        assertTrue("banners and the first page", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two banners come from the stub server.
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 2
                        && list.getAdapter() != null && list.getAdapter().getCount() == 12;   // header, 10, footer
            }
        }, 8000));
        assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("第12次夜跑"));
        assertTrue(Phone.texts(home).contains("小跑"));

        Phone.answered(UsersThread_01206_1.class);   // the tab loads it twice (on create and when first shown): a late one took the next page off
        list.setSelection(list.getAdapter().getCount() - 1);   // scrolled to the end: the next page
        assertTrue("second page appended", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 12;
            }
        }, 5000));
        // After the append the items read: header at 0, posts 12 to 3 at 1 to 10, post 2 at 11,
        // and post 1 at 12. So item 12 is the oldest post.
        assertEquals("第1次夜跑", ((ShouyeFaxian_Lvdate_01206) list.getAdapter().getItem(12)).getContent());

        // a post of one's own reloads the first page; scrolling to the end then brings the second page again
        post(me, "第13次夜跑");
        Phone.click(home, R.id.to_fabudontai);
        // Returns RESULT_OK to home for the started publish intent, as if publishing had finished
        // on that screen.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue("first page reloaded", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count back at 12 shows that the first page replaced the list rather than being
                // appended, and the newest post is now item 1.
                return list.getAdapter().getCount() == 12
                        && ((ShouyeFaxian_Lvdate_01206) list.getAdapter().getItem(1)).getContent().equals("第13次夜跑");
            }
        }, 5000));
        list.setSelection(list.getAdapter().getCount() - 1);
        assertTrue("second page appended after the reload", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 12;
            }
        }, 5000));
        // After the reload, page one holds posts 13 to 4 at items 1 to 10. The second page then
        // starts with post 3, at item 11.
        assertEquals("第3次夜跑", ((ShouyeFaxian_Lvdate_01206) list.getAdapter().getItem(11)).getContent());
    }

    @Test
    public void leavingTheDiscoverTabWhileTheNextPageIsOnItsWay() throws Exception {
        String writer = Phone.registeredUser(Phone.newPhone(), "小跑");
        for (int i = 1; i <= 12; i++) {
            post(writer, "第" + i + "次晨跑");
        }
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "小林");
        // Built through an ActivityController rather than Phone.login, so that the test can pause,
        // stop and destroy the screen itself.
        ActivityController<HomeActivity01206> home = Robolectric.buildActivity(HomeActivity01206.class,
                Phone.tryLogin(phone, Phone.PASSWORD)).setup();
        Phone.click(home.get(), R.id.linear_home_faxianBut);
        final ListView list = (ListView) home.get().findViewById(R.id.list_shouyefaxian_dongtai);
        assertTrue("the first page", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 12;
            }
        }, 8000));
        Phone.answered(UsersThread_01206_1.class);
        AtomicBoolean answered = new AtomicBoolean();          // a slow network: the next page comes 1.5 s late
        // Every all_say_art_search request through the slow proxy is answered 1500 ms late, and
        // the flag is set once it is. The stub server is restarted afterwards to undo this.
        HttpServer slow = Phone.slowProxy("all_say_art_search", 1500, answered);
        try {
            list.setSelection(list.getAdapter().getCount() - 1);   // scrolled to the end: the next page is asked for
            Phone.idle();
            // The screen is destroyed while the page request is still held by the proxy. The flag
            // checked next proves that this order happened.
            home.pause().stop().destroy();                          // and the user leaves before it comes
            assertFalse("left before the next page came", answered.get());
            Phone.answered(UsersThread_01206_1.class);             // the late page finds no screen: nothing fails
            assertTrue("the next page was asked for", answered.get());
        } finally {
            slow.stop(0);
            StubServer.start();     // the server as the proxy again
        }
        // Still 12 rows after the late page arrives: the reply was not added to the list of the
        // destroyed screen.
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void searchFindsPostsAndListsTheWordsSearchedMost() throws Exception {
        String writer = Phone.registeredUser(Phone.newPhone(), "小跑");
        post(writer, "周末越野跑");
        post(writer, "公园越野跑集合");
        post(writer, "今天休息");
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "小林");
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_faxianBut);
        // Lets the newly shown tab run its pending work for 300 ms before its search button is
        // clicked.
        Phone.settle(300);
        Phone.click(home, R.id.sousuo);
        Activity search = Phone.next();

        // Searching with an empty box only shows a toast and sends no request.
        Phone.click(search, R.id.search);
        assertEquals("请输入搜索内容", Phone.toastAfter(1000));
        Phone.type(search, R.id.edit_search, "越野跑");
        Phone.click(search, R.id.search);
        final ListView found = (ListView) search.findViewById(R.id.listView);
        assertTrue("two posts found", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return found.getAdapter() != null && found.getAdapter().getCount() == 2;
            }
        }, 5000));
        // Both matches contain 越野跑, and 今天休息 is left out. The later post, 公园越野跑集合, comes first, so
        // matches are listed newest first.
        assertEquals("公园越野跑集合", ((ShouyeFaxian_Lvdate_01206) found.getAdapter().getItem(0)).getContent());

        // A fresh search screen loads the hot words, and the word just searched must be the first
        // of them.
        Activity again = Phone.open(new android.content.Intent(search, search.getClass()));
        final GridView hot = (GridView) again.findViewById(R.id.hot_grid);
        assertTrue("the word is among the hot searches", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.getAdapter() != null && hot.getAdapter().getCount() > 0 && hot.getAdapter().getItem(0).equals("越野跑");
            }
        }, 5000));
    }

    @Test
    public void publishTextPicturesAndTopicFromTheDiscoverTab() throws Exception {
        // Two pictures are put in place for the picker to offer.
        Phone.picture("a.png");
        Phone.picture("b.png");
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "小跑");
        final Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_faxianBut);
        Phone.settle(300);
        Phone.click(home, R.id.to_fabudontai);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        final Activity publish = Phone.open(started.intent);
        assertTrue(publish instanceof Fabudongtai_01196);

        Phone.click(publish, R.id.tv_fabu);
        assertEquals("请填写内容！", Phone.toastAfter(1000));

        // pictures: the add cell opens the picker, two are chosen
        GridView cells = (GridView) publish.findViewById(R.id.noScrollgridview);
        // With no picture chosen yet, cell 0 is the add cell, and clicking it starts the picker
        // for a result.
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = Phone.open(pick.intent);
        GridView grid = Phone.find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 1; i <= 2; i++) {   // a camera tile comes first
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        // The confirm label counts the chosen pictures out of a maximum of nine.
        Phone.withText(picker.getWindow().getDecorView(), "确定(2/9)").performClick();
        // Hands the picker's result back to the publish screen, which then lays out the chosen
        // pictures.
        Phone.returnResult(publish, pick, picker);
        assertEquals("two pictures and the add cell", 3, cells.getAdapter().getCount());

        // a topic from the server's list, then the text
        final RecyclerView topics = (RecyclerView) publish.findViewById(R.id.grview);
        assertTrue("topics listed", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the server's topic list has produced a view showing this topic, so
                // it can be clicked.
                return topics.getAdapter() != null && Phone.withText(publish.getWindow().getDecorView(), "#跑鞋推荐#") != null;
            }
        }, 5000));
        Phone.withText(publish.getWindow().getDecorView(), "#跑鞋推荐#").performClick();
        // The text starts with the chosen topic's tag, the same way the topic test's posts begin.
        Phone.type(publish, R.id.et_edit, "#跑鞋推荐#新鞋第一跑");
        Phone.click(publish, R.id.tv_fabu);
        assertTrue("published and closed", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        }, 8000));

        // Passes the publish screen's own result code back to home, so the reload happens only if
        // publishing set a result.
        shadowOf(home).receiveResult(started.intent, shadowOf(publish).getResultCode(), null);
        final ListView list = (ListView) home.findViewById(R.id.list_shouyefaxian_dongtai);
        assertTrue("the feed shows the new post", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 2
                        && ((ShouyeFaxian_Lvdate_01206) list.getAdapter().getItem(1)).getContent().equals("#跑鞋推荐#新鞋第一跑");
            }
        }, 5000));
        ShouyeFaxian_Lvdate_01206 post = (ShouyeFaxian_Lvdate_01206) list.getAdapter().getItem(1);
        // The photo field is a comma-separated list of the two uploaded names. The title holds the
        // chosen topic's id with a trailing comma, in the same form as the topic test's "2,".
        assertEquals("two uploaded pictures", 2, post.getPhoto().split(",").length);
        assertTrue(post.getPhoto().startsWith("up"));
        assertEquals("3,", post.getTitle());
    }

    @Test
    public void publishAfterARunSharesTheRun() throws Exception {
        String phone = Phone.newPhone();
        String me = Phone.registeredUser(phone, "小跑");
        // The test starts the share screen itself rather than through the app's run flow, so the
        // acting user is set here by hand.
        Util.userid = me;
        // 5 km in 1800 s is 360 s per km, which is the 6.0 pace and 00:30:00 time passed next, and
        // the 06'00" shown on the screen.
        String run = Runners.uploadRun(me, 5, 1800);
        Activity shareScreen = Phone.login(phone);
        Fabudongtai_01196.startForRunrecord(shareScreen, run, "5", "6.0", "00:30:00");
        final Activity publish = Phone.next();
        // The share screen writes the run's distance and pace into its text before the user types
        // anything.
        assertTrue(Phone.texts(publish).toString(), Phone.texts(publish).contains("跑了5KM，配速06'00\""));
        Phone.type(publish, R.id.et_edit, "清晨五公里");
        Phone.click(publish, R.id.tv_fabu);
        assertTrue("published and closed", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        }, 5000));

        // Reads page "1" of the feed as this user, straight from the server. Item 0 is the newest
        // post, the one just shared.
        ShouyeFaxian_Lvdate_01206 post = (ShouyeFaxian_Lvdate_01206) new UsersManage_01206_1().faxian_runtearm(new String[]{me, "1"}).getList().get(0);
        assertEquals("清晨五公里", post.getContent());
        // A post shared from a run has type 晒图 and carries the run's distance and time.
        assertEquals("晒图", post.getType());
        assertEquals("5", post.getMileage());
        assertEquals("00:30:00", post.getRunTime());
    }

    /** The discover tab of a user logged in on the phone, once its feed shows the first post. */
    static ListView discoverFeed(Activity home) {
        Phone.click(home, R.id.linear_home_faxianBut);
        final ListView list = (ListView) home.findViewById(R.id.list_shouyefaxian_dongtai);
        assertTrue("feed shown", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than two items means a post besides the header and footer. A child count
                // above 1 means the first post row has been laid out, so getChildAt(1) is safe.
                return list.getAdapter() != null && list.getAdapter().getCount() > 2 && list.getChildCount() > 1;
            }
        }, 8000));
        // Gives the shown rows a further 500 ms before callers click into them.
        Phone.settle(500);
        return list;
    }

    /**
     * A post's page once its own loads (the post with its counts, the comments) are answered and shown, as a user
     * sees it before tapping 赞: a load that came after a tap's answer put back the count from before the tap.
     */
    static Activity openLoaded(Intent intent) {
        Activity page = Phone.open(intent);
        Phone.answered(UsersThread_01198A.class);
        return page;
    }

    /** Opens the detail of the feed's first post from its comment button, as the feed asks for it. */
    static ShadowActivity.IntentForResult openDetail(Activity home, ListView feed) {
        // Child 0 is the header, so child 1 is the first post row, and its comment button opens
        // the detail.
        feed.getChildAt(1).findViewById(R.id.linear_faxian_pinglun).performClick();
        Phone.idle();
        // The detail was started for a result. Callers open that intent themselves and can later
        // hand the detail's result back to home.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void detailCommentReplyLikeAndWhoLiked() throws Exception {
        String writerPhone = Phone.newPhone();
        String writer = Phone.registeredUser(writerPhone, "小跑");
        post(writer, "周末一起跑");
        String readerPhone = Phone.newPhone();
        String reader = Phone.registeredUser(readerPhone, "小林");

        Activity home = Phone.login(readerPhone);
        final ListView feed = discoverFeed(home);
        ShadowActivity.IntentForResult asked = openDetail(home, feed);
        final Activity detail = openLoaded(asked.intent);
        final TextView likes = (TextView) detail.findViewById(R.id.zan_tv);
        // One tap on the like button takes the count from 0 to 1, once the server answers.
        Phone.click(detail, R.id.zan_linear);
        assertTrue("liked", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return likes.getText().toString().equals("1");
            }
        }, 5000));
        Phone.click(detail, R.id.send_comment);
        // An empty comment only shows a toast.
        assertEquals("请输入评论内容", Phone.toastAfter(1000));
        Phone.type(detail, R.id.edit_comment, "算我一个");
        Phone.click(detail, R.id.send_comment);
        final ListView comments = (ListView) detail.findViewById(R.id.listView);
        assertTrue("comment listed", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count reaches 2 with the first comment. Later the writer's reply makes it 3,
                // so each comment or reply adds one row.
                return comments.getAdapter().getCount() == 2;
            }
        }, 5000));
        assertTrue(Phone.texts(detail).contains("评论 1"));
        // Tapping the like count opens the list of users who liked the post.
        Phone.click(detail, R.id.zan_tv);
        Activity praised = Phone.next();
        final ListView who = (ListView) praised.findViewById(R.id.listView);
        assertTrue("who liked", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return who.getAdapter() != null && who.getAdapter().getCount() == 1;
            }
        }, 5000));
        assertTrue(Phone.texts(praised).contains("小林"));
        detail.onBackPressed();
        // Hands the detail's result code and data back to home, so the feed row can show the new
        // counts without a reload.
        shadowOf(home).receiveResult(asked.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Phone.idle();
        // The feed row now shows one like and one comment, taken from the result.
        assertEquals("the feed row counts the like", "1",
                ((TextView) feed.getChildAt(1).findViewById(R.id.tv_shouyefaxianitem_zan)).getText().toString());
        assertEquals("1", ((TextView) feed.getChildAt(1).findViewById(R.id.tv_shouyefaxianitem_pinglun)).getText().toString());

        // the writer answers the comment; the reader takes the like back
        while (Phone.nextStarted() != null) {
            Phone.idle();   // screens the reader's phone opened are behind us
        }
        // The writer logs in on the same test phone. The reader's home and feed stay in memory and
        // are used again further down.
        Activity writerHome = Phone.login(writerPhone);
        Activity writerDetail = Phone.open(openDetail(writerHome, discoverFeed(writerHome)).intent);
        final ListView thread = (ListView) writerDetail.findViewById(R.id.listView);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return thread.getAdapter().getCount() == 2;
            }
        }, 5000));
        // Clicking the comment row makes the next comment a reply to the reader, as the hint
        // shows.
        thread.performItemClick(thread.getAdapter().getView(1, null, thread), 1, 1);
        assertEquals("回复 小林：", ((EditText) writerDetail.findViewById(R.id.edit_comment)).getHint().toString());
        Phone.type(writerDetail, R.id.edit_comment, "好的");
        Phone.click(writerDetail, R.id.send_comment);
        assertTrue("reply listed", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return thread.getAdapter().getCount() == 3;
            }
        }, 5000));
        assertTrue(Phone.texts(writerDetail).toString(), Phone.texts(writerDetail).contains("小跑 回复 小林"));

        // Makes the reader the acting user again before the reader's home and feed are reused.
        Util.userid = reader;
        Activity again = openLoaded(openDetail(home, feed).intent);
        final TextView likesAgain = (TextView) again.findViewById(R.id.zan_tv);
        // A second tap by the same user takes the like back, so the count goes from 1 to 0.
        // openLoaded makes sure the page shows the server's 1 before the tap.
        Phone.click(again, R.id.zan_linear);
        assertTrue("like taken back", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return likesAgain.getText().toString().equals("0");
            }
        }, 5000));
    }

    @Test
    public void reportFromTheFeedIsKeptByTheServer() throws Exception {
        String writer = Phone.registeredUser(Phone.newPhone(), "小跑");
        post(writer, "代跑刷成绩，私聊");
        String phone = Phone.newPhone();
        String reader = Phone.registeredUser(phone, "小林");
        Activity home = Phone.login(phone);
        ListView feed = discoverFeed(home);

        // The settings button opens a list dialog. Item 0 is chosen first, then item 4 in the
        // reason dialog that follows.
        feed.getChildAt(1).findViewById(R.id.img_faxian_shezhi).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 举报
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);   // 跑步作弊
        assertEquals("举报成功", Phone.toastAfter(5000));
        ShouyeFaxian_Lvdate_01206 seen = (ShouyeFaxian_Lvdate_01206)
                new UsersManage_01206_1().faxian_runtearm(new String[]{reader, "1"}).getList().get(0);
        // Reading the feed as the reporter, the post comes back marked as reported.
        assertEquals("the server keeps the report", "1", seen.getIsReport());

        // the row's 举报 reports its writer, with the reason chosen in the popup
        ShadowToast.reset();
        feed.getChildAt(1).findViewById(R.id.jubao).performClick();
        View popup = Phone.popup();
        popup.findViewById(R.id.submit).performClick();
        // Submitting without a chosen reason is refused with a toast.
        assertEquals("请选择举报类型", Phone.toastAfter(1000));
        ((android.widget.RadioButton) popup.findViewById(R.id.a5)).setChecked(true);
        assertEquals("举报成功", Phone.clickForToast(popup.findViewById(R.id.submit)));
        // the next report asks for its own reason
        feed.getChildAt(1).findViewById(R.id.jubao).performClick();
        // The popup opens again with no reason chosen, so the earlier choice is not kept.
        assertEquals("请选择举报类型", Phone.clickForToast(Phone.popup().findViewById(R.id.submit)));
    }

    /** The posts a list shows, in order (the list's header and footer left out). */
    static java.util.List<String> shown(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        // A null adapter ends the loop at once, so shown gives an empty list while nothing has
        // loaded yet.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Header and footer items are not post beans, so the type check drops them.
            if (item instanceof ShouyeFaxian_Lvdate_01206) {
                out.add(((ShouyeFaxian_Lvdate_01206) item).getContent());
            }
        }
        return out;
    }

    static java.util.List<String> waitForPosts(final ListView list, final int count) {
        // The result of waitFor is not used. On a timeout the current posts are still returned, so
        // the caller's assertEquals shows what the list actually held.
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list).size() == count;
            }
        }, 5000);
        return shown(list);
    }

    @Test
    public void ownOthersAndFriendsPostListsAndDeletingOnesOwn() throws Exception {
        String other = Phone.registeredUser(Phone.newPhone(), "小跑");
        post(other, "小跑的第一条");
        post(other, "小跑的第二条");
        String phone = Phone.newPhone();
        String me = Phone.registeredUser(phone, "小林");
        post(me, "小林的第一条");
        post(me, "小林的第二条");
        Activity home = Phone.login(phone);

        // one's own, from 我 with the background picture it passes; the newest is deleted
        Activity mine = Phone.open(new android.content.Intent(home, Activity_MyDynamic_01205.class).putExtra("bg_image", ""));
        ListView myList = (ListView) mine.findViewById(R.id.list_paoyoudongtai);
        assertEquals(java.util.Arrays.asList("小林的第二条", "小林的第一条"), waitForPosts(myList, 2));
        // Row 1 is the newest of one's own posts, 小林的第二条. Its delete button opens a popup to
        // confirm.
        myList.getChildAt(1).findViewById(R.id.delete).performClick();
        Phone.popup().findViewById(R.id.submit).performClick();
        assertEquals("删除动态成功！", Phone.toastAfter(5000));
        assertEquals(java.util.Arrays.asList("小林的第一条"), waitForPosts(myList, 1));
        // Reads page "1" of one's own posts straight from the server, and only the older post is
        // left.
        assertEquals("gone from the server too", 1, new UsersManage_01152A().user_say_art_search_ss(new String[]{me, me, "1", ""}).getList().size());

        // another user's, as the runner page opens it
        Activity others = Phone.open(new android.content.Intent(home, Otherdongtai_activity196.class).putExtra("userid", other)
                .putExtra("phono", "").putExtra("mlieage", "0").putExtra("name", "小跑").putExtra("xianshixiaoxi", "no"));
        assertEquals(java.util.Arrays.asList("小跑的第二条", "小跑的第一条"),
                waitForPosts((ListView) others.findViewById(R.id.list_tarendongtai), 2));

        // friends' posts (好友 -> 动态): one's own and one's friend's, not a stranger's
        String friend = Phone.registeredUser(Phone.newPhone(), "阿强");
        // With 阿强 as a friend, the friends' list shows 小林的第三条, 阿强的动态 and 小林的第一条, newest first.
        // 小跑's posts are left out, and 小林的第二条 was deleted.
        Runners.befriend(friend, me);
        post(friend, "阿强的动态");
        post(me, "小林的第三条");
        Phone.click(home, R.id.linear_home_haoyouBut);
        Phone.click(home, R.id.tab_dynamic);
        ListView friends = (ListView) home.findViewById(R.id.listview_all);
        assertEquals(java.util.Arrays.asList("小林的第三条", "阿强的动态", "小林的第一条"), waitForPosts(friends, 3));
        // Opened the way a runner's page starts it, with a post count of "0".
        Activity runners = Phone.open(new android.content.Intent(home, Paoyoudongtai_activity.class).putExtra("say_art_number", "0"));
        assertEquals(java.util.Arrays.asList("小林的第三条", "阿强的动态", "小林的第一条"),
                waitForPosts((ListView) runners.findViewById(R.id.list_paoyoudongtai), 3));

        // his posts hidden (不看Ta的动态, as his settings screen asks): gone once the list is pulled down
        new UsersManage_01165B().is_say_art_submit(new String[]{me, friend});
        // Only pulling the list down reloads it, after which the friend's post is gone.
        pullDown(home.findViewById(R.id.refreshLayout));
        assertEquals(java.util.Arrays.asList("小林的第三条", "小林的第一条"), waitForPosts(friends, 2));
    }

    /**
     * A finger drawn down a pull-to-refresh list from its top. The layout tells its listener when its spinner's
     * animation ends (the view's onAnimationEnd, called by a phone's drawing); Robolectric runs view animations without
     * calling it, so that end is handed on here once the animation has run.
     */
    static void pullDown(View layout) throws Exception {
        // The down event and every move share one down time t, so together they make up a single
        // gesture.
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 60 px apart and 16 ms apart, draw the finger from y 10 to y 610.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, 610, 0));
        // Runs the refresh spinner's animation on the scheduler.
        Phone.advance(1000);
        // onAnimationEnd is protected on View, so it is called through reflection after being made
        // accessible.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        android.view.ViewGroup group = (android.view.ViewGroup) layout;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every ImageView child of the layout is treated as the spinner and gets the end call.
            if (group.getChildAt(i) instanceof android.widget.ImageView) {
                end.invoke(group.getChildAt(i));   // the spinner
            }
        }
    }

    @Test
    public void topicListsItsPostsByLikesAndByTime() throws Exception {
        String writer = Phone.registeredUser(Phone.newPhone(), "小跑");
        // as the publish screen sends a post made with the topic chosen from its list (id 2)
        new UsersManage_01165A().say_art_submit(new String[]{writer, "#我的第一个半马#终于跑完", "", "2,", ""});
        new UsersManage_01165A().say_art_submit(new String[]{writer, "#我的第一个半马#配速太快了", "", "2,", ""});
        post(writer, "没有话题的动态");
        String phone = Phone.newPhone();
        String reader = Phone.registeredUser(phone, "小林");
        Activity home = Phone.login(phone);
        ListView feed = discoverFeed(home);
        // Item 0 is the header. Item 1 is the newest post, 没有话题的动态; item 2 is 配速太快了; item 3 is the
        // older topic post, 终于跑完.
        String older = ((ShouyeFaxian_Lvdate_01206) feed.getAdapter().getItem(3)).getId();
        // One like for the older topic post, straight through the server, makes it rank first by
        // likes but last by time.
        new UsersManage_01206_1().dianzan_runtearm(new String[]{reader, "0", older});

        Phone.click(home, R.id.togengduo);
        Activity topics = Phone.next();
        final ListView topicList = (ListView) topics.findViewById(R.id.huati_listview);
        assertTrue("the operator's chosen topics", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return topicList.getAdapter() != null && topicList.getAdapter().getCount() == 3;
            }
        }, 5000));
        // Row 1 of the topic list is the topic both posts were filed under, id 2.
        View row = topicList.getAdapter().getView(1, null, topicList);
        assertEquals("#我的第一个半马#", Phone.text(row, R.id.huati_name));
        row.findViewById(R.id.huati_item).performClick();
        Activity topic = Phone.next();
        assertTrue(Phone.texts(topic).contains("#我的第一个半马#"));
        // The liked older post leads the 热门 list, and the newest-first tab shows the reverse
        // order.
        assertEquals("by likes", java.util.Arrays.asList("#我的第一个半马#终于跑完", "#我的第一个半马#配速太快了"),
                waitForPosts((ListView) topic.findViewById(R.id.listView_huati_remen), 2));
        Phone.click(topic, R.id.tab_zuixin);
        assertEquals("newest first", java.util.Arrays.asList("#我的第一个半马#配速太快了", "#我的第一个半马#终于跑完"),
                waitForPosts((ListView) topic.findViewById(R.id.listView_huati_zuixin), 2));

        Activity all = Phone.open(new android.content.Intent(home, feimiao_topic_01152.class));
        final ListView heat = (ListView) all.findViewById(R.id.lv1);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four rows, with the topic at row 1. Its heat text shows the single like the
                // older post got.
                return heat.getAdapter() != null && heat.getAdapter().getCount() == 4;
            }
        }, 5000));
        assertEquals("the topic's likes", "1:", ((TextView) heat.getAdapter().getView(1, null, heat).findViewById(R.id.heat)).getText().toString());
    }

    /** The article titles a column page shows. */
    static java.util.List<String> titles(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built through getView, so rows that have not been laid out on screen
            // count too.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    @Test
    public void columnsListTheOperatorsArticlesByColumn() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "小林");
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_faxianBut);
        Phone.settle(300);
        Phone.click(home, R.id.ll_title1);
        final Activity columns = Phone.next();
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) columns.findViewById(R.id.viewpager);
        assertTrue("column names and the recommended articles", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the column names are shown and the first page lists its three
                // articles.
                return Phone.texts(columns).contains("装备评测") && titles(page(pager, 0)).size() == 3;
            }
        }, 5000));
        assertEquals(java.util.Arrays.asList("新手如何开始跑步", "缓震跑鞋怎么选", "春季城市跑报名开始"), titles(page(pager, 0)));
        // Clicking the third column's tab moves the pager to position 2.
        Phone.click(columns, R.id.tartcile3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles(page(pager, 2)).size() == 2;
            }
        }, 5000));
        // 缓震跑鞋怎么选 appears under the recommended column and under this column, so one article can
        // be listed in more than one column.
        assertEquals(java.util.Arrays.asList("缓震跑鞋怎么选", "运动手表的心率准吗"), titles(page(pager, 2)));
    }

    /** The article list of the column page at the position. */
    static ListView page(android.support.v4.view.ViewPager pager, int position) {
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        // While the fragment has no view, an empty ListView is returned, so titles gives an empty
        // list and callers keep waiting.
        return f.getView() == null ? new ListView(pager.getContext()) : (ListView) f.getView().findViewById(R.id.l1);
    }

    /** Waits for a shown text, letting the screens' one-second refresh timers run. */
    static boolean waitForText(final Activity activity, final int id, final String text) {
        return Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the clock on 200 ms, so the screens' one-second timers fire
                // while waitFor runs.
                Phone.advance(200);
                TextView v = (TextView) activity.findViewById(id);
                // An empty text means the view must be hidden. Any other text means the view is
                // shown and reads exactly that.
                return v.isShown() == !text.isEmpty() && (text.isEmpty() || v.getText().toString().equals(text));
            }
        }, 10000);
    }

    @Test
    public void messagesListCommentsLikesMentionsAndSystemNoticesAndReadingThemClearsTheCount() throws Exception {
        // Starts the test's XMPP side afresh, so notices from earlier tests do not reach this
        // phone.
        Xmpp.freshAppClient();
        String phone = Phone.newPhone();
        String me = Phone.registeredUser(phone, "小跑");
        post(me, "今天配速提高了");
        Activity home = Phone.login(phone);
        // Waits until the app's chat client has logged in, so the notices sent next are delivered.
        Xmpp.appClientLoggedIn();

        // another user comments on the post naming its writer, and likes it
        String reader = Phone.registeredUser(Phone.newPhone(), "小林");
        String postId = ((ShouyeFaxian_Lvdate_01206) new UsersManage_01152A()
                .user_say_art_search_ss(new String[]{me, me, "1", ""}).getList().get(0)).getId();
        // One comment that names the writer with @小跑 makes a comment notice and a mention notice.
        // The like on the next line adds a third.
        new UsersManage_01198A().submit_comments(new String[]{reader, postId, "配速真快@小跑", ""});
        new UsersManage_01206_1().dianzan_runtearm(new String[]{reader, "0", postId});
        // 我 counts the stored notices, then listens for new ones: a notice stored in between would be missed
        final SessionDao sessions = new SessionDao(home);
        assertTrue("the notices reached the phone", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three notices from the reader plus the operator's welcome make 4 stored for this
                // user.
                return sessions.querySysNoticeSession(me).size() == 4;
            }
        }, 10000));

        Phone.click(home, R.id.linear_home_woBut);
        assertTrue("three notices and the operator's welcome unread on 我", waitForText(home, R.id.notice_count, "4"));
        Phone.click(home, R.id.xiaoxi);
        Activity news = Phone.next();
        assertEquals("1", Phone.text(news, R.id.comment_count));
        assertEquals("1", Phone.text(news, R.id.like_count));
        assertEquals("1", Phone.text(news, R.id.at_me_count));

        Phone.click(news, R.id.comment_click);
        final Activity comments = Phone.next();
        assertTrue("the comment listed", Phone.shows(comments, "评论了我 : 配速真快@小跑..."));
        assertTrue(Phone.texts(comments).contains("小林"));
        // Opening the comments list marks its one notice as read, so the count on 我 drops from 4
        // to 3.
        assertTrue("read comments leave three on 我", waitForText(home, R.id.notice_count, "3"));

        Phone.click(news, R.id.like_click);
        final Activity likes = Phone.next();
        assertTrue("the like listed", Phone.shows(likes, "赞了我"));
        Phone.click(news, R.id.at_me_click);
        final Activity mentions = Phone.next();
        assertTrue("the mention listed", Phone.shows(mentions, "回复了我 : 配速真快@小跑..."));
        // Opening the likes and mentions lists marks two more as read, leaving only the system
        // notice.
        assertTrue("the system notice is left", waitForText(home, R.id.notice_count, "1"));
        Phone.click(news, R.id.system_click);
        Activity system = Phone.next();
        assertTrue(Phone.texts(system).toString(), Phone.texts(system).contains("欢迎来到飞秒圈！发布动态、参与话题、结识跑友，一起坚持跑下去。"));
        // With nothing unread, the count view must be hidden, which is what the empty text means
        // to waitForText.
        assertTrue("all read", waitForText(home, R.id.notice_count, ""));

        // the like and comment message list: new ones once, all of them until cleared
        final Activity fresh = Phone.open(new android.content.Intent(home, Message_like_comment_01201C.class).putExtra("state", "0"));
        // State "0" lists only unread messages, so the like and the comment show once. Opening it
        // again gives no rows.
        assertEquals("the like and the comment", 2, waitForRows(fresh));
        assertEquals("read already", 0, waitForRows(Phone.open(new android.content.Intent(home, Message_like_comment_01201C.class).putExtra("state", "0"))));
        Activity all = Phone.open(new android.content.Intent(home, Message_like_comment_01201C.class).putExtra("state", "1"));
        assertEquals(2, waitForRows(all));
        // Clearing asks for confirmation in a popup. Once confirmed, the list hides, and state "1"
        // then has no rows either.
        Phone.click(all, R.id.clear);
        Phone.popup().findViewById(R.id.confirm).performClick();
        final View cleared = all.findViewById(R.id.listview);
        assertTrue("the list hides once cleared", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cleared.getVisibility() == View.GONE;
            }
        }, 5000));
        assertEquals("cleared", 0, waitForRows(Phone.open(new android.content.Intent(home, Message_like_comment_01201C.class).putExtra("state", "1"))));
    }

    /** The rows the like and comment message list shows once its request came back. */
    static int waitForRows(final Activity messages) {
        final ListView list = (ListView) messages.findViewById(R.id.listview);
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Stops waiting once the list is hidden or has any rows. A list that stays visible
                // and empty runs out the full 5 s.
                return list.getVisibility() == View.GONE || (list.getAdapter() != null && list.getAdapter().getCount() > 0);
            }
        }, 5000);
        // A hidden list or a missing adapter counts as no rows.
        return list.getVisibility() == View.GONE || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }
}
