/*
 * Stand-in of the host platform's user service: one signed-in user.
 */
package kd.bos.servicehelper.user;

public class UserServiceHelper {

    private static final long CURRENT_USER_ID = 100001L;

    public static long getCurrentUserId() {
        return CURRENT_USER_ID;
    }
}
