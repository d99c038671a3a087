// Stand-in for the CloudWalk face SDK's LogUtils (vendor SDK): log tags that fit android.util.Log's 23-character limit.
package cn.cloudwalk.libproject.util;

public class LogUtils {
    private static final int MAX_TAG_LENGTH = 23;

    public static String makeLogTag(String name) {
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }
}
