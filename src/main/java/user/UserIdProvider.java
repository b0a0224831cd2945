package user;

import com.welvavan.android.user.entity.User;

import user2.UserSession;

/**
 * The live rooms' default user: the session user's id and nickname, and the preset avatars and
 * covers (by index) shown where a user or room has none.
 */
public class UserIdProvider {
    public static long uid;
    public static String nickName = "";

    public static void init() {
        User user = UserSession.getInstance().getUser();
        uid = 0;
        nickName = "";
        if (user != null) {
            try {
                uid = Long.parseLong(user.getId());
            } catch (NumberFormatException e) {
                uid = 0;
            }
            nickName = user.getMyNickName();
        }
    }

    /** 预置头像 (none are served: an empty address shows the placeholder) */
    public static String getLabel(int index) {
        return "";
    }

    /** 预置封面 */
    public static String getDescription(int index) {
        return "";
    }
}
