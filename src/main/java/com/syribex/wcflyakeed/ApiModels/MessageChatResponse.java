/*
 * Holds a chat messages reply: an error flag, an error message and code, plus a Data block with
 * two counts and the message list.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class MessageChatResponse {
    public boolean error;
    public Data data;
    public String error_message;
    public String code;

    public class Data {
        public int count;
        public int unseen;
        public List<MessageChat> messages = new ArrayList<>();
    }
}
