/*
 * Turns JSON text from the server into app models using fastjson: a map from spoken cue text to
 * audio file path, a one-page friend mileage ranking, one dynamic post's details, and a list of
 * gifts. The methods hold no state and are independent of each other, and they handle bad input in
 * different ways. parseAudioMap returns null when the root object or its "list" is missing.
 * parseFriendRank and parseGifList fall back to an empty result. parseSingleDynamic logs any
 * exception and returns null.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_LiveGif_01205;
import com.net.feimiaoquan.redirect.resolverB.util.StringNumber;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.Bean_RunPaihang_01205;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpManager_Run_01205 {

    /**
     * Each name is both a key looked up in a cue object and the base name of the matching mp3
     * file.
     */
    final static String[] audioIndex = {
            "bike", "faster_than_offen", "faster_than_target",
            "jieshubike", "jieshupaobu", "jieshuwalk",
            "jixubike", "jixupaobu", "jixuwalk",
            "kaishibike", "kaishipaobu", "kaishiwalk",
            "num_0", "num_1", "num_10", "num_2", "num_3",
            "num_4", "num_5", "num_6", "num_7", "num_8", "num_9",
            "num_bai", "num_dot", "num_qian", "num_wan",
            "paobu", "peisu_is", "slower_than_offen", "slower_than_target",
            "sport_time", "unit_fen", "unit_fenzhong", "unit_km", "unit_m",
            "unit_miao", "unit_xiaoshi",
            "walk", "you_have",
            "zantingbike", "zantingpaobu", "zantingwalk"
    };

    /**
     * 解析语音指示消息
     */
    public HashMap<String,String> parseAudioMap(String json) {
        // Example: an element {"list":[{"type":"t","num_1":"one"}]} adds the entry "one" mapped to
        // "feimiao/audios/running/t/num_1.mp3".
        JSONObject jsonObject = JSONObject.parseObject(json);
        if (jsonObject == null) {
            return null;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        if (jsonArray == null) {
            return null;
        }
        // The map is keyed by cue text, so if two entries share the same text, the one read later
        // replaces the earlier path.
        HashMap<String,String> audioMap = new HashMap<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject element = jsonArray.getJSONObject(i);
            JSONArray elementArray = element.getJSONArray("list");
            // Only the first object in each inner list is read; any further objects are ignored.
            JSONObject subElement = elementArray.getJSONObject(0);

            for (String s : audioIndex) {
                // Keys missing from a cue object are skipped, so a partial cue set yields a
                // partial map.
                if (subElement.containsKey(s)) {
                    String content = subElement.getString(s);
                    String audioPath = "feimiao/audios/running/"+subElement.getString("type")
                            +"/"+s+".mp3";
                    audioMap.put(content, audioPath);
                }
            }
        }
        return audioMap;
    }

    /**
     * 解析好友排行信息
     */
    public Page parseFriendRank(String json) {
        // A null array, for example from null input, gives an empty list instead of failing.
        JSONArray jsonArray = JSONArray.parseArray(json);
        Page page = new Page();
        // The ranking always comes back as one page, page 1 of 1.
        page.setTotlePage(1);
        page.setPageNo(1);
        List<Bean_RunPaihang_01205> list = new ArrayList<>();
        int lengt = jsonArray == null ? 0 : jsonArray.size();
        for (int i = 0; i < lengt; i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            Bean_RunPaihang_01205 rankBean = new Bean_RunPaihang_01205();
            // Rank is the array index plus one, so the server's order decides the ranking: the
            // third element gets rank 3.
            rankBean.setMingci(i + 1);
            rankBean.setNickname(object.getString("nickname"));
            rankBean.setPhoto(object.getString("user_photo"));
            rankBean.setUserId(object.getString("id"));
            // totalmileage arrives as a string and is converted through StringNumber into the
            // float distance.
            StringNumber stringNumber = new StringNumber(object.getString("totalmileage"));
            rankBean.setDistance(stringNumber.floatValue());
            list.add(rankBean);
        }
        page.setList(list);
        return page;
    }

    /**
     * 解析动态详情数据
     */
    public ShouyeFaxian_Lvdate_01206 parseSingleDynamic(String json) {
        // The raw JSON is logged before parsing so that a failed load can be traced.
        LogDetect.send("01205, 解析单条动态详情数据 ： ", json);
        try {
            JSONArray jsonArray = JSONArray.parseArray(json);
            // Only the first element is used; an empty or missing array throws, which is caught
            // below and returns null.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            ShouyeFaxian_Lvdate_01206 data = new ShouyeFaxian_Lvdate_01206();
            // Every field is copied as a string, and a missing key leaves that field null.
            data.setLikeNumber(jsonObject.getString("like_number"));
            data.setIsHotTitle(jsonObject.getString("is_hot_title"));
            data.setIsElite(jsonObject.getString("is_elite"));
            data.setType(jsonObject.getString("type"));
            data.setBrowseNumber(jsonObject.getString("browse_number"));
            data.setId(jsonObject.getString("id"));
            data.setTitle(jsonObject.getString("title"));
            data.setTime(jsonObject.getString("time"));
            data.setCommentsNumber(jsonObject.getString("comments_number"));
            data.setUserPhoto(jsonObject.getString("user_photo"));
            data.setIsdel(jsonObject.getString("isdel"));
            data.setUserId(jsonObject.getString("user_id"));
            data.setSite1(jsonObject.getString("site1"));
            data.setSite(jsonObject.getString("site"));
            data.setMileage(jsonObject.getString("mileage"));

            data.setSpeed(jsonObject.getString("speed"));
            data.setNickname(jsonObject.getString("nickname"));
            data.setIsLike(jsonObject.getString("is_like"));
            data.setPhoto(jsonObject.getString("photo"));
            data.setIsReport(jsonObject.getString("is_report"));
            data.setContent(jsonObject.getString("content"));
            data.setRunId(jsonObject.getString("run_id"));
            data.setRunPhoto(jsonObject.getString("run_photo"));
            data.setIsRecommend(jsonObject.getString("is_recommend"));
            data.setRunTime(jsonObject.getString("run_time"));
            data.setRecommendNickname(jsonObject.getString("recommend_nickname"));
            data.setRecommendPhoto(jsonObject.getString("recommend_photo"));

            data.setIsBlack(jsonObject.getString("is_black"));
            data.setIs_attention(jsonObject.getString("is_attention"));
            return data;
        }catch (Exception e){
            LogDetect.send("01205, 动态详情加载失败！  ", Util.getStackInfo(e));
            return null;
        }
    }

    /**
     * 解析所有礼品数据列表
     */
    public List<Bean_LiveGif_01205> parseGifList(String json) {
        JSONObject root = JSONObject.parseObject(json);
        // A null root or a missing "data" array produces an empty list, never null.
        JSONArray jsonArray = root == null ? null : root.getJSONArray("data");
        List<Bean_LiveGif_01205> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // fastjson binds each element to the bean by matching JSON keys to the bean's
                // properties.
                Bean_LiveGif_01205 item = jsonArray.getObject(i, Bean_LiveGif_01205.class);
                list.add(item);
            }
        }
        return list;
    }

}
