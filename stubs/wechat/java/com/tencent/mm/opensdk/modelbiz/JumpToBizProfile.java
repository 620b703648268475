// Stand-in for the WeChat open SDK's JumpToBizProfile (com.tencent.mm.opensdk.modelbiz), the one
// class the served com.tencent.mm.opensdk:wechat-sdk-android-without-mta:6.8.0 lacks: a request
// to open an official-account profile in WeChat, built on that SDK's BaseReq.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class JumpToBizProfile {

    public static class Req extends BaseReq {
        public String toUserName;
        public String extMsg;
        public int profileType;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_JUMP_TO_BIZ_PROFILE;
        }

        @Override
        public boolean checkArgs() {
            return toUserName != null && toUserName.length() > 0;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("jump_to_biz_profile_to_user_name", toUserName);
            bundle.putString("jump_to_biz_profile_ext_msg", extMsg);
            bundle.putInt("jump_to_biz_profile_type", profileType);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            toUserName = bundle.getString("jump_to_biz_profile_to_user_name");
            extMsg = bundle.getString("jump_to_biz_profile_ext_msg");
            profileType = bundle.getInt("jump_to_biz_profile_type");
        }
    }
}
