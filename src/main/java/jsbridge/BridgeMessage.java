/*
 * Converts bridge messages between JSON text and an object holding five string fields: a handler
 * name, callback id, payload, response payload and response id. The static parsers build one
 * message or a list of them from incoming JSON. toJson writes a message back out under the same
 * key constants, so changing a key alters both directions. Nothing here checks which fields belong
 * together, so one message may carry request fields, response fields or both.
 */
package jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message 类
 */

public class BridgeMessage {

    public static final String KEY_CALLBACK_ID = "callbackId";

    public static final String KEY_DATA = "data";

    public static final String KEY_HANDLER_NAME = "handlerName";

    public static final String KEY_RESPONSE_DATA = "responseData";

    public static final String KEY_RESPONSE_ID = "responseId";

    /**
     * These fields are public and also reachable through getters and setters; null means the key
     * was absent from the parsed JSON.
     */
    public String callbackId;

    public String data;

    public String handlerName;

    public String responseData;

    public String responseId;

    /**
     * Reads a single JSON object, leaving the field null for each key missing from the input.
     * Parse errors are printed and swallowed, so the caller gets a message with whatever fields
     * were set before the failing step, for example only handlerName if reading callbackId threw.
     */
    public static BridgeMessage parse(String messageJson) {
        BridgeMessage m = new BridgeMessage();
        try {
            JSONObject json = new JSONObject(messageJson);
            m.setHandlerName(
                    json.has(KEY_HANDLER_NAME) ? json.getString(KEY_HANDLER_NAME) : null);
            m.setCallbackId(json.has(KEY_CALLBACK_ID) ? json.getString(KEY_CALLBACK_ID) : null);
            m.setResponseData(
                    json.has(KEY_RESPONSE_DATA) ? json.getString(KEY_RESPONSE_DATA) : null);
            m.setResponseId(json.has(KEY_RESPONSE_ID) ? json.getString(KEY_RESPONSE_ID) : null);
            m.setData(json.has(KEY_DATA) ? json.getString(KEY_DATA) : null);
            return m;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Reads a JSON array of message objects in order. On a parse error the list built so far is
     * returned without the failing element, so an array whose third item is not an object yields
     * two messages, and unparseable input yields an empty list.
     */
    public static List<BridgeMessage> parseList(String messageListJson) {
        List<BridgeMessage> messages = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(messageListJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject obj = jsonArray.getJSONObject(i);
                m.setHandlerName(
                        obj.has(KEY_HANDLER_NAME) ? obj.getString(KEY_HANDLER_NAME) : null);
                m.setCallbackId(obj.has(KEY_CALLBACK_ID) ? obj.getString(KEY_CALLBACK_ID) : null);
                m.setResponseData(
                        obj.has(KEY_RESPONSE_DATA) ? obj.getString(KEY_RESPONSE_DATA) : null);
                m.setResponseId(obj.has(KEY_RESPONSE_ID) ? obj.getString(KEY_RESPONSE_ID) : null);
                m.setData(obj.has(KEY_DATA) ? obj.getString(KEY_DATA) : null);
                messages.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    /**
     * Writes every field under its key; org.json drops a key whose value is null, so a message
     * parsed without callbackId serialises without it too. Returns null if serialisation fails.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_CALLBACK_ID, getCallbackId());
            jsonObject.put(KEY_DATA, getData());
            jsonObject.put(KEY_HANDLER_NAME, getHandlerName());
            jsonObject.put(KEY_RESPONSE_DATA, getResponseData());
            jsonObject.put(KEY_RESPONSE_ID, getResponseId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
