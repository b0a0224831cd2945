/*
 * Holds the current user's UserInfo in a lazily created singleton; initDefaultUser builds that
 * user from UserIdProvider, and the label and description lookups delegate to it by type.
 */
package com.welvavan.android.live.manager;

import user.UserIdProvider;

import com.welvavan.android.live.model.UserInfo;

public class UserManager {

    private UserInfo userInfo;

    public long getUid() {
        // Gives 0 until a user has been set.
        return userInfo == null ? 0 : userInfo.getUid();
    }

    public void initDefaultUser() {
        UserIdProvider.init();
        long uid = UserIdProvider.uid;
        String nickname = UserIdProvider.nickName;
        // Keeps only the last decimal digit: uid 1234 gives "4" and a negative uid such as -1234
        // gives "-4".
        String shortUid = String.valueOf(uid % 10);
        setUserInfo(new UserInfo(uid, shortUid, nickname, 0, 0, 0, 1, 1, 1));
    }

    public String getShortUid() {
        long uid = getUid();
        return String.valueOf(uid % 10);
    }

    public String getDisplayText(int type) {
        return UserIdProvider.getLabel(type);
    }

    public String getDisplayName(int type) {
        return UserIdProvider.getLabel(type);
    }

    public String getDescription(int type) {
        return UserIdProvider.getDescription(type);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call, and the JVM runs class initialization once and thread-safely.
     */
    private static final class SingletonHolder {
        private static final UserManager INSTANCE = new UserManager();

        public static UserManager getInstance() {
            return UserManager.SingletonHolder.INSTANCE;
        }
    }

    public static UserManager getInstance() {
        return UserManager.SingletonHolder.getInstance();
    }
}
