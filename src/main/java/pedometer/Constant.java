/*
 * Message what codes for the step screen: the requests it sends, the replies it handles and its
 * own delayed poll trigger.
 */
package pedometer;

public class Constant {
    /**
     * 从服务端来的消息
     */
    public static final int MSG_FROM_SERVER = 1;
    /**
     * 从客户端来的消息
     */
    public static final int MSG_FROM_CLIENT = 0;
    /**
     * 请求服务端
     */
    public static final int REQUEST_SERVER = 2;
}
