/*
 * Singleton bridge to the native game: sendMessage is implemented in the native library that
 * OceanTales loads, so it works only once that class has been loaded.
 */
package com.rentevo.lib.manager;

/**
 * 네이티브 게임으로 메시지를 전달한다. The game's native library is loaded by the game activity.
 */
public class GvMessageManager {

    private static final GvMessageManager instance = new GvMessageManager();

    public static GvMessageManager shared() {
        return instance;
    }

    public native void sendMessage(int _what, String _message, int _arg1, int _arg2);
}
