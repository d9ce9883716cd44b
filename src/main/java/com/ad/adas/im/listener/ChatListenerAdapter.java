package com.ad.adas.im.listener;

import com.ad.adas.im.login.LoginResponse;
import com.ad.adas.im.login.RegisterInfoResponse;
import com.ad.adas.im.login.RegisterResponse;

/**
 * Chat服务侦听接口的适配器类.
 */
public class ChatListenerAdapter implements ChatListener {

    /**
     * 接收到即时消息时激活.
     *
     * @param chatMessage
     *            即时消息对象
     */
    @Override
    public void onChatMessage(RegisterInfoResponse chatMessage) {
    }

    /**
     * 接受到Presence信息后激活.
     *
     * @param chatPresence
     *            Presence对象
     */
    @Override
    public void onChatStatus(LoginResponse chatPresence) {
    }

    /**
     * 接收到朋友信息后激活.
     *
     * @param chatBuddy
     *            朋友对象
     */
    @Override
    public void onChatUpdate(RegisterResponse chatBuddy) {
    }

}
