/*
 * Helpers for the project workbench tree.
 */
package kd.pmc.pmts.common.util.workbench;

/**
 * 项目工作台树工具类
 */
public class ProjectTreeUtil {

    /**
     * 获取字符串的像素宽度：中文字符 12，其他字符 7
     *
     * @param str 字符串
     * @return 像素宽度
     */
    public static int getPixelOfStr(String str) {
        int pixel = 0;
        for (char c : str.toCharArray()) {
            pixel += c > '\u00FF' ? 12 : 7;
        }
        return pixel;
    }
}
