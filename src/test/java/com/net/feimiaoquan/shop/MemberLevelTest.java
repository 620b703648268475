/*
 * Checks that 会员中心 and 跑者等级 follow the runs stored for the logged-in user. Runs are uploaded
 * straight to the server through Runners.uploadRun, and the member centre is then opened again
 * from the home screen so it loads fresh data. The level text, power, number of runs and upgrade
 * hint are compared after one run and again after ten. The grade list is then scanned across all
 * of its rows.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.uiface.Member_center196;
import com.net.feimiaoquan.redirect.resolverB.uiface.Runner_grade_01198;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 会员中心 and 跑者等级 follow the user's stored runs. */
@RunWith(RobolectricTestRunner.class)
public class MemberLevelTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    /**
     * Waits up to 10 s for 会员 so the centre's reply has filled the screen before its fields are
     * read.
     */
    private static Activity memberCentre(Activity home) {
        Activity centre = Phone.openBy(home, R.id.member_recharge, Member_center196.class);
        assertTrue(Phone.shows(centre, "会员"));
        return centre;
}

    @Test
    public void levelAndProgressFollowTheRuns() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("会员")[1]);
        Runners.uploadRun(Util.userid, 6.2, 2232);   // 60 power, one run
        Activity centre = memberCentre(home);
        assertTrue(Phone.shows(centre, "我的等级0段0级"));
        assertEquals("60", Phone.text(centre, R.id.power_num));
        assertEquals("1", Phone.text(centre, R.id.standings_num));
        // Worked through: 1 run plus the 9 still missing makes the 10 runs needed for level 1.
        assertEquals("还差9战绩升级到1级", Phone.text(centre, R.id.upgrade));
        Phone.advance(2000);   // the bar's opening ticks don't overwrite the loaded experience (60 of 50: full)
        assertEquals(100, ((ProgressBar) centre.findViewById(R.id.progressBar)).getProgress());

        // Nine more runs bring the total to ten, the count the first hint asked for.
        for (int i = 0; i < 9; i++) {
            Runners.uploadRun(Util.userid, 1.0, 360);
}
        centre = memberCentre(home);
        assertTrue(Phone.shows(centre, "我的等级1段1级"));
        // At 10 runs the user is at level 1, and 10 more runs are needed for level 2.
        assertEquals("还差10战绩升级到2级", Phone.text(centre, R.id.upgrade));

        Activity grade = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Runner_grade_01198.class));
        ListView grades = (ListView) grade.findViewById(R.id.listview_level);
        // All 11 grades must be loaded before the rows are scanned.
        Phone.waitForRows(grades, 11);
        List<String> texts = new ArrayList<String>();                   // every row, shown or not
        for (int i = 0; i < grades.getAdapter().getCount(); i++) {
            texts.addAll(Phone.allTexts(Phone.row(grades, i)));
}
        // Within a row the grade name is followed by its state, so the text after the name is that
        // grade's state. A missing name gives index 0, which fails the comparison.
        assertEquals("已达成", texts.get(texts.indexOf("初级跑者II") + 1));  // 15 km reach the second grade
        assertEquals("尚未达标", texts.get(texts.indexOf("初级跑者III") + 1));
}
}
