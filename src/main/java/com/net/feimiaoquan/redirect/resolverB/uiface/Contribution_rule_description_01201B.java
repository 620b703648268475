/*
 * Explanation screen for contribution values: gives the parent screen the clause name and type it
 * uses to fetch and show the page.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_lunbotu_web196_2;

/**
 * 贡献值说明：与注册协议等说明页相同，按说明名 "贡献值说明" 向服务器要页面地址后显示。
 */
public class Contribution_rule_description_01201B extends Activity_lunbotu_web196_2 {

    @Override
    protected String clauseName() {
        return "贡献值说明";
    }

    @Override
    protected String clauseType() {
        return "0";
    }
}
