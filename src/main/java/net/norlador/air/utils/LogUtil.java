/*
 * Log calls cost only argument evaluation; nothing is written anywhere.
 */
package net.norlador.air.utils;

// 日志输出已关闭，方法体为空
public class LogUtil {

    public static void show(String TAG, String msg) {
    }

    public static void show(String TAG, String msg, int level) {
    }
}
