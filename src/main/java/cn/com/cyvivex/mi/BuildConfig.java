package cn.com.cyvivex.mi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
